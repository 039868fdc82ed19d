/*
 * Opens the Cards window from the game scene's Cards button and checks that clicking the special
 * deck deals into four image slots, then logs once the deck runs out. Windows titled "Cards" are
 * counted beforehand because the shared client may already have some open. Since windows lists
 * them oldest first, the reduce keeps the newest one.
 */
package de.pritatia.filigranefrisen.client;

import static de.pritatia.filigranefrisen.ClientHarness.assertLogged;
import static de.pritatia.filigranefrisen.ClientHarness.click;
import static de.pritatia.filigranefrisen.ClientHarness.fx;
import static de.pritatia.filigranefrisen.ClientHarness.run;
import static de.pritatia.filigranefrisen.ClientHarness.windows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.pritatia.filigranefrisen.ClientHarness;

import javafx.scene.Scene;
import javafx.scene.image.ImageView;

import org.junit.jupiter.api.Test;

class CardWindowTest {

    @Test
    void theCardsButtonOpensTheWindowWhoseDecksDealFourCardsUntilEmpty() throws Exception {
        ClientHarness harness = ClientHarness.get();
        long windowsBefore = fx(() -> windows("Cards").count());

        run(() -> LobbyTest.button(harness.gameScene(), "Cards").fire());

        assertEquals(windowsBefore + 1, fx(() -> windows("Cards").count()));
        Scene cards = fx(() -> windows("Cards").reduce((first, second) -> second).get().getScene());
        click(cards.lookup("#specialDeck"));
        for (String slot : new String[] {"#FirstSpecialCard", "#SecondSpecialCard", "#ThirdSpecialCard", "#FourthSpecialCard"}) {
            assertNotNull(((ImageView) cards.lookup(slot)).getImage());
        }
        // Only the special slots fill; the first programming slot stays without an image.
        assertNull(((ImageView) cards.lookup("#FirstProgrammingCard")).getImage());
        // The message must be absent here, so the later assertLogged proves that the second click
        // logged it.
        assertFalse(ClientHarness.LOG.contains("INFO Sorry no more cards in the deck!"));

        // six special cards: the second deal gives two and finds the deck empty
        click(cards.lookup("#specialDeck"));
        assertLogged("INFO Sorry no more cards in the deck!");
    }
}
