/*
 * Carries a client id, a connected flag and a ConnectionUpdateAction as a "ConnectionUpdate"
 * message. read fills the fields from a message body, and write builds the body again under the
 * same three keys, so a packet round-trips through both.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.special;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.model.special.ConnectionUpdateAction;
import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("ConnectionUpdate")
public class ConnectionUpdatePacket extends Packet {

  private int clientId;
  private boolean isConnected;
  private ConnectionUpdateAction action;

  public ConnectionUpdatePacket(int clientId, boolean isConnected, ConnectionUpdateAction action) {
    this.clientId = clientId;
    this.isConnected = isConnected;
    this.action = action;
  }

  /**
   * Needed because incoming packets are created reflectively through the no-argument constructor,
   * and read fills them in afterwards.
   */
  public ConnectionUpdatePacket() {
  }

  @Override
  public void read(JsonObject jsonObject) {
    clientId = jsonObject.get("clientID").getAsInt();
    isConnected = jsonObject.get("isConnected").getAsBoolean();
    action = ConnectionUpdateAction.fromName(jsonObject.get("action").getAsString());
  }

  @Override
  public JsonObject write() {
    JsonObject jsonObject = new JsonObject();

    jsonObject.addProperty("clientID", clientId);
    jsonObject.addProperty("isConnected", isConnected);
    // The action is sent as its enum constant name, and read turns that string back into a
    // constant through fromName.
    jsonObject.addProperty("action", action.name());

    return jsonObject;
  }

  public int getClientId() {
    return clientId;
  }

  public ConnectionUpdateAction getAction() {
    return action;
  }

  public boolean isConnected() {
    return isConnected;
  }
}
