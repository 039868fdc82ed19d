package de.pritatia.filigranefrisen.client.listener.lobby;

import de.pritatia.filigranefrisen.client.Main;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.GameStartedPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

import javafx.application.Platform;

/**
 * Handles the server's notice that the game has begun by switching the client to the game
 * screen.
 */
public class GameStartedListener implements PacketListener {

    @PacketEvent
    public void onGameStarted(GameStartedPacket gameStartedPacket, ChannelHandler channelHandler) {
        // Scene graph changes must run on the JavaFX application thread, so the work is queued
        // there; the grid is filled before the scene is swapped in.
        Platform.runLater(() -> {

            // init grid at game screen
            Main.getInstance().getGameScreen().getController().getBoardController()
                    .initGrid(gameStartedPacket.getGameMap());

            // set game screen
            Main.getInstance().getStage().setScene(Main.getInstance().getGameScreen().getScene());
        });
    }
}
