/*
 * Sends one Animation kind as its constant name under "type" and converts it back through
 * Animation.fromName when read.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("Animation")
public class AnimationPacket extends Packet {

    private Animation type;

    public AnimationPacket(final Animation type) {
        this.type = type;
    }

    public AnimationPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // An unrecognised name leaves type null, and write calls type.name(), so write requires a
        // non-null type.
        this.type = Animation.fromName(jsonObject.get("type").getAsString());
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("type", this.type.name());

        return jsonObject;
    }

    public Animation getType() {
        return this.type;
    }
}
