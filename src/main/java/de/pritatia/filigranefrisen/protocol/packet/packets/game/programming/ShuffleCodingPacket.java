/*
 * Holds one client id as the integer field "clientID". read and write mirror each other, so the id
 * survives a round trip unchanged.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.programming;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("ShuffleCoding")
public class ShuffleCodingPacket extends Packet {

	private int clientId;

	public ShuffleCodingPacket(int clientId) {
		this.clientId = clientId;
	}

	public ShuffleCodingPacket() {

	}

	@Override
	public void read(JsonObject jsonObject) {
		// The no-argument constructor leaves clientId at 0 until read runs, so a packet built that
		// way must be read before getClientId returns a real id.
		clientId = jsonObject.get("clientID").getAsInt();
	}

	@Override
	public JsonObject write() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("clientID", clientId);
		return jsonObject;
	}

	public int getClientId() {
		return clientId;
	}

}
