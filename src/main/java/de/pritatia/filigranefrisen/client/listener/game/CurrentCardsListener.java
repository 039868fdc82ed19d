/*
 * Updates each listed player's current card from a CurrentCardsPacket: every entry pairs a client
 * id with a card, and the player found for that id in PlayerModel gets that card.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.activation.CurrentCardsPacket;

public class CurrentCardsListener implements PacketListener {

    @PacketEvent
    public void onCurrentCards(CurrentCardsPacket currentCardsPacket) {
        // Players missing from the list keep their previous current card; an empty list changes
        // nothing.
        currentCardsPacket.getActiveCards().forEach(cardInformation -> {
            //Find the player for an active cards announcement
            Player player = PlayerModel.getInstance().getPlayer(cardInformation.getClientId());
            //Assign active card of player
            player.setCurrentCard(cardInformation.getCard());
        });
    }
}
