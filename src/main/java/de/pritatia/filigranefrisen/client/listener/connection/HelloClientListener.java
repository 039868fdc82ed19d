/*
 * Completes the opening handshake: every HelloClientPacket is answered with a HelloServerPacket
 * built entirely from fixed values, so nothing in the incoming packet affects the reply.
 */
package de.pritatia.filigranefrisen.client.listener.connection;

import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.connection.HelloClientPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.connection.HelloServerPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

public class HelloClientListener implements PacketListener {

    @PacketEvent
    public void onHelloClient(HelloClientPacket packet, ChannelHandler channelHandler) {
        // All three constructor arguments are literals, so changing the reply means editing them
        // here.
        channelHandler.sendPacket(new HelloServerPacket("FiligraneFrisen", false, "Version 1.0"));
    }
}
