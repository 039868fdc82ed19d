package de.pritatia.filigranefrisen.client;

/**
 * The deck of all programming cards, one of each.
 */
public class ProgrammingDeckOfCards extends DeckOfCards {

    public ProgrammingDeckOfCards() {
        super(Card.getProgrammingCards());
    }
}
