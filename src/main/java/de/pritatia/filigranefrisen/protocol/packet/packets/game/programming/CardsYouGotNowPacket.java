/*
 * Carries a list of card names in the JSON array "cards". It is built the same way as
 * YourCardsPacket but under a different key. read builds a new list, and write emits the names in
 * list order.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.programming;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

@MessageType("CardsYouGotNow")
public class CardsYouGotNowPacket extends Packet {

	/**
	 * the cards will be transmitted as a list of the names of the cards
	 */
	private List<String> cards;

	public CardsYouGotNowPacket(List<String> cards) {
		this.cards = cards;
	}

	public CardsYouGotNowPacket() {

	}

	@Override
	public void read(JsonObject jsonObject) {
		JsonArray array = jsonObject.getAsJsonArray("cards");
		// A new list is made before the loop, so an empty array gives an empty list rather than
		// null, and earlier contents are dropped.
		cards = new ArrayList<>();
		for (int i = 0; i < array.size(); i++) {
			cards.add(array.get(i).getAsString());
		}
	}

	@Override
	public JsonObject write() {
		JsonObject jsonObject = new JsonObject();
		JsonArray array = new JsonArray();
		cards.forEach(array::add);
		jsonObject.add("cards", array);
		return jsonObject;
	}

	public List<String> getCards() {
		return cards;
	}
}
