/*
 * Moves a player to the coordinates in a MovementPacket by replacing the player's Location
 * property with a new Location for that client id.
 */
package de.pritatia.filigranefrisen.client.listener.effect;

import de.pritatia.filigranefrisen.client.model.Location;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.MovementPacket;

public class MovementListener implements PacketListener {

    @PacketEvent
    public void onMovement(MovementPacket packet){
        Player player = PlayerModel.getInstance().getPlayer(packet.getClientId());
        // Only x and y come from the packet; the facing direction is copied from the Location
        // currently held.
        player.locationProperty().set(new Location(packet.getX(), packet.getY(), player.locationProperty().get().getDirection()));
    }
}
