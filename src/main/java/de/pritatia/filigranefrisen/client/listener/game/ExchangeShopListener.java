package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.Main;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.client.viewmodels.GameStageController;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.ExchangeShopPacket;

import java.util.List;

public class ExchangeShopListener implements PacketListener {

    /**
     * The packet's full card list becomes the local player's upgrades, and the player mat's shop
     * is replaced with it.
     */
    @PacketEvent
    public void onExchangeShop(ExchangeShopPacket exchangeShop){
        //get local player
        Player player = PlayerModel.getInstance().getLocalPlayer();
        //get upgrade cards as list of Strings
        List<String> cards = exchangeShop.getCards();
        //set upgrade cards of local player
        player.setMyUpgrades(cards);
        //update GUI
        GameStageController gameStageController = Main.getInstance().getGameScreen().getController();
        var playerMatController = gameStageController.getPlayerMatController();
        playerMatController.exchangeShop(cards);
    }
}
