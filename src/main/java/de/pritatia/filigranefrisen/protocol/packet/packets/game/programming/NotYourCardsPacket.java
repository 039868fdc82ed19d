/*
 * Carries a client id and a count, "cardsInHand", as two integers. Unlike YourCardsPacket, it
 * sends only how many cards that client holds, not their names.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.programming;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("NotYourCards")
public class NotYourCardsPacket extends Packet {

  private int clientId;
  private int cardsInHand;

  public NotYourCardsPacket(int clientId, int cardsInHand) {
    this.clientId = clientId;
    this.cardsInHand = cardsInHand;
  }

  public NotYourCardsPacket() {

  }

  @Override
  public void read(JsonObject jsonObject) {
    clientId = jsonObject.get("clientID").getAsInt();
    // The count is taken as sent; nothing checks it against zero or any maximum, so a negative
    // number reads back as it was.
    cardsInHand = jsonObject.get("cardsInHand").getAsInt();
  }

  @Override
  public JsonObject write() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("clientID", clientId);
    jsonObject.addProperty("cardsInHand", cardsInHand);
    return jsonObject;
  }

  public int getClientId() {
    return clientId;
  }

  public int getCardsInHand() {
    return cardsInHand;
  }
}
