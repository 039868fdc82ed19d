/*
 * Pairs a position, "x" and "y", with the "clientID" of a client, all three as flat JSON integers,
 * so one message links a position to a client id.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.construction;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("StartingPointTaken")
public class StartingPointTakenPacket extends Packet {

  private int x;
  private int y;
  private int clientId;

  public StartingPointTakenPacket(int x, int y, int clientId) {
    this.x = x;
    this.y = y;
    this.clientId = clientId;
  }

  public StartingPointTakenPacket() {

  }

  @Override
  public void read(JsonObject jsonObject) {
    x = jsonObject.get("x").getAsInt();
    y = jsonObject.get("y").getAsInt();
    // Unlike x and y, the client id uses the key "clientID" with a capital D, the same key the
    // other packets use for a client.
    clientId = jsonObject.get("clientID").getAsInt();
  }

  @Override
  public JsonObject write() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("x", x);
    jsonObject.addProperty("y", y);
    jsonObject.addProperty("clientID", clientId);
    return jsonObject;
  }

  public int getY() {
    return y;
  }

  public int getX() {
    return x;
  }

  public int getClientId() {
    return clientId;
  }
}
