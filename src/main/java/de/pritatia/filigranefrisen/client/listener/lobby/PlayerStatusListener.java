/*
 * Copies a player's ready flag from a status packet onto the matching Player's ready property,
 * which views can observe.
 */
package de.pritatia.filigranefrisen.client.listener.lobby;

import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.PlayerStatusPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

public class PlayerStatusListener implements PacketListener {

    @PacketEvent
    public void onPlayerStatus(PlayerStatusPacket playerStatusPacket, ChannelHandler channelHandler) {
        // Relies on a player-added packet for this client id having arrived first, so that the
        // lookup finds an entry.
        Player player = PlayerModel.getInstance().getPlayer(playerStatusPacket.getClientId());
        player.getReadyProperty().setValue(playerStatusPacket.isReady());
    }
}
