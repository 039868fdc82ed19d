package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.fxml.FXMLController;

import javafx.fxml.FXML;
import javafx.scene.layout.GridPane;

/**
 * The LobbyStageController is the class used for the main lobby screen.
 * <p>
 * It should propagate control signales to its subcontrollers.
 */
public class LobbyStageController extends FXMLController {

    @FXML
    private GridPane gameStage;
    @FXML
    private GridPane playerInformation;
    @FXML
    private GridPane chat;

    @FXML
    private PlayerInformationController playerInformationController;

    @FXML
    private ChatController chatController;

    /**
     * Passes main to the subcontroller classes through their static setMain.
     */
    @FXML
    public void initialize() {
        PlayerInformationController.setMain(main);
        ChatController.setMain(main);
    }

    public ChatController getChatController() {
        return chatController;
    }
}
