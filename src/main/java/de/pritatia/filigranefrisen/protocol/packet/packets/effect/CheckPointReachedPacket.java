/*
 * Pairs a client id with a checkpoint number, stored under "clientID" and "number", with read and
 * write mirroring each other.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("CheckPointReached")
public class CheckPointReachedPacket extends Packet {

    private int clientId;
    private int number;

    public CheckPointReachedPacket(final int clientId, final int number) {
        this.clientId = clientId;
        this.number = number;
    }

    public CheckPointReachedPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.clientId = jsonObject.get("clientID").getAsInt();
        // Both values are read as plain ints with no range check, so any number the sender puts,
        // including 0 or a negative one, is kept as is.
        this.number = jsonObject.get("number").getAsInt();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);
        jsonObject.addProperty("number", this.number);

        return jsonObject;
    }

    public int getClientId() {
        return this.clientId;
    }

    public int getNumber() {
        return this.number;
    }
}
