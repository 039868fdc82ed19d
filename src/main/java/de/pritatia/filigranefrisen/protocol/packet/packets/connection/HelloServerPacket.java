/*
 * Describes a connecting party with a group name, an AI flag and a protocol string, read from and
 * written to a JSON object with three keys. The flag is stored in the field isAi, travels as
 * "isAI" and is exposed through isAI(), so all three spellings must stay aligned when renaming.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.connection;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("HelloServer")
public class HelloServerPacket extends Packet {

    private String group;
    private boolean isAi;
    private String protocol;

    public HelloServerPacket(final String group, final boolean isAi, final String protocol) {
        this.group = group;
        this.isAi = isAi;
        this.protocol = protocol;
    }

    public HelloServerPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.group = jsonObject.get("group").getAsString();
        // Gson's getAsBoolean parses a string value with Boolean.parseBoolean, so "true" gives
        // true while a string such as "yes" gives false rather than an error.
        this.isAi = jsonObject.get("isAI").getAsBoolean();
        this.protocol = jsonObject.get("protocol").getAsString();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("group", this.group);
        jsonObject.addProperty("isAI", this.isAi);
        jsonObject.addProperty("protocol", this.protocol);
        return jsonObject;
    }

    public String getGroup() {
        return this.group;
    }

    public boolean isAI() {
        return this.isAi;
    }

    public String getProtocol() {
        return this.protocol;
    }
}
