/*
 * Replaces the local player's upgrade list with the cards in a RefillShopPacket and pushes the
 * same list to the player mat controller reached through Main's game screen, keeping model and
 * view in step.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.Main;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.client.viewmodels.GameStageController;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.RefillShopPacket;

import java.util.List;

public class RefillShopListener implements PacketListener {

    @PacketEvent
    public void onRefillShop(RefillShopPacket refillShop){
        //get local player
        Player player = PlayerModel.getInstance().getLocalPlayer();
        //get upgrade cards as list of strings
        List<String> cards = refillShop.getCards();
        //set upgrade cards of local player
        player.setMyUpgrades(cards);
        //update GUI
        GameStageController gameStageController = Main.getInstance().getGameScreen().getController();
        var playerMatController = gameStageController.getPlayerMatController();
        // The same List instance goes to both model and view; setUpgrades is used here, whereas
        // ExchangeShopListener calls exchangeShop on the same controller.
        playerMatController.setUpgrades(cards);
    }
}
