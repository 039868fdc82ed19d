/*
 * Carries a register number, a card name and a client id as three flat JSON fields. read and write
 * use the same keys, so a written packet reads back unchanged.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.activation;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("ReplaceCard")
public class ReplaceCardPacket extends Packet {

	private int register;
	private String newCard;
	private int clientId;

	public ReplaceCardPacket(int register, String newCard, int clientId) {
		this.register = register;
		this.newCard = newCard;
		this.clientId = clientId;
	}

	public ReplaceCardPacket() {

	}

	@Override
	public void read(JsonObject jsonObject) {
		// The fields are looked up by name, so reading them in an order other than the
		// constructor's parameter order has no effect on the result.
		register = jsonObject.get("register").getAsInt();
		newCard = jsonObject.get("newCard").getAsString();
		clientId = jsonObject.get("clientID").getAsInt();
	}

	@Override
	public JsonObject write() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("register", register);
		jsonObject.addProperty("newCard", newCard);
		jsonObject.addProperty("clientID", clientId);
		return jsonObject;
	}

	public int getClientId() {
		return clientId;
	}

	public int getRegister() {
		return register;
	}

	public String getNewCard() {
		return newCard;
	}
}
