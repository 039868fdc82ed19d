/*
 * Answers the server's keep-alive check: each incoming AlivePacket is sent back as the same packet
 * object over the channel handler it arrived on.
 */
package de.pritatia.filigranefrisen.client.listener.connection;

import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.connection.AlivePacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

public class AliveListener implements PacketListener {

    @PacketEvent
    public void onAlive(AlivePacket packet, ChannelHandler channelHandler){
        //Ack by sending the packet back
        channelHandler.sendPacket(packet);
    }
}
