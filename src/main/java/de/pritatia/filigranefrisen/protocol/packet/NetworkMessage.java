package de.pritatia.filigranefrisen.protocol.packet;

/**
 * Ein NetworkMessage enthält ein Packet, welches eingekodet über die Verbindung verschickt wird.
 * Ein NetworkMessage enthält also alles wichtige für die Kommunikation über das Netzwerk.
 */
public class NetworkMessage {

    private String messageType;
    private Packet packet;

    public NetworkMessage(final String messageType, final Packet packet) {
        this.messageType = messageType;
        this.packet = packet;
    }

    /**
     * Leaves messageType and packet null, so callers of the getters must handle null.
     */
    public NetworkMessage() {
    }

    public String getMessageType() {
        return messageType;
    }

    public Packet getPacket() {
        return packet;
    }
}
