/*
 * Answers a map-selection request by showing a dialog of the offered map names on the JavaFX
 * thread and sending the chosen name back as a map-selected packet over the same channel.
 */
package de.pritatia.filigranefrisen.client.listener.lobby;

import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.MapSelectedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.SelectMapPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

import java.util.Optional;

import javafx.application.Platform;
import javafx.scene.control.ChoiceDialog;

public class SelectMapListener implements PacketListener {

    @PacketEvent
    public void onSelectMap(SelectMapPacket selectMapPacket, ChannelHandler channelHandler) {
        // The dialog is built and shown inside runLater because JavaFX controls must be used on
        // the application thread, not on the thread delivering the packet.
        Platform.runLater(() -> {
            // show dialog
            ChoiceDialog<String> dialog = new ChoiceDialog<>(null, selectMapPacket.getAvailableMaps());
            dialog.setTitle("Map Selection");
            dialog.setHeaderText("Map Selection");
            dialog.setContentText("Please choose a map:");

            // handle ok
            Optional<String> response = dialog.showAndWait();
            // Empty when the dialog is cancelled or closed without a choice, and then nothing is
            // sent.
            if (response.isPresent()) {
                // send change
                String mapName = response.get();
                channelHandler.sendPacket(new MapSelectedPacket(mapName));
            }
        });
    }
}
