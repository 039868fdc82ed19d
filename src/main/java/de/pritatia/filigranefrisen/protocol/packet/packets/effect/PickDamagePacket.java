/*
 * Carries one count under the key "count", mirrored exactly by read and write.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("PickDamage")
public class PickDamagePacket extends Packet {

    private int count;

    public PickDamagePacket(final int count) {
        this.count = count;
    }

    public PickDamagePacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // The count is not range-checked, so a zero or negative value is stored and sent again
        // exactly as given.
        this.count = jsonObject.get("count").getAsInt();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("count", this.count);

        return jsonObject;
    }

    public int getCount() {
        return this.count;
    }
}
