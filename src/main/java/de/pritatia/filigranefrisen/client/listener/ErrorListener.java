/*
 * ErrorListener logs the error text of each ErrorPacket at error level through Log4j. It changes
 * no state, so the client keeps running after the server reports an error.
 */
package de.pritatia.filigranefrisen.client.listener;

import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.special.ErrorPacket;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ErrorListener implements PacketListener {

    private final Logger logger = LogManager.getLogger(ErrorListener.class);

    /**
     * The PacketEvent annotation and the ErrorPacket parameter select which packets this method
     * receives.
     */
    @PacketEvent
    public void onError(ErrorPacket errorPacket) {
        logger.error(errorPacket.getError());
    }
}
