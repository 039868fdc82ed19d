/*
 * Keeps the client's players in one shared observable list property, together with references to
 * the local player and the current player, in a single instance that is created on first use.
 */
package de.pritatia.filigranefrisen.client.model;

import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;

public class PlayerModel {

    private static PlayerModel instance;

    private final ListProperty<Player> playerList;
    private Player localPlayer;
    private Player currentPlayer;

    private PlayerModel() {
        this.playerList = new SimpleListProperty<>(FXCollections.observableArrayList());
    }

    /**
     * Appends without checking for an existing id, so callers such as the player-added listener
     * look the id up first.
     */
    public Player addPlayer(int clientId, String name, int figure) {
        Player player = new Player(clientId, name, figure);
        playerList.add(player);
        return player;
    }

    public ListProperty<Player> getPlayerListProperty() {
        return playerList;
    }

    /**
     * A linear scan that returns the first player with that id, or null when none matches.
     */
    public Player getPlayer(int clientId) {
        return playerList.stream()
                .filter(player -> player.getClientId() == clientId)
                .findFirst()
                .orElse(null);
    }

    public void setLocalPlayer(Player localPlayer) {
        this.localPlayer = localPlayer;
    }

    public Player getLocalPlayer() {
        return this.localPlayer;
    }

    public void setCurrentPlayer(Player currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    public Player getCurrentPlayer() {
        return this.currentPlayer;
    }

    public static PlayerModel getInstance() {
        if (instance == null) {
            instance = new PlayerModel();
        }

        return instance;
    }
}
