package de.pritatia.filigranefrisen.protocol.packet.packets.lobby;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

/**
 * <h1>Set Status</h1>
 * Client --> Server
 * <br>
 * If a player is ready to start the game, he sends this Packet to the server to indicate his status.
 *
 */
@MessageType("SetStatus")
public class SetStatusPacket extends Packet {

    /**
     * Both true and false are sent; the flag alone states the new status.
     */
    private boolean ready;

    public SetStatusPacket(boolean ready) {
        this.ready = ready;
    }

    public SetStatusPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // A missing "ready" key makes get return null and getAsBoolean throw.
        ready = jsonObject.get("ready").getAsBoolean();
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ready", ready);
        return jsonObject;
    }

    /**
     * @return {@code true} if the player sent the ready status, otherwise {@code false}
     */
    public boolean isReady() {
        return ready;
    }
}
