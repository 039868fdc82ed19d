/*
 * Records the checkpoint number from a CheckPointReachedPacket on the player whose client id the
 * packet carries, looked up through the shared PlayerModel.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.CheckPointReachedPacket;

public class CheckPointListener implements PacketListener {

    @PacketEvent
    public void onCheckPointReached(CheckPointReachedPacket checkPointReachedPacket){
        Player player = PlayerModel.getInstance().getPlayer(checkPointReachedPacket.getClientId());
        // The number replaces the stored value; it is not added to it.
        player.setCheckPointNumber(checkPointReachedPacket.getNumber());
    }
}
