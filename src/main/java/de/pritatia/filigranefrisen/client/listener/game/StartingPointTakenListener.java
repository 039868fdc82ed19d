/*
 * Places a player on the board when a StartingPointTakenPacket arrives, setting a new Location at
 * the packet's coordinates for the player matching its client id.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.Direction;
import de.pritatia.filigranefrisen.client.model.Location;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.construction.StartingPointTakenPacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

public class StartingPointTakenListener implements PacketListener {

    @PacketEvent
    public void onStartingPointTaken(StartingPointTakenPacket startingPointTakenPacket, ChannelHandler channelHandler) {
        Player player = PlayerModel.getInstance().getPlayer(startingPointTakenPacket.getClientId());
        // Every player starts facing Direction.RIGHT because the packet carries no direction, and
        // later turns in PlayerTurningListener step from this value.
        player.locationProperty().set(new Location(startingPointTakenPacket.getX(), startingPointTakenPacket.getY(), Direction.RIGHT));
    }
}
