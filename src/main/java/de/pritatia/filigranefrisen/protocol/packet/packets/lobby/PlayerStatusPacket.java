package de.pritatia.filigranefrisen.protocol.packet.packets.lobby;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

/**
 * <h1>Player Status</h1>
 * Server --> Client
 * <br>
 * This tells the clients whether a player is ready or not
 *
 */
@MessageType("PlayerStatus")
public class PlayerStatusPacket extends Packet {

    /**
     * Status of the player with this id; since it is sent to all clients, it may not be the
     * receiver's own id.
     */
    private int clientId;
    private boolean ready;

    public PlayerStatusPacket(int clientId, boolean ready) {
        this.clientId = clientId;
        this.ready = ready;
    }

    public PlayerStatusPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // "clientID" carries a capital ID on the wire; a missing key throws.
        clientId = jsonObject.get("clientID").getAsInt();
        ready = jsonObject.get("ready").getAsBoolean();
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("clientID", clientId);
        jsonObject.addProperty("ready", ready);
        return jsonObject;
    }

    /**
     * @return The player's id
     */
    public int getClientId() {
        return clientId;
    }

    /**
     * @return {@code true} if this player is ready, otherwise {@code false}
     */
    public boolean isReady() {
        return ready;
    }
}
