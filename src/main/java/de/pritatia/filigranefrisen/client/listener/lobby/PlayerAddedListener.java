/*
 * Handles a player-added packet by marking that figure as taken in the login model and, for a
 * client id not seen before, creating its Player in the shared player model, flagging it as the
 * local player when the id is this client's own.
 */
package de.pritatia.filigranefrisen.client.listener.lobby;

import de.pritatia.filigranefrisen.client.Client;
import de.pritatia.filigranefrisen.client.model.Figure;
import de.pritatia.filigranefrisen.client.model.LoginModel;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.PlayerAddedPacket;

public class PlayerAddedListener implements PacketListener {

    private final Client client;
    private final LoginModel loginModel;

    public PlayerAddedListener(Client client) {
        this.client  = client;
        this.loginModel = LoginModel.getInstance();
    }

    @PacketEvent
    public void onPlayerAdded(PlayerAddedPacket playerAddedPacket) {
        // Runs for every packet, repeats included, so a figure stays marked as used even when its
        // player already exists.
        loginModel.setFigureUsed(Figure.fromId(playerAddedPacket.getFigure()), true);

        // if a player is already added we don't need to add them again
        if (PlayerModel.getInstance().getPlayer(playerAddedPacket.getClientId()) == null) {
            Player player = PlayerModel.getInstance().addPlayer(playerAddedPacket.getClientId(), playerAddedPacket.getName(), playerAddedPacket.getFigure());
            // Only the entry whose id matches this client's own id becomes the local player.
            if (this.client.getClientId() == playerAddedPacket.getClientId()) {
                PlayerModel.getInstance().setLocalPlayer(player);
            }
        }
    }
}
