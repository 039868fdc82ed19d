/*
 * Holds a chat message with a numeric target id in "to" and a private flag, read and written under
 * matching keys so the two methods mirror each other.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.chat;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("SendChat")
public class SendChatPacket extends Packet {

    private String message;
    private int to;
    private boolean isPrivate;

    public SendChatPacket(final String message, final int to, final boolean isPrivate) {
        this.message = message;
        this.to = to;
        this.isPrivate = isPrivate;
    }

    /**
     * Leaves message null, to at 0 and isPrivate false until read fills them.
     */
    public SendChatPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.message = jsonObject.get("message").getAsString();
        // "to" is read with getAsInt, so a non-numeric value makes Gson throw instead of giving a
        // default.
        this.to = jsonObject.get("to").getAsInt();
        this.isPrivate = jsonObject.get("isPrivate").getAsBoolean();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("message", this.message);
        jsonObject.addProperty("to", this.to);
        jsonObject.addProperty("isPrivate", this.isPrivate);

        return jsonObject;
    }

    public String getMessage() {
        return this.message;
    }

    public int getTo() {
        return this.to;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }
}
