/*
 * Checks the login and lobby screens: the robot choice and name sent as PlayerValues, an empty
 * name refused, robots taken by Ann and Bob disabled, the player grid, the Ready button, and the
 * map selection dialog.
 */
package de.pritatia.filigranefrisen.client;

import static de.pritatia.filigranefrisen.ClientHarness.fx;
import static de.pritatia.filigranefrisen.ClientHarness.run;
import static de.pritatia.filigranefrisen.ClientHarness.until;
import static de.pritatia.filigranefrisen.ClientHarness.windows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.ClientHarness;
import de.pritatia.filigranefrisen.client.model.PlayerModel;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Text;

import org.junit.jupiter.api.Test;

class LobbyTest {

    private final ClientHarness harness = ClientHarness.get();
    private final Scene login = harness.main.getLoginScreen().getScene();
    private final Scene lobby = harness.main.getLobbyScreen().getScene();

    LobbyTest() throws Exception {
    }

    @Test
    void loginSendsTheNameAndTheChosenRobotAndShowsTheLobby() throws Exception {
        // Other tests may leave a different scene showing, so the login scene is set explicitly.
        run(() -> harness.main.getStage().setScene(login));
        harness.clear();
        TextField name = (TextField) login.lookup("#usernameInput");
        Button hulk = (Button) login.lookup("#hulkButton");

        run(() -> {
            hulk.fire();
            name.setText("Cid");
            button(login, "Enter").fire();
        });

        // The chosen robot's button gets a red border, and the others do not.
        assertTrue(hulk.getStyle().contains("-fx-border-color: #ff0000"));
        assertFalse(login.lookup("#spinbotButton").getStyle().contains("#ff0000"));
        JsonObject values = harness.next("PlayerValues");
        assertEquals("Cid", values.get("name").getAsString());
        // The Hulk button is expected to send figure 3.
        assertEquals(3, values.get("figure").getAsInt());
        assertSame(lobby, harness.main.getStage().getScene());
    }

    @Test
    void anEmptyNameIsRefusedAndTheLoginStays() throws Exception {
        run(() -> harness.main.getStage().setScene(login));
        harness.clear();

        run(() -> {
            ((Button) login.lookup("#spinbotButton")).fire();
            ((TextField) login.lookup("#usernameInput")).setText("");
            button(login, "Enter").fire();
        });

        assertEquals("Username cannot be empty!", ((Label) login.lookup("#statusLabel")).getText());
        assertSame(login, harness.main.getStage().getScene());
        // No PlayerValues may have gone out for the refused name.
        harness.sentNo("PlayerValues");
    }

    @Test
    void robotsThatPlayersTookAreDisabled() {
        // Ann took figure 0 and Bob figure 1, which the test expects to disable the Trundlebot and
        // Twitch buttons.
        assertTrue(login.lookup("#trundlebotButton").isDisabled());
        assertTrue(login.lookup("#twitchButton").isDisabled());
        assertFalse(login.lookup("#twonkyButton").isDisabled());
    }

    @Test
    void eachPlayerIsListedOnceWithTheStatusTheServerGives() throws Exception {
        harness.send("PlayerStatus", "{\"clientID\": 2, \"ready\": true}");
        harness.send("PlayerStatus", "{\"clientID\": 1, \"ready\": false}");
        harness.sync();

        GridPane grid = (GridPane) lobby.lookup("#gridPlayerInformation");
        // Each row reads name, figure, then status. Sorting the rows puts Ann first even though
        // her status was sent last.
        assertEquals(List.of("Ann 0 Not ready", "Bob 1 Ready"), fx(() -> rows(grid)));
        assertEquals(1, PlayerModel.getInstance().getLocalPlayer().getClientId());
    }

    @Test
    void theReadyButtonSendsReady() throws Exception {
        harness.clear();

        run(() -> button(lobby, "Ready").fire());

        assertTrue(harness.next("SetStatus").get("ready").getAsBoolean());
    }

    @Test
    void theOfferedMapsAreChosenFromAndTheChoiceIsSent() throws Exception {
        harness.clear();

        // This message is expected to open a dialog titled "Map Selection" offering the two maps.
        harness.send("SelectMap", "{\"availableMaps\": [\"DizzyHighway\", \"SmallFactory\"]}");
        until(() -> windows("Map Selection").findAny().isPresent());
        run(() -> {
            DialogPane dialog = (DialogPane) windows("Map Selection").findFirst().get().getScene().getRoot();
            ComboBox<?> maps = (ComboBox<?>) dialog.lookup(".combo-box");
            assertEquals(List.of("DizzyHighway", "SmallFactory"), maps.getItems());
            // Index 1 is SmallFactory, the map the client must then send.
            maps.getSelectionModel().select(1);
            ((Button) dialog.lookupButton(ButtonType.OK)).fire();
        });

        assertEquals("SmallFactory", harness.next("MapSelected").get("map").getAsString());
    }

    static Button button(Scene scene, String text) {
        // Returns the first button on the scene whose text matches, and throws if there is none.
        return (Button) scene.getRoot().lookupAll(".button").stream()
                .filter(node -> text.equals(((Button) node).getText())).findFirst().get();
    }

    private static List<String> rows(GridPane grid) {
        // Groups the cells by row index and joins each row's texts with spaces, so that a row with
        // "Bob", "1" and "Ready" becomes "Bob 1 Ready". The groups come from a map with no fixed
        // order, so the rows are sorted to compare them.
        return grid.getChildren().stream()
                .collect(Collectors.groupingBy(node -> GridPane.getRowIndex(node),
                        Collectors.mapping(LobbyTest::text, Collectors.joining(" "))))
                .values().stream().sorted().collect(Collectors.toList());
    }

    private static String text(Node node) {
        // Every child of the grid is cast to Text, so any other node in it would throw.
        return ((Text) node).getText();
    }
}
