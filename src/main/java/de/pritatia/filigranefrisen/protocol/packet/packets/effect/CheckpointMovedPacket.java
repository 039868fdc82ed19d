/*
 * Reports a checkpoint id together with x and y integers, mapped to "checkpointID", "x" and "y" in
 * both directions.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("CheckpointMoved")
public class CheckpointMovedPacket extends Packet {

    private int checkpointId;
    private int x;
    private int y;

    public CheckpointMovedPacket(final int checkpointId, final int x, final int y) {
        this.checkpointId = checkpointId;
        this.x = x;
        this.y = y;
    }

    public CheckpointMovedPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // The id key ends in a capital "ID" like the client id keys, while the field and its
        // getter use "Id".
        this.checkpointId = jsonObject.get("checkpointID").getAsInt();
        this.x = jsonObject.get("x").getAsInt();
        // Coordinates pass through unchecked: for example, {"checkpointID":1,"x":4,"y":-2} yields
        // checkpointId 1, x 4 and y -2, and write rebuilds the same object.
        this.y = jsonObject.get("y").getAsInt();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("checkpointID", this.checkpointId);
        jsonObject.addProperty("x", this.x);
        jsonObject.addProperty("y", this.y);

        return jsonObject;
    }

    public int getCheckpointId() {
        return this.checkpointId;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }
}
