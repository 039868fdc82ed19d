/*
 * Turns a player one step on a PlayerTurningPacket: the direction's numeric value is shifted by
 * one, wrapped into 0 to 3, mapped back through Direction.fromValue, and stored in a new Location
 * with unchanged coordinates.
 */
package de.pritatia.filigranefrisen.client.listener.effect;

import de.pritatia.filigranefrisen.client.model.Direction;
import de.pritatia.filigranefrisen.client.model.Location;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.model.effect.Rotation;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.PlayerTurningPacket;

public class PlayerTurningListener implements PacketListener {

    @PacketEvent
    public void onPlayerTurning(PlayerTurningPacket playerTurningPacket) {
        Direction newDirection;
        Player player = PlayerModel.getInstance().getPlayer(playerTurningPacket.getClientId());
        Location currentLocation = player.locationProperty().get();
        int currentDirectionValue = currentLocation.getDirection().getValue();
        // calculation of the new Value: clockwise: +1 counterclockwise: -1
        int newDirectionValue = currentDirectionValue + ((playerTurningPacket.getRotation() == Rotation.CLOCKWISE) ? 1 : -1);

        // transform for values < 0 to clockwise values
        if (newDirectionValue < 0) {
            // Example: value 0 turned counterclockwise gives -1, which becomes 3 here; value 3
            // turned clockwise gives 4, which the modulo below turns into 0.
            newDirectionValue += 4;
        }
        // the value must be in the interval 0 to 3, so we use the modulo operator
        newDirection = Direction.fromValue(newDirectionValue % 4);
        // Only the direction changes; x and y are copied from the current Location.
        player.locationProperty().set(new Location(currentLocation.getX(), currentLocation.getY(), newDirection));
    }
}
