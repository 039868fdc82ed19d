/*
 * Carries one card name and a register number paired with it, as the "card" string and the
 * "register" integer; no client id is included.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.programming;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("SelectedCard")
public class SelectedCardPacket extends Packet {

  private String card;
  private int register;

  public SelectedCardPacket(String card, int register) {
    this.card = card;
    this.register = register;
  }

  public SelectedCardPacket() {

  }

  @Override
  public void read(JsonObject jsonObject) {
    // A missing "card" key, or a JSON null in it, makes read throw rather than store null.
    card = jsonObject.get("card").getAsString();
    register = jsonObject.get("register").getAsInt();
  }

  @Override
  public JsonObject write() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("card", card);
    jsonObject.addProperty("register", register);
    return jsonObject;
  }

  public String getCard() {
    return card;
  }

  public int getRegister() {
    return register;
  }
}
