package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.BuyUpgradePacket;

import java.util.Collections;

/**
 * Applies a purchase to whoever PlayerModel reports as the current player, which need not be the
 * local player. The local player's own purchase is already shown by the player mat when it is
 * clicked there.
 */
public class BuyUpgradeListener implements PacketListener {

    /**
     * The player's upgrades are set to an immutable one-element list holding only the card just
     * bought.
     */
    @PacketEvent
    public void onBuyUpgrade(BuyUpgradePacket buyUpgrade){
        //Find out who is playing and what was bought.
        Player currentPlayer = PlayerModel.getInstance().getCurrentPlayer();
        String boughtUpgrade = buyUpgrade.getCard();
        //Set the bought card as the player's upgrade cards.
        currentPlayer.setMyUpgrades(Collections.singletonList(boughtUpgrade));
    }
}
