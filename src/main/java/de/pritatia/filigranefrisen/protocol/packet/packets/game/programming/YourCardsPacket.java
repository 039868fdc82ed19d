/*
 * Sends the names of the cards in a hand as the string array "cardsInHand". read builds a new list
 * in array order, and write produces the array again from that list.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.programming;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

@MessageType("YourCards")
public class YourCardsPacket extends Packet {

	/**
	 * the cards will be transmitted as a list of the names of the cards
	 */
	private List<String> cardsInHand;

	public YourCardsPacket(List<String> cardsInHand) {
		this.cardsInHand = cardsInHand;
	}

	public YourCardsPacket() {

	}

	@Override
	public void read(JsonObject jsonObject) {
		JsonArray array = jsonObject.getAsJsonArray("cardsInHand");
		// A fresh list replaces any earlier one, so an empty array gives an empty hand instead of
		// leaving old names in place.
		cardsInHand = new ArrayList<>();
		for (int i = 0; i < array.size(); i++) {
			cardsInHand.add(array.get(i).getAsString());
		}
	}

	@Override
	public JsonObject write() {
		// Here the array is built before the object that wraps it, unlike in the other list
		// packets; the resulting JSON is the same either way.
		JsonArray array = new JsonArray();
		cardsInHand.forEach(array::add);
		JsonObject jsonObject = new JsonObject();
		jsonObject.add("cardsInHand", array);
		return jsonObject;
	}

	public List<String> getCardsInHand() {
		return cardsInHand;
	}
}
