/*
 * Drives the game board through server messages sent by the shared ClientHarness and checks what
 * the client draws and keeps: the cells built from a GameStarted map, the active phase with its
 * announcement, choosing a start point, and Bob's (id 2) moves and turns. Every test reuses the
 * one client and grid, so each GameStarted adds a further board's cells to the same GridPane. The
 * tests therefore count the children first or search from the end, so that they look only at the
 * newest board. A sync after the messages makes the assertions run once the client has handled
 * them.
 */
package de.pritatia.filigranefrisen.client;

import static de.pritatia.filigranefrisen.ClientHarness.click;
import static de.pritatia.filigranefrisen.ClientHarness.fx;
import static de.pritatia.filigranefrisen.ClientHarness.run;
import static de.pritatia.filigranefrisen.ClientHarness.shown;
import static de.pritatia.filigranefrisen.ClientHarness.until;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.ClientHarness;
import de.pritatia.filigranefrisen.client.model.Direction;
import de.pritatia.filigranefrisen.client.model.GameModel;
import de.pritatia.filigranefrisen.client.model.Location;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.model.game.Phase;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;

import org.junit.jupiter.api.Test;

class BoardTest {

    /**
     * Three columns of two tiles: start points at 0,0 and 2,1, a wall, two belts, a checkpoint,
     * and a pit, a gear and a push panel, which have no pictures.
     */
    static final String MAP = "{\"gameMap\": ["
            + "[[" + field("Empty") + ", " + field("StartPoint") + "], [" + field("Empty") + ", " + field("Pit") + ", "
            + field("Gear", "\"orientations\": [\"clockwise\"]") + ", "
            + field("PushPanel", "\"orientations\": [\"top\"], \"registers\": [2, 4]") + ", "
            + field("ConveyorBelt", "\"speed\": 2, \"orientations\": [\"top\", \"right\"]") + "]], "
            + "[[" + field("Empty") + ", " + field("Wall", "\"orientations\": [\"top\"]") + "], ["
            + field("Empty") + ", " + field("ConveyorBelt", "\"speed\": 1, \"orientations\": [\"top\", \"bottom\"]") + "]], "
            + "[[" + field("Empty") + ", " + field("CheckPoint", "\"count\": 1") + "], ["
            + field("Empty") + ", " + field("StartPoint") + "]]]}";

    private final ClientHarness harness = ClientHarness.get();
    /**
     * Both tests and harness use the same game scene, so this grid holds the cells of every board
     * started so far in the run.
     */
    private final GridPane board = (GridPane) harness.gameScene().lookup("#boardGrid");
    /**
     * Bob was added by the harness's PlayerAdded with id 2.
     */
    private final Player bob = PlayerModel.getInstance().getPlayer(2);

    /**
     * The constructor is needed only to declare the checked exception that the field initialisers
     * can throw through ClientHarness.get.
     */
    BoardTest() throws Exception {
    }

    @Test
    void theGameScreenShowsTheBoardOneCellPerTileWithItsPicturesLayered() throws Exception {
        // Switching to the lobby first means the wait below can only pass once GameStarted has
        // switched the stage back to the game scene.
        run(() -> harness.main.getStage().setScene(harness.main.getLobbyScreen().getScene()));
        // Cells from earlier boards stay in the grid, so only children past this count belong to
        // the new map.
        int before = fx(() -> board.getChildren().size());

        harness.send("GameStarted", MAP);

        until(() -> harness.main.getStage().getScene() == harness.gameScene());
        List<String> cells = fx(() -> board.getChildren().stream().skip(before)
                .map(cell -> GridPane.getColumnIndex(cell) + "," + GridPane.getRowIndex(cell) + ":"
                        + ((StackPane) cell).getChildren().size())
                .collect(Collectors.toList()));
        // The map has three columns of two tiles, and each cell is expected to hold two layers.
        // For example, cell 0,1 lists Empty, Pit, Gear, PushPanel and ConveyorBelt, but only Empty
        // and the belt have pictures.
        assertEquals(List.of("0,0:2", "0,1:2", "1,0:2", "1,1:2", "2,0:2", "2,1:2"), cells);
    }

    @Test
    void thePhaseIsKeptAndAnnouncedButConstructionIsNot() throws Exception {
        GameModel gameModel = GameModel.getInstance();
        // 2 is the value of Phase.PROGRAMMING.
        harness.send("ActivePhase", "{\"phase\": 2}");
        harness.sync();
        assertEquals(Phase.PROGRAMMING, gameModel.getActivePhaseProperty().get());
        assertEquals("Programmier-Phase gestartet! Lege Karten in dein Register", gameModel.getAnnouncementTextProperty().get());

        harness.send("ActivePhase", "{\"phase\": 0}");
        harness.sync();
        assertEquals(Phase.CONSTRUCTION, gameModel.getActivePhaseProperty().get());
        // After phase 0 the phase property is CONSTRUCTION, but the announcement still holds the
        // programming text.
        assertEquals("Programmier-Phase gestartet! Lege Karten in dein Register", gameModel.getAnnouncementTextProperty().get());
    }

    @Test
    void aClickedStartPointIsSentAndATakenOneGetsThatRobotFacingRight() throws Exception {
        startGame(harness);
        // Hiding the label first makes the wait below pass only when the new messages show the
        // label again.
        run(() -> GameModel.getInstance().hideAnnouncementLabel());
        harness.send("ActivePhase", "{\"phase\": 0}");
        harness.send("CurrentPlayer", "{\"clientID\": 1}");
        // Drops the earlier outgoing messages, so that sentNo and next see only what the clicks
        // below send.
        harness.clear();
        Label announcement = (Label) harness.gameScene().lookup("#announcementLabel");
        until(() -> announcement.isVisible()
                && "Aktivierungsphase gestartet! W\u00e4hle eine Start-Position".equals(shown(announcement)));

        // The bottom layer of cell 0,1 is the Empty picture of a tile with no start point, so the
        // click must send nothing.
        click(fx(() -> cell(0, 1).getChildren().get(0)));
        harness.sentNo("SetStartingPoint");
        // Child 1 of cell 2,1 is the StartPoint picture that lies above the Empty layer.
        click(fx(() -> cell(2, 1).getChildren().get(1)));
        JsonObject startingPoint = harness.next("SetStartingPoint");
        assertEquals(2, startingPoint.get("x").getAsInt());
        assertEquals(1, startingPoint.get("y").getAsInt());

        harness.send("StartingPointTaken", "{\"x\": 2, \"y\": 1, \"clientID\": 2}");
        harness.sync();
        assertRobotAt(2, 1, Direction.RIGHT);
        // The figure is expected at a rotation of 90 degrees, matching RIGHT.
        assertEquals(90, bob.getFigureImage().getRotate());
    }

    @Test
    void aMovedRobotKeepsItsDirection() throws Exception {
        startGame(harness);
        harness.send("StartingPointTaken", "{\"x\": 0, \"y\": 0, \"clientID\": 2}");
        harness.send("PlayerTurning", "{\"clientID\": 2, \"rotation\": \"clockwise\"}");

        harness.send("Movement", "{\"clientID\": 2, \"x\": 1, \"y\": 1}");
        harness.sync();

        // Trace: the start point gives RIGHT, a clockwise turn gives BOTTOM, and the move to 1,1
        // keeps BOTTOM.
        assertRobotAt(1, 1, Direction.BOTTOM);
    }

    @Test
    void aTurnIsAQuarterTurnEitherWayAndWrapsAround() throws Exception {
        startGame(harness);
        harness.send("StartingPointTaken", "{\"x\": 0, \"y\": 0, \"clientID\": 2}");
        // From RIGHT, counterclockwise gives TOP. Counterclockwise again wraps to LEFT, clockwise
        // wraps back to TOP, and clockwise once more ends at RIGHT.
        turn("counterclockwise", Direction.TOP);
        turn("counterclockwise", Direction.LEFT);
        turn("clockwise", Direction.TOP);
        turn("clockwise", Direction.RIGHT);
        assertEquals(90, bob.getFigureImage().getRotate());
    }

    private void turn(String rotation, Direction expected) throws Exception {
        harness.send("PlayerTurning", "{\"clientID\": 2, \"rotation\": \"" + rotation + "\"}");
        harness.sync();
        assertRobotAt(0, 0, expected);
    }

    private void assertRobotAt(int x, int y, Direction direction) throws Exception {
        Location location = bob.locationProperty().get();
        // Joining position and direction into one string makes a failure show the whole location
        // at once.
        assertEquals(x + "," + y + " " + direction, location.getX() + "," + location.getY() + " " + location.getDirection());
        // The figure's picture must also sit in the newest board's cell, not only in the model.
        assertSame(cell(x, y), bob.getFigureImage().getParent());
    }

    /** The newest board's cell at x, y. */
    private StackPane cell(int x, int y) {
        List<Node> cells = board.getChildren();
        // Later boards are appended after earlier ones, so the first match found from the end is
        // the newest board's cell.
        for (int i = cells.size() - 1; i >= 0; i--) {
            if (GridPane.getColumnIndex(cells.get(i)) == x && GridPane.getRowIndex(cells.get(i)) == y) {
                return (StackPane) cells.get(i);
            }
        }
        throw new AssertionError("no cell at " + x + "," + y);
    }

    static void startGame(ClientHarness harness) throws Exception {
        harness.send("GameStarted", MAP);
        // The sync returns only once the client has built the board.
        harness.sync();
    }

    private static String field(String type) {
        return field(type, null);
    }

    private static String field(String type, String more) {
        // Writes one tile as JSON with its type, an isOnBoard of "1B", and the extra properties
        // when more is not null.
        return "{\"type\": \"" + type + "\", \"isOnBoard\": \"1B\"" + (more == null ? "" : ", " + more) + "}";
    }
}
