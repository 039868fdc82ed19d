package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.Main;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.client.viewmodels.GameStageController;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.BuyUpgradePacket;

import java.util.Collections;

import javafx.scene.input.MouseEvent;

/**
 * Applies a purchase to whoever PlayerModel reports as the current player, which need not be the
 * local player, then updates the player mat.
 */
public class BuyUpgradeListener implements PacketListener {

    private MouseEvent mouseEvent;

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
        //Pass the bought card on to the player mat.
        GameStageController gameStageController = ((GameStageController) Main.getInstance().getStage1Screen().getController());
        // The cast above only works while the stage 1 screen holds a GameStageController; any
        // other controller throws ClassCastException.
        var playerMatController = gameStageController.getPlayerMatController();
        playerMatController.buyUpgrade(mouseEvent, boughtUpgrade);
    }
}
