/*
 * Holds a chat message with its sender's numeric id and a private flag, mapped onto the JSON keys
 * "message", "from" and "isPrivate". read and write use identical keys, so a written object reads
 * back to the same values.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.chat;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("ReceivedChat")
public class ReceivedChatPacket extends Packet {

    private String message;
    private int from;
    private boolean isPrivate;

    public ReceivedChatPacket(final String message, final int from, final boolean isPrivate) {
        this.message = message;
        this.from = from;
        this.isPrivate = isPrivate;
    }

    public ReceivedChatPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // Each key must be present, because Gson's get returns null for an absent member, so a
        // missing key ends in a NullPointerException rather than a default value.
        this.message = jsonObject.get("message").getAsString();
        this.from = jsonObject.get("from").getAsInt();
        this.isPrivate = jsonObject.get("isPrivate").getAsBoolean();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("message", this.message);
        jsonObject.addProperty("from", this.from);
        jsonObject.addProperty("isPrivate", this.isPrivate);

        return jsonObject;
    }

    public String getMessage() {
        return this.message;
    }

    public int getFrom() {
        return this.from;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }
}
