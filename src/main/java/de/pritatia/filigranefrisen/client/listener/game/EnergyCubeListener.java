/*
 * Sets the energy of the player identified in an EnergyPacket to the packet's count, looking the
 * player up by client id in PlayerModel.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.EnergyPacket;

public class EnergyCubeListener implements PacketListener {

    @PacketEvent
    public void onEnergyCube(EnergyPacket energyPacket) {
        Player player = PlayerModel.getInstance().getPlayer(energyPacket.getClientId());
        // The count replaces the stored energy; it is not added.
        player.setEnergy(energyPacket.getCount());
    }
}
