package de.pritatia.filigranefrisen.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A deck holding one Card for each given name, dealt from the top.
 */
public abstract class DeckOfCards {

    private final List<Card> cards = new ArrayList<>();

    protected DeckOfCards(List<String> faceNames) {
        for (String faceName : faceNames) {
            cards.add(new Card(faceName));
        }
    }

    public void shuffle() {
        Collections.shuffle(cards);
    }

    /**
     * Removes and returns the top card, or null once the deck is empty.
     */
    public Card dealTopCard() {
        if (cards.isEmpty()) {
            return null;
        }
        return cards.remove(0);
    }
}
