/*
 * Carries a played card paired with a numeric client id and converts both to and from a flat JSON
 * object. The fields are filled either by the two-argument constructor or by read. write rebuilds
 * the same two keys, so reading what write produced gives back equal values.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.card;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("CardPlayed")
public class CardPlayedPacket extends Packet {

    private int clientId;
    private String card;

    public CardPlayedPacket(final int clientId, final String card) {
        this.clientId = clientId;
        this.card = card;
    }

    public CardPlayedPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // The wire key is "clientID" with a capital ID, not the field's spelling, so read and
        // write must be changed together to keep the round trip working.
        this.clientId = jsonObject.get("clientID").getAsInt();
        this.card = jsonObject.get("card").getAsString();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);
        jsonObject.addProperty("card", this.card);

        return jsonObject;
    }

    public String getCard() {
        return this.card;
    }

    public int getClientId() {
        return this.clientId;
    }
}
