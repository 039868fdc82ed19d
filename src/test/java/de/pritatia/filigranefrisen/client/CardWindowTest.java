package de.pritatia.filigranefrisen.client;

import static de.pritatia.filigranefrisen.ClientHarness.assertLogged;
import static de.pritatia.filigranefrisen.ClientHarness.click;
import static de.pritatia.filigranefrisen.ClientHarness.fx;
import static de.pritatia.filigranefrisen.ClientHarness.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.pritatia.filigranefrisen.ClientHarness;

import javafx.scene.Scene;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

class CardWindowTest {

    @Test
    void theCardsButtonOpensTheWindowWhoseDecksDealFourCardsUntilEmpty() throws Exception {
        ClientHarness harness = ClientHarness.get();
        long windowsBefore = fx(() -> cardWindows());

        run(() -> LobbyTest.button(harness.gameScene(), "Cards").fire());

        assertEquals(windowsBefore + 1, fx(() -> cardWindows()));
        Scene cards = fx(() -> Window.getWindows().stream().filter(CardWindowTest::isCardWindow)
                .reduce((first, second) -> second).get().getScene());
        click(cards.lookup("#specialDeck"));
        for (String slot : new String[] {"#FirstSpecialCard", "#SecondSpecialCard", "#ThirdSpecialCard", "#FourthSpecialCard"}) {
            assertNotNull(((ImageView) cards.lookup(slot)).getImage());
        }
        assertNull(((ImageView) cards.lookup("#FirstProgrammingCard")).getImage());
        assertFalse(ClientHarness.LOG.contains("INFO Sorry no more cards in the deck!"));

        // six special cards: the second deal gives two and finds the deck empty
        click(cards.lookup("#specialDeck"));
        assertLogged("INFO Sorry no more cards in the deck!");
    }

    private static long cardWindows() {
        return Window.getWindows().stream().filter(CardWindowTest::isCardWindow).count();
    }

    private static boolean isCardWindow(Window window) {
        return window instanceof Stage && "Cards".equals(((Stage) window).getTitle());
    }
}
