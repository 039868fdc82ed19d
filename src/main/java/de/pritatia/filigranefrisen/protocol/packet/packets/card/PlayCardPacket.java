/*
 * Wraps a single card string in a JSON object under the key "card", with read and write as inverse
 * mappings.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.card;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("PlayCard")
public class PlayCardPacket extends Packet {

    private String card;

    public PlayCardPacket(final String card) {
        this.card = card;
    }

    /**
     * Leaves card null until read fills it, and write then emits a JSON null for that key.
     */
    public PlayCardPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.card = jsonObject.get("card").getAsString();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("card", this.card);

        return jsonObject;
    }

    public String getCard() {
        return this.card;
    }
}
