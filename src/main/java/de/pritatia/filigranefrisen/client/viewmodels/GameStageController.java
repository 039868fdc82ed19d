/*
 * Root controller of the game screen, which hands the shared main reference to its four
 * subcontrollers and exposes them through getters. The FXML loader injects the nested controllers
 * from included views.
 */
package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.fxml.FXMLController;

import javafx.fxml.FXML;
import javafx.scene.layout.GridPane;

/**
 * The GameStageController is the class used for the main Game screen.
 * <p>
 * It should propagate control signales to its subcontrollers.
 */
public class GameStageController extends FXMLController {

    @FXML
    private GridPane GameStage;
    @FXML
    private GridPane Board;
    @FXML
    private GridPane PlayerMat;
    @FXML
    private PlayerMatController playerMatController;
    @FXML
    private BoardController boardController;
    @FXML
    private ChatController chatController;

    @FXML
    private EnemyInformationController enemyInformationController;

    @FXML
    public void initialize() {
        // setMain is called through each subcontroller's class, not through the injected instance,
        // and passes whatever main holds when the loader calls initialize.
        PlayerMatController.setMain(main);
        BoardController.setMain(main);
        ChatController.setMain(main);
        EnemyInformationController.setMain(main);
    }

    public ChatController getChatController() {
        return chatController;
    }

    public BoardController getBoardController() {

        return boardController;
    }

    public PlayerMatController getPlayerMatController() {

        return playerMatController;
    }

    public EnemyInformationController getEnemyInformationController() {

        return enemyInformationController;
    }
}
