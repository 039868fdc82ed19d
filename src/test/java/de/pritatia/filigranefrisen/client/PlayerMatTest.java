/*
 * Drives the client's game scene through the shared harness: each test feeds server messages by
 * type and JSON body, then checks the messages the client sends back, the nodes found by id in the
 * scene, or the GameModel and PlayerModel singletons. The tests treat client 1 as the local
 * player, whose values show on the mat, and client 2 as the one other player, shown in the Enemy1
 * slot. JUnit creates a new instance for each test, so the constructor puts the game scene on the
 * stage before every test.
 */
package de.pritatia.filigranefrisen.client;

import static de.pritatia.filigranefrisen.ClientHarness.click;
import static de.pritatia.filigranefrisen.ClientHarness.fx;
import static de.pritatia.filigranefrisen.ClientHarness.run;
import static de.pritatia.filigranefrisen.ClientHarness.shown;
import static de.pritatia.filigranefrisen.ClientHarness.until;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.ClientHarness;
import de.pritatia.filigranefrisen.client.model.GameModel;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;

import org.junit.jupiter.api.Test;

class PlayerMatTest {

    /**
     * Nine card names as a JSON array; the first five are the ones expected in registers 1 to 5,
     * and the sixth, U-Turn, is the refused extra pick.
     */
    private static final String HAND = "[\"Move1\", \"Move2\", \"Move3\", \"LeftTurn\", \"RightTurn\", \"U-Turn\", \"MoveBack\", \"PowerUp\", \"Again\"]";

    private final ClientHarness harness = ClientHarness.get();
    private final Scene game = harness.gameScene();
    private final GameModel gameModel = GameModel.getInstance();

    /**
     * Changing the stage's scene goes through run so that it happens on the JavaFX thread.
     */
    PlayerMatTest() throws Exception {
        run(() -> harness.main.getStage().setScene(game));
    }

    @Test
    void eachChosenCardFillsTheNextRegisterUntilFiveAreChosen() throws Exception {
        harness.send("YourCards", "{\"cardsInHand\": " + HAND + "}");
        // Clears the harness before the clicks so that later next and sentNo checks only see
        // messages caused by this test.
        harness.clear();
        // The children are copied on the JavaFX thread so the loop works on a fixed list even if
        // the hand box changes after a click.
        List<Node> hand = fx(() -> List.copyOf(((HBox) game.lookup("#programmingCards")).getChildren()));
        assertEquals(9, hand.size());

        // Register r clicks hand card r-1, so register 3 clicks Move3 and expects a SelectedCard
        // with card Move3 and register 3, and an image in #registerCard3.
        for (int register = 1; register <= 5; register++) {
            click(hand.get(register - 1));
            JsonObject selected = harness.next("SelectedCard");
            assertEquals(List.of("Move1", "Move2", "Move3", "LeftTurn", "RightTurn").get(register - 1), selected.get("card").getAsString());
            assertEquals(register, selected.get("register").getAsInt());
            assertNotNull(image("#registerCard" + register).getImage());
        }
        // A sixth pick sends nothing, sets the refusal announcement and leaves the card's image in
        // the hand.
        click(hand.get(5));
        harness.sentNo("SelectedCard");
        assertEquals("You are not allowed to choose more than 5 cards!", gameModel.getAnnouncementTextProperty().get());
        assertNotNull(((ImageView) hand.get(5)).getImage());
    }

    @Test
    void theTimerCountsDownUntilItEnds() throws Exception {
        Text timer = (Text) game.lookup("#timer");
        harness.send("ActivePhase", "{\"phase\": 2}");

        harness.send("TimerStarted", "{}");
        // until polls because the countdown changes the text over time; 29 shows that at least one
        // tick has passed since TimerStarted.
        until(() -> timer.isVisible() && "29".equals(timer.getText()));
        assertEquals("The timer has begun! Hurry up and choose your cards", gameModel.getAnnouncementTextProperty().get());

        // TimerEnded hides the timer; phase 3 is sent afterwards to leave the timer phase.
        harness.send("TimerEnded", "{\"clientIDs\": [2]}");
        until(() -> !timer.isVisible());
        harness.send("ActivePhase", "{\"phase\": 3}");
    }

    @Test
    void theCurrentCardIsPlayedOnTheLocalPlayersTurnInActivation() throws Exception {
        Button play = (Button) game.lookup("#playCurrentRegisterButton");
        // CurrentCards sets each listed player's current card in PlayerModel, which the assertion
        // reads back for client 2.
        harness.send("CurrentCards", "{\"activeCards\": [{\"clientID\": 1, \"card\": \"Move2\"}, {\"clientID\": 2, \"card\": \"Again\"}]}");
        harness.send("ActivePhase", "{\"phase\": 3}");
        harness.send("CurrentPlayer", "{\"clientID\": 2}");
        harness.clear();
        assertEquals("Again", PlayerModel.getInstance().getPlayer(2).getCurrentCard());
        assertFalse(play.isVisible());

        // The play button shows only while the local client 1 is the current player, and firing it
        // sends client 1's current card, Move2, and hides the button again.
        harness.send("CurrentPlayer", "{\"clientID\": 1}");
        until(play::isVisible);
        run(play::fire);

        assertEquals("Move2", harness.next("PlayCard").get("card").getAsString());
        assertFalse(play.isVisible());
    }

    @Test
    void oneUpgradeIsBoughtFromTheShopAndTheServersPurchasesAreKept() throws Exception {
        HBox shop = (HBox) game.lookup("#upgradeShop");
        // Refill with three cards, exchange for HoverUnit and Zoop, then refill with Recharge
        // leaves three offers: HoverUnit, Zoop and Recharge, so index 1 is Zoop.
        harness.send("RefillShop", "{\"cards\": [\"Firewall\", \"Railgun\", \"Teleporter\"]}");
        harness.send("ExchangeShop", "{\"cards\": [\"HoverUnit\", \"Zoop\"]}");
        harness.send("RefillShop", "{\"cards\": [\"Recharge\"]}");
        harness.clear();
        List<Node> offered = fx(() -> List.copyOf(shop.getChildren()));
        assertEquals(3, offered.size());

        click(offered.get(1));
        assertEquals("Zoop", harness.next("BuyUpgrade").get("card").getAsString());
        assertNotNull(image("#upgradeCard1").getImage());
        // A second purchase from the same shop is refused with an announcement and no message.
        click(offered.get(2));
        harness.sentNo("BuyUpgrade");
        assertEquals("You are not allowed to choose more than 1 upgrade!", gameModel.getAnnouncementTextProperty().get());

        // the next shop allows the next purchase, and the bought card has left the shop
        harness.send("RefillShop", "{\"cards\": [\"Brakes\"]}");
        harness.clear();
        List<Node> refilled = fx(() -> List.copyOf(shop.getChildren()));
        // The same node objects for HoverUnit and Recharge stay in front, and Brakes is appended
        // as the third offer.
        assertEquals(List.of(offered.get(0), offered.get(2)), refilled.subList(0, 2));
        click(refilled.get(2));
        assertEquals("Brakes", harness.next("BuyUpgrade").get("card").getAsString());

        // A server BuyUpgrade for the current player 2 is recorded in that player's private
        // myUpgrades list, read by reflection, and the client does not answer with its own
        // BuyUpgrade.
        harness.send("CurrentPlayer", "{\"clientID\": 2}");
        harness.send("BuyUpgrade", "{\"card\": \"RearLaser\", \"isBuying\": true}");
        harness.sentNo("BuyUpgrade");
        Field upgrades = Player.class.getDeclaredField("myUpgrades");
        upgrades.setAccessible(true);
        assertEquals(List.of("RearLaser"), upgrades.get(PlayerModel.getInstance().getPlayer(2)));
    }

    @Test
    void energyShowsAsCubesOnTheMatAndAsANumberForOthers() throws Exception {
        harness.send("Energy", "{\"clientID\": 1, \"count\": 3, \"source\": \"EnergySpace\"}");
        harness.send("Energy", "{\"clientID\": 2, \"count\": 7, \"source\": \"PowerUpCard\"}");
        harness.sync();

        // Local energy 3 shows as the first three of ten cubes; client 2's energy 7 shows only as
        // the text of #Enemy1Energy.
        assertEquals(List.of(true, true, true, false, false, false, false, false, false, false),
                IntStream.rangeClosed(1, 10).mapToObj(cube -> image("#energyCube" + cube).isVisible()).collect(Collectors.toList()));
        until(() -> "7".equals(shown(label("#Enemy1Energy"))));
    }

    @Test
    void checkpointsShowOnTheMatAndInTheEnemySlot() throws Exception {
        harness.send("CheckPointReached", "{\"clientID\": 1, \"number\": 2}");
        harness.send("CheckPointReached", "{\"clientID\": 2, \"number\": 3}");
        harness.sync();

        // Client 1's checkpoint number goes to #tokenAmount on the mat and client 2's to the
        // Enemy1 token label.
        until(() -> "2".equals(shown(label("#tokenAmount"))) && "3".equals(shown(label("#Enemy1TokensL"))));
    }

    @Test
    void eachOtherPlayerFillsTheNextEnemySlot() {
        // The first other player's slot shows the very same Image object as that player's figure,
        // while the Enemy2 slot stays hidden because there is no second other player.
        assertSame(PlayerModel.getInstance().getPlayer(2).getFigureImage().getImage(), image("#Enemy1ChosenRobot").getImage());
        assertTrue(image("#Enemy1RegCard5").isVisible());
        assertTrue(label("#Enemy1TokensL").isVisible());
        assertTrue(label("#Enemy1Energy").isVisible());
        assertFalse(image("#Enemy2RegCard1").isVisible());
        assertFalse(label("#Enemy2Energy").isVisible());
    }

    /**
     * lookup takes a CSS selector, so ids are passed with a leading #; the cast fails if the id
     * belongs to another node type.
     */
    private ImageView image(String id) {
        return (ImageView) game.lookup(id);
    }

    private Label label(String id) {
        return (Label) game.lookup(id);
    }
}
