/*
 * Holds the ordered card names of an "ExchangeShop" message and moves them to and from a JSON
 * object with one "cards" array. read and write use the same key and order, so a written packet
 * reads back to the same list.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Exchange Shop</h1>
 * This packet sends the new shop to the player.
 * Only sent if the player gets the option to buy upgrades
 *
 */
@MessageType("ExchangeShop")
public class ExchangeShopPacket extends Packet {
    private List<String> cards;

    public ExchangeShopPacket(List<String> cards) {
        this.cards = cards;
    }

    public ExchangeShopPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        JsonArray jsonArray = jsonObject.getAsJsonArray("cards");
        // Each read builds a new list, which replaces any earlier one. The "cards" array must be
        // present; without it jsonArray is null and the size call throws.
        cards = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            cards.add(jsonArray.get(i).getAsString());
        }
    }

    @Override
    public JsonObject write() {
        JsonArray jsonArray = new JsonArray();
        // cards must be set first, because the no-argument constructor leaves it null.
        cards.forEach(jsonArray::add);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("cards", jsonArray);
        return jsonObject;
    }

    public List<String> getCards() {
        return cards;
    }
}
