/*
 * Carries a client id and an ordered list of card strings, serialised as "clientID" and a JSON
 * array "cards". read always builds a fresh ArrayList. The constructor keeps the caller's list
 * reference, so later changes to that list show up in write and in getCards.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

@MessageType("DrawDamage")
public class DrawDamagePacket extends Packet {

    private int clientId;
    private List<String> cards;

    public DrawDamagePacket(final int clientId, final List<String> cards) {
        this.clientId = clientId;
        this.cards = cards;
    }

    public DrawDamagePacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.clientId = jsonObject.get("clientID").getAsInt();

        // getAsJsonArray throws ClassCastException if "cards" is not an array, and a missing key
        // gives null, which then fails at size().
        final JsonArray jsonArray = jsonObject.getAsJsonArray("cards");

        this.cards = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            // Elements keep their array order: for example, ["A","B"] reads back as a two-element
            // list with "A" first.
            this.cards.add(jsonArray.get(i).getAsString());
        }
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);

        final JsonArray jsonArray = new JsonArray();
        // Requires cards to be non-null; an instance built with the no-argument constructor has no
        // list until read runs.
        this.cards.forEach(jsonArray::add);
        jsonObject.add("cards", jsonArray);

        return jsonObject;
    }

    public int getClientId() {
        return this.clientId;
    }

    public List<String> getCards() {
        return this.cards;
    }
}
