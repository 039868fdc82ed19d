/*
 * Pairs a client id with a Rotation, stored as "clientID" and "rotation". read converts the string
 * through Rotation.fromName, and write uses rotation.getName(). The wire text therefore comes from
 * Rotation's own mapping, not from Java naming.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.model.effect.Rotation;
import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("PlayerTurning")
public class PlayerTurningPacket extends Packet {

    private int clientId;
    private Rotation rotation;

    public PlayerTurningPacket(final int clientId, final Rotation rotation) {
        this.clientId = clientId;
        this.rotation = rotation;
    }

    public PlayerTurningPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.clientId = jsonObject.get("clientID").getAsInt();
        // For the round trip to hold, Rotation.fromName must accept the strings that getName
        // produces.
        this.rotation = Rotation.fromName(jsonObject.get("rotation").getAsString());
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);
        // Requires rotation to be non-null, which holds only when the constructor or fromName
        // supplied a value.
        jsonObject.addProperty("rotation", this.rotation.getName());

        return jsonObject;
    }

    public int getClientId() {
        return this.clientId;
    }

    public Rotation getRotation() {
        return this.rotation;
    }
}
