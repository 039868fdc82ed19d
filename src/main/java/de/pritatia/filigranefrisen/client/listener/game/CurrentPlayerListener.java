/*
 * Marks the player named in a CurrentPlayerPacket as current in PlayerModel and, if that player is
 * the local one, prompts them according to the active phase: an announcement during CONSTRUCTION,
 * the play-register control during ACTIVATION.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.GameModel;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.model.game.Phase;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.CurrentPlayerPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

import javafx.application.Platform;

public class CurrentPlayerListener implements PacketListener {

    @PacketEvent
    public void onCurrentPlayer(CurrentPlayerPacket currentPlayerPacket, ChannelHandler channelHandler) {
        // The phase is read first; in any other phase only the current player changes.
        Phase activePhase = GameModel.getInstance().getActivePhaseProperty().get();
        PlayerModel.getInstance().setCurrentPlayer(PlayerModel.getInstance().getPlayer(currentPlayerPacket.getClientId()));
        if (currentPlayerPacket.getClientId() == PlayerModel.getInstance().getLocalPlayer().getClientId()) {
            if (activePhase == Phase.CONSTRUCTION) {
                // The announcement goes through runLater, while the visibility flag below is set
                // directly on the calling thread.
                Platform.runLater(() -> GameModel.getInstance().showAnnouncementLabel("Aktivierungsphase gestartet! W\u00e4hle eine Start-Position"));
            }
            else if (activePhase == Phase.ACTIVATION) {
                //make the play current register control visible
                GameModel.getInstance().getPlayCurrentRegisterVisibleProperty().setValue(true);
            }
        }
    }
}
