package de.pritatia.filigranefrisen.client;

/**
 * The deck of all upgrade cards, one of each.
 */
public class UpgradeDeckOfCards extends DeckOfCards {

    public UpgradeDeckOfCards() {
        super(Card.getUpgradeCardsNames());
    }
}
