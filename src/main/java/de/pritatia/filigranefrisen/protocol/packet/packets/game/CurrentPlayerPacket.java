/*
 * Wraps one client id, written and read as the integer field "clientID".
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("CurrentPlayer")
public class CurrentPlayerPacket extends Packet {

    private int clientId;

    public CurrentPlayerPacket(int clientId) {
        this.clientId = clientId;
    }

    public CurrentPlayerPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // The wire key is spelled "clientID" while the field is clientId, and read and write must
        // keep the same spelling; a missing key makes get return null, so getAsInt throws.
        clientId = jsonObject.get("clientID").getAsInt();
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("clientID", clientId);
        return jsonObject;
    }

    public int getClientId() {
        return clientId;
    }
}
