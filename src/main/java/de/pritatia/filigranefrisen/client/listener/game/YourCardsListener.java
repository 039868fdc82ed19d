/*
 * Stores the hand of programming cards from a YourCardsPacket on the local player and passes the
 * same list to the player mat controller, found through Main's game screen, so the GUI shows the
 * new hand.
 */
package de.pritatia.filigranefrisen.client.listener.game;

import de.pritatia.filigranefrisen.client.Main;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.client.viewmodels.GameStageController;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.YourCardsPacket;

import java.util.List;

public class YourCardsListener implements PacketListener {

    @PacketEvent
    public void onYourCards(YourCardsPacket cards) {
        //get local player
        Player player = PlayerModel.getInstance().getLocalPlayer();
        //get programming cards as list of strings
        List<String> cardsList = cards.getCardsInHand();
        //set programming cards of local player
        player.setMyCards(cardsList);
        //update GUI
        GameStageController gameStageController = Main.getInstance().getGameScreen().getController();
        var playerMatController = gameStageController.getPlayerMatController();
        // No Platform.runLater wrapper is used here, unlike the announcement updates in the other
        // listeners.
        playerMatController.setCards(cardsList);
    }
}
