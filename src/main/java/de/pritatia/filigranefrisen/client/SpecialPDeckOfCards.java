package de.pritatia.filigranefrisen.client;

/**
 * The deck of all special programming cards, one of each.
 */
public class SpecialPDeckOfCards extends DeckOfCards {

    public SpecialPDeckOfCards() {
        super(Card.getSpecialCards());
    }
}
