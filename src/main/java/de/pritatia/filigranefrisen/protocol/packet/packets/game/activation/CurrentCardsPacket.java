/*
 * Sends a list of CardInformation entries in the "activeCards" array. Each entry is flattened into
 * a small JSON object holding a "clientID" integer and a "card" string. write walks the list in
 * order and read builds a new list in the same order, so each client stays paired with its card
 * across a round trip.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.activation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.model.game.CardInformation;
import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

@MessageType("CurrentCards")
public class CurrentCardsPacket extends Packet {

    private List<CardInformation> activeCards;

    public CurrentCardsPacket(List<CardInformation> activeCards) {
        this.activeCards = activeCards;
    }

    public CurrentCardsPacket() {

    }

    @Override
    public void read(JsonObject jsonObject) {
        JsonArray array = jsonObject.getAsJsonArray("activeCards");
        activeCards = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Every element must be a JSON object; a bare string or number in the array makes
            // getAsJsonObject throw.
            JsonObject encapsulated = array.get(i).getAsJsonObject();
            // Arguments go in the order the CardInformation constructor takes them, client id
            // first and card name second, matching the getters used in write.
            activeCards.add(new CardInformation(
                    encapsulated.get("clientID").getAsInt(),
                    encapsulated.get("card").getAsString()
            ));
        }
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        // activeCards must be set first, by the constructor or an earlier read; a packet from the
        // no-argument constructor that was never read holds null here.
        activeCards.forEach(card -> {
            JsonObject encapsulated = new JsonObject();
            encapsulated.addProperty("clientID", card.getClientId());
            encapsulated.addProperty("card", card.getCard());
            array.add(encapsulated);
        });
        jsonObject.add("activeCards", array);
        return jsonObject;
    }

    public List<CardInformation> getActiveCards() {
        return activeCards;
    }
}
