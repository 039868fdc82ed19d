package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.fxml.FXMLController;
import de.pritatia.filigranefrisen.client.model.GameModel;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.client.util.ImageConverter;
import de.pritatia.filigranefrisen.protocol.model.game.Phase;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.construction.SetStartingPointPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.FieldType;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.MapField;

import java.util.List;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Draws the board as a grid of StackPanes, one per cell, layering every field picture of that
 * cell, and moves player figures between cells.
 */
public class BoardController extends FXMLController {

    private final Logger logger = LogManager.getLogger(BoardController.class);

    @FXML
    private GridPane boardGrid;

    /**
     * Indexed [x][y] and filled by initGrid. The location listeners read it, so initGrid must run
     * before the first location change is handled.
     */
    private StackPane[][] stackPanes;

    @FXML
    public void initialize() {
        PlayerModel.getInstance().getPlayerListProperty().addListener((listValue, oldList, newList) -> {
            newList.forEach(it -> {
                // runLater moves the work onto the JavaFX application thread, whichever thread
                // changed the location.
                it.locationProperty().addListener((observableValue, oldLocation, newLocation) -> Platform.runLater(() -> {
                    // The old location is null on the first placement, so there is nothing to
                    // remove.
                    if (oldLocation != null) {
                        stackPanes[oldLocation.getX()][oldLocation.getY()].getChildren().remove(it.getFigureImage());
                    }

                    StackPane stackPane = stackPanes[newLocation.getX()][newLocation.getY()];
                    // The direction value counts quarter turns, so a value of 2 turns the figure
                    // 180 degrees.
                    it.getFigureImage().setRotate(newLocation.getDirection().getValue() * 90);

                    // Removing first avoids adding the same node to one children list twice, which
                    // JavaFX rejects. It also puts the figure back on top of the cell's stack.
                    stackPane.getChildren().remove(it.getFigureImage());
                    stackPane.getChildren().add(it.getFigureImage());
                }));
            });
        });

    }

    /**
     * This method attaches all necessary EventHandlers to an ImageView
     *
     * @param field     The root mapField
     * @param view      The view of the imageView
     * @param x         The x index of the endRegister
     * @param y         The y index of the endRegister
     */
    private void attachEventHandlers(MapField field, ImageView view, int x, int y) {
        // Clicks only act during the construction phase. Only a StartPoint field sends its grid
        // coordinates to the server.
        EventHandler<MouseEvent> handler = event -> {
            // Allow selection only on construction mod
            if (GameModel.getInstance().getActivePhaseProperty().get() == Phase.CONSTRUCTION) {
                if (field.getType() == FieldType.StartPoint) {
                    logger.info("Start point clicked: " + event.getEventType() + " at x " + x + " y " + y);

                    main.getClient().getChannelHandler().sendPacket(new SetStartingPointPacket(x, y));
                } else {
                    logger.info("Handling event " + event.getEventType() + " at x " + x + " y " + y);
                }
            }
        };

        view.addEventHandler(MouseEvent.MOUSE_CLICKED, handler);
    }


    /**
     * This method initializes the stackPanes, adds them to the gridPane and each one to the map
     *
     * @param mapBoard the map of the game
     */
    public void initGrid(List<List<List<MapField>>> mapBoard) {
        // Sized from the first column's length, so every column must be as long as the first. An
        // empty board throws at get(0).
        stackPanes = new StackPane[mapBoard.size()][mapBoard.get(0).size()];

        /**
         * These nested for loops do 3 (three) things:
         * 1. Get each mapField on each endRegister
         * 2. Convert each mapField in an ImageView
         * 3. Add all the mapFields to the endRegister at the end
         */

        for (int x = 0; x < mapBoard.size(); x++) {
            List<List<MapField>> yList = mapBoard.get(x);

            for (int y = 0; y < yList.size(); y++) {
                StackPane stackPane = new StackPane();
                List<MapField> fieldList = yList.get(y);

                // Pictures are stacked in list order, so later fields in a cell are drawn over
                // earlier ones.
                for (MapField mapField : fieldList) {
                    final ImageView imageView = ImageConverter.fromMapField(mapField);
                    // Some field types have no image yet
                    if (imageView == null) {
                        continue;
                    }
                    attachEventHandlers(mapField, imageView, x, y);

                    stackPane.getChildren().addAll(imageView);
                }

                stackPanes[x][y] = stackPane;
                // GridPane.add takes column then row, so x is the column and y the row.
                boardGrid.add(stackPane, x, y);
            }
        }
    }
}
