/*
 * Hides the countdown clock in GameModel when a TimerEndedPacket arrives; the call is made
 * directly on the calling thread, not through Platform.runLater.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.GameModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.TimerEndedPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

public class TimerEndedListener implements PacketListener {

    @PacketEvent
    public void onTimerEndedPacket(TimerEndedPacket timerEndedPacket, ChannelHandler channelHandler) {
        GameModel gameModel = GameModel.getInstance();
        gameModel.hideClock();
    }
}
