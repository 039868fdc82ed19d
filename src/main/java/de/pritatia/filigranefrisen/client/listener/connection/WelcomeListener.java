/*
 * Stores the id the server assigns in a WelcomePacket on the Client given at construction, so
 * later packets carrying client ids can be matched against it.
 */
package de.pritatia.filigranefrisen.client.listener.connection;

import de.pritatia.filigranefrisen.client.Client;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.connection.WelcomePacket;

public class WelcomeListener implements PacketListener {

    protected final Client client;

    public WelcomeListener(Client client) {
        this.client = client;
    }

    @PacketEvent
    public void onWelcome(WelcomePacket packet){
        client.setClientId(packet.getClientId());
    }
}
