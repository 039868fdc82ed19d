/*
 * Carries one robot's move to a cell as the mover's client id and the target x and y, and maps
 * them to and from a JSON body with the keys "clientID", "x" and "y". The empty constructor leaves
 * every field at zero until read fills it from a received body, and write builds a new object from
 * the current fields.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("Movement")
public class MovementPacket extends Packet {

    private int clientId;
    private int x;
    private int y;

    public MovementPacket(final int clientId, final int x, final int y) {
        this.clientId = clientId;
        this.x = x;
        this.y = y;
    }

    public MovementPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // The key is "clientID", the same key write uses, so a written packet reads back with the
        // same three values.
        this.clientId = jsonObject.get("clientID").getAsInt();
        this.x = jsonObject.get("x").getAsInt();
        this.y = jsonObject.get("y").getAsInt();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);
        jsonObject.addProperty("x", this.x);
        jsonObject.addProperty("y", this.y);

        return jsonObject;
    }

    public int getClientId() {
        return this.clientId;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }
}
