/*
 * Carries the card names of a "RefillShop" message as one ordered "cards" array in JSON. Reading
 * copies the array elements into a new list, and writing adds them back in the same order.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Refill Shop</h1>
 * This packet sends the new shop to the player.
 * Only sent if the player gets the option to buy upgrades
 *
 */
@MessageType("RefillShop")
public class RefillShopPacket extends Packet {
    private List<String> cards;

    /**
     * The caller's list is stored as given, not copied, so later changes to it show up in write
     * and getCards.
     */
    public RefillShopPacket(List<String> cards) {
        this.cards = cards;
    }

    public RefillShopPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        JsonArray jsonArray = jsonObject.getAsJsonArray("cards");
        cards = new ArrayList<>();
        // Each element is read with getAsString, so every entry should be a JSON string.
        for (int i = 0; i < jsonArray.size(); i++) {
            cards.add(jsonArray.get(i).getAsString());
        }
    }

    @Override
    public JsonObject write() {
        JsonArray jsonArray = new JsonArray();
        cards.forEach(jsonArray::add);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("cards", jsonArray);
        return jsonObject;
    }

    public List<String> getCards() {
        return cards;
    }
}
