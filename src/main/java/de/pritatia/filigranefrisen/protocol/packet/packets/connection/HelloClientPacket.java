/*
 * Transports one protocol string under the key "protocol", filled from the constructor or from
 * read and written back unchanged.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.connection;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("HelloClient")
public class HelloClientPacket extends Packet {

    private String protocol;

    public HelloClientPacket(final String protocol) {
        this.protocol = protocol;
    }

    public HelloClientPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // A numeric value is returned in its text form by getAsString, while an absent key yields
        // null from get and so a NullPointerException.
        this.protocol = jsonObject.get("protocol").getAsString();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("protocol", this.protocol);
        return jsonObject;
    }

    public String getProtocol() {
        return this.protocol;
    }
}
