/*
 * Holds one Direction under the key "direction", converting through Direction.fromName on read and
 * through getName on write.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("RebootDirection")
public class RebootDirectionPacket extends Packet {

    private Direction direction;

    public RebootDirectionPacket(final Direction direction) {
        this.direction = direction;
    }

    public RebootDirectionPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // The result of fromName is stored without a check, while write calls getName on it, so
        // write needs a non-null direction.
        this.direction = Direction.fromName(jsonObject.get("direction").getAsString());
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("direction", this.direction.getName());

        return jsonObject;
    }

    public Direction getDirection() {
        return this.direction;
    }
}
