/*
 * Wraps a single error text as an "Error" message body under the key "error", read and written the
 * same way.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.special;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("Error")
public class ErrorPacket extends Packet {

  private String error;

  public ErrorPacket(String error) {
    this.error = error;
  }

  /**
   * Incoming packets are built reflectively through this no-argument constructor before read is
   * called.
   */
  public ErrorPacket() {
  }

  @Override
  public void read(JsonObject jsonObject) {
    error = jsonObject.get("error").getAsString();
  }

  @Override
  public JsonObject write() {
    JsonObject jsonObject = new JsonObject();

    jsonObject.addProperty("error", error);

    return jsonObject;
  }

  public String getError() {
    return error;
  }
}
