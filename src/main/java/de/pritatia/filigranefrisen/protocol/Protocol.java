/*
 * Holds one event dispatcher and one packet type registry per instance and forwards registration
 * calls to them. getInstance builds an instance on its first call and returns that same one
 * afterwards; objects made with the public constructor get their own managers. Packet lookups only
 * succeed after registerPackets has run.
 */
package de.pritatia.filigranefrisen.protocol;

import de.pritatia.filigranefrisen.protocol.listener.EventManager;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.PacketManager;

public class Protocol {

    private static Protocol instance;

    private final EventManager eventManager;
    private final PacketManager packetManager;

    public Protocol() {
        this.eventManager = new EventManager();
        this.packetManager = new PacketManager();
    }

    public void registerPackets() {
        packetManager.registerPackets();
    }

    public void registerListener(final PacketListener packetListener) {
        eventManager.registerListener(packetListener);
    }

    public PacketManager getPacketManager() {
        return packetManager;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public static Protocol getInstance() {
        if (instance == null) {
            instance = new Protocol();
        }
        return instance;
    }

}
