/*
 * Runs on its own thread and reads one JSON message per line. Each line becomes an instance of the
 * registered Packet class for its messageType, which is passed with its ChannelHandler to the
 * event manager. A line with bad JSON, missing keys or an unknown type is logged and skipped, and
 * the loop carries on. End of stream or an I/O error ends the loop; a ConnectionLostEvent is then
 * raised and the connection is closed.
 */
package de.pritatia.filigranefrisen.protocol.pipeline;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.pritatia.filigranefrisen.protocol.listener.EventManager;
import de.pritatia.filigranefrisen.protocol.listener.events.ConnectionLostEvent;
import de.pritatia.filigranefrisen.protocol.packet.Packet;
import de.pritatia.filigranefrisen.protocol.packet.PacketManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PacketInputListener extends Thread {

  private final Logger logger = LogManager.getLogger(PacketInputListener.class);

  private final ChannelHandler channelHandler;
  private final PacketManager packetManager;
  private final EventManager eventManager;
  private final BufferedReader inputStream;

  public PacketInputListener(ChannelHandler channelHandler, PacketManager packetManager,
      EventManager eventManager, BufferedReader inputStream) {
    this.channelHandler = channelHandler;
    this.packetManager = packetManager;
    this.eventManager = eventManager;
    this.inputStream = inputStream;
  }

  @Override
  public void run() {
    String json;

    try {
      // readLine returns null once the peer closes its side, which ends the loop normally.
      while ((json = inputStream.readLine()) != null) {
        try {
          logger.info("IN: " + json);
          JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();

          // Gson's get returns null for an absent key, so a message without messageType fails here
          // with a NullPointerException, which is caught below as a RuntimeException.
          final String messageType = jsonObject.get("messageType").getAsString();

          Class<? extends Packet> packetClass = packetManager.getClass(messageType);
          if (packetClass == null) {
            throw new IllegalStateException(
                "Received unregistered packet with type " + messageType);
          }

          // Each packet class needs an accessible no-argument constructor; without one this throws
          // and the message is dropped.
          Packet packet = packetClass.getDeclaredConstructor().newInstance();
          packet.read(jsonObject.get("messageBody").getAsJsonObject());

          eventManager.callListener(packet, channelHandler);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
            | InvocationTargetException | RuntimeException e) {
          logger.error("Failed to read messages");
          e.printStackTrace();
        }
      }
    } catch (IOException ex) {
      ex.printStackTrace();
    }

    eventManager.callListener(new ConnectionLostEvent(), channelHandler);
    channelHandler.closeConnection();
  }
}
