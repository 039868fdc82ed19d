/*
 * Client opens a TCP connection to port 8081 on localhost and wraps it in a ChannelHandler. Every
 * outgoing packet is sent through that handler, and listeners can reach it through the getter.
 */
package de.pritatia.filigranefrisen.client;

import de.pritatia.filigranefrisen.protocol.packet.Packet;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

import java.io.IOException;
import java.net.Socket;

public class Client {
    private final ChannelHandler channelHandler;
    /**
     * Stays 0 until setClientId assigns the server-given id.
     */
    private int clientId;

    /**
     * Connects at construction, so a missing server makes the constructor throw IOException.
     */
    public Client() throws IOException {
        Socket socket = new Socket("localhost", 8081);
        channelHandler = new ChannelHandler(socket);
    }

    public ChannelHandler getChannelHandler() {
        return channelHandler;
    }

    public void sendPacket(Packet packet) {
        channelHandler.sendPacket(packet);
    }
    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }
}
