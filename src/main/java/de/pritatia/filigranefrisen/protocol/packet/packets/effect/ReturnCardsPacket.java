/*
 * Carries an ordered list of card strings as the JSON array "cards". read replaces the list with a
 * new ArrayList each time. The constructor keeps the caller's list reference, so that list is
 * shared with getCards and write.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

@MessageType("ReturnCards")
public class ReturnCardsPacket extends Packet {

    private List<String> cards;

    public ReturnCardsPacket(final List<String> cards) {
        this.cards = cards;
    }

    public ReturnCardsPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // The list is created before the array lookup, so if the lookup or an element conversion
        // throws, cards holds an empty or partial new list rather than the previous one.
        this.cards = new ArrayList<>();

        final JsonArray jsonArray = jsonObject.getAsJsonArray("cards");
        for (int i = 0; i < jsonArray.size(); i++) {
            this.cards.add(jsonArray.get(i).getAsString());
        }
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        final JsonArray jsonArray = new JsonArray();
        // Copies the elements in list order, and needs cards to be non-null, which holds after
        // read or after the list constructor given a non-null list.
        this.cards.forEach(jsonArray::add);
        jsonObject.add("cards", jsonArray);

        return jsonObject;
    }

    public List<String> getCards() {
        return this.cards;
    }
}
