/*
 * Sends a board position as two integers, "x" and "y", and read takes back exactly what write
 * produced.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.construction;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("SetStartingPoint")
public class SetStartingPointPacket extends Packet {

  private int x;
  private int y;

  public SetStartingPointPacket(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public SetStartingPointPacket() {

  }

  @Override
  public void read(JsonObject jsonObject) {
    // Both coordinates are taken as given with no range check, so any int, including a negative
    // one, passes through unchanged.
    x = jsonObject.get("x").getAsInt();
    y = jsonObject.get("y").getAsInt();
  }

  @Override
  public JsonObject write() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("x", x);
    jsonObject.addProperty("y", y);
    return jsonObject;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
}
