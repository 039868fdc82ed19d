/*
 * Owns one socket connection. The constructor wraps the socket's streams and starts a
 * PacketInputListener thread that reads incoming lines, while sendPacket writes each outgoing
 * packet as a single JSON line. closeConnection shuts down the listener, both streams and the
 * socket, and the listener also calls it itself once the peer's stream ends.
 */
package de.pritatia.filigranefrisen.protocol.pipeline;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.Protocol;
import de.pritatia.filigranefrisen.protocol.packet.Packet;
import de.pritatia.filigranefrisen.protocol.packet.PacketManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChannelHandler {

  private final Logger logger = LogManager.getLogger(ChannelHandler.class);

  private final Socket socket;
  private final PacketManager packetManager;
  private final BufferedReader inputStream;
  private final PrintWriter outputStream;

  private final PacketInputListener packetInputListener;

  private final Object lock = new Object();

  public ChannelHandler(Socket socket) throws IOException {
    this.socket = socket;
    packetManager = Protocol.getInstance().getPacketManager();

    // Autoflush is on, so each println in sendPacket reaches the socket at once, with no explicit
    // flush.
    outputStream = new PrintWriter(socket.getOutputStream(), true);
    inputStream = new BufferedReader(new InputStreamReader(socket.getInputStream()));

    packetInputListener = new PacketInputListener(this, packetManager,
        Protocol.getInstance().getEventManager(), inputStream);
    // Reading starts before the constructor returns, so the listener thread can deliver events for
    // this handler right away.
    packetInputListener.start();
  }

  public Socket getSocket() {
    return socket;
  }

  public void sendPacket(Packet packet) {
    // The lock stops concurrent senders from interleaving their output, because each message must
    // take up exactly one line for the reader's readLine framing.
    synchronized (lock) {
      String messageType = packetManager.getPacketType(packet.getClass());
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("messageType", messageType);

      JsonObject messageBody = packet.write();

      jsonObject.add("messageBody", messageBody);

      logger.info("OUT: " + jsonObject.toString());
      outputStream.println(jsonObject.toString());
    }
  }

  public void closeConnection() {
    try {
      // the listener thread calls this itself when the connection ends; stopping itself here
      // would abort before the streams and socket are closed
      if (Thread.currentThread() != packetInputListener) {
        packetInputListener.stop();
      }
      outputStream.close();
      inputStream.close();
      socket.close();
    } catch (IOException exception) {
      exception.printStackTrace();
    }
  }
}
