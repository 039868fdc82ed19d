/*
 * Carries a single client id under "clientID", filled by the constructor or by read and emitted
 * unchanged by write.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("GameFinished")
public class GameFinishedPacket extends Packet {

    private int clientId;

    public GameFinishedPacket(final int clientId) {
        this.clientId = clientId;
    }

    public GameFinishedPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // A missing "clientID" key gives null from get and so a NullPointerException, since there
        // is no fallback value.
        this.clientId = jsonObject.get("clientID").getAsInt();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);

        return jsonObject;
    }

    public int getClientId() {
        return this.clientId;
    }
}
