package de.pritatia.filigranefrisen.protocol.model.game;

/**
 * The card that one player has in the register being activated.
 */
public class CardInformation {

    private final int clientId;
    private final String card;

    public CardInformation(int clientId, String card) {
        this.clientId = clientId;
        this.card = card;
    }

    public int getClientId() {
        return clientId;
    }

    public String getCard() {
        return card;
    }
}
