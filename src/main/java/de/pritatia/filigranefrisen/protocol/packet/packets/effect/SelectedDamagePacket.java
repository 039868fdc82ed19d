/*
 * Carries a list of card names under the JSON key "cards". A packet is either built with a list
 * for sending, or built empty and then filled by read. write turns the list back into a JSON array
 * of strings in the same order, so a written packet reads back with the same names.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

@MessageType("SelectedDamage")
public class SelectedDamagePacket extends Packet {

    /**
     * the selected cards will be transmitted as a list of the names of the cards
     */
    private List<String> cards;

    public SelectedDamagePacket(List<String> cards) {
        this.cards = cards;
    }

    public SelectedDamagePacket() {

    }

    @Override
    public void read(JsonObject jsonObject) {
        // A fresh list is made on every read, so reading twice replaces the names instead of
        // appending, and an empty array gives an empty list.
        cards = new ArrayList<>();
        JsonArray array = jsonObject.getAsJsonArray("cards");
        for (int i = 0; i < array.size(); i++) {
            cards.add(array.get(i).getAsString());
        }
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        // Each name goes in through JsonArray.add(String) in list order; cards must already be set
        // by the constructor or by read, because the no-argument constructor leaves it null.
        cards.forEach(array::add);
        jsonObject.add("cards", array);
        return jsonObject;
    }

    public List<String> getCards() {
        return cards;
    }
}
