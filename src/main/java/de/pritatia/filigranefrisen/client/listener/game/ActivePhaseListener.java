/*
 * Reacts to a phase change by storing the new phase in the shared GameModel and, for every phase
 * except CONSTRUCTION, showing an announcement text.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.GameModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.ActivePhasePacket;

import javafx.application.Platform;

public class ActivePhaseListener implements PacketListener {

    @PacketEvent
    public void onActivePhase(ActivePhasePacket packet) {
        GameModel gameModel = GameModel.getInstance();
        // The phase is stored before the text is chosen, so the model is updated even when no
        // announcement follows.
        gameModel.getActivePhaseProperty().setValue(packet.getPhase());
        String text;
        switch (packet.getPhase()) {
            case CONSTRUCTION:
                text = null;
                break;
            case UPGRADE:
                text = "Upgrade-Phase gestartet! Kaufe Upgrades im Shop ein";
                break;
            case ACTIVATION:
                text = "Akivierungs-Phase gestartet! Die Register werden nun aktiviert";
                break;
            case PROGRAMMING:
                text = "Programmier-Phase gestartet! Lege Karten in dein Register";
                break;
            default:
                // Reached only if Phase has a constant that none of the cases above handle.
                throw new IncompatibleClassChangeError();
        }
        if (text != null) {
            // The announcement is handed to the JavaFX application thread through runLater; a null
            // text from CONSTRUCTION shows nothing.
            Platform.runLater(() -> gameModel.showAnnouncementLabel(text));
        }
    }
}
