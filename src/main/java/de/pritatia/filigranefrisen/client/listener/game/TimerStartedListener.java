/*
 * Runs a visible countdown when a TimerStartedPacket arrives: an announcement is shown, then a
 * java.util.Timer ticks once per second and shows the remaining seconds until the count passes
 * zero or the ACTIVATION phase begins, when the clock is hidden and the timer cancelled.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.GameModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.model.game.Phase;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.TimerStartedPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.application.Platform;

public class TimerStartedListener implements PacketListener {

    @PacketEvent
    public void onTimerStartedPacket(TimerStartedPacket timerStartedPacket, ChannelHandler channelHandler) {
        GameModel gameModel = GameModel.getInstance();
        Timer clock = new Timer();
        // AtomicInteger lets the timer thread change the count captured by the anonymous task.
        final AtomicInteger clockTime = new AtomicInteger(30);
        Platform.runLater(() -> {
            gameModel.showAnnouncementLabel("The timer has begun! Hurry up and choose your cards");
        });
        clock.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick runs at once, so the seconds shown go from 29 down to 0; the tick
                // after 0 yields -1 and ends the countdown.
                if ((clockTime.decrementAndGet()) == -1) {
                    clockTime.set(30);
                    gameModel.hideClock();
                    clock.cancel();
                    clock.purge();
                    // time is up, do not show the clock again
                    return;
                }

                // The phase is checked on every tick, so entering ACTIVATION stops the countdown
                // early.
                if (GameModel.getInstance().getActivePhaseProperty().get() != Phase.ACTIVATION) {
                    Platform.runLater(() -> {
                        gameModel.showClock(String.valueOf(clockTime.get()));
                    });
                } else {
                    gameModel.hideClock();
                    clock.cancel();
                    clock.purge();
                }
            }
        }, 0, 1 * 1000);
    }
}
