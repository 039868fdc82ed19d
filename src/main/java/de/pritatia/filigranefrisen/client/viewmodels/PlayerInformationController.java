package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.fxml.FXMLController;
import de.pritatia.filigranefrisen.client.model.LoginModel;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.SetStatusPacket;

import javafx.application.Platform;
import javafx.beans.binding.Bindings;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.text.Text;

/**
 * The PlayerInformationController will control the player information view in the lobby.
 * <p>
 * It will listen to changes to the player list in the PlayerModel.
 * For every player it shows the name, the figure and the ready status.
 * <p>
 * This is done by setting listener on the ListProperty saved in the PlayerModel.
 */
public class PlayerInformationController extends FXMLController {

    @FXML
    public Text playerText1;
    @FXML
    private GridPane gridPlayerInformation;
    private PlayerModel playerModel;
    private LoginModel loginModel;
    @FXML
    private Pane playerInfoPane;
    @FXML
    private GridPane titleGrid;
    @FXML
    private Button setReady;

    private Node[][] gridPaneNodes = new Node[8][4];
    private String maps;


    @FXML
    public void initialize() {
        playerModel = PlayerModel.getInstance();
        loginModel = LoginModel.getInstance();

        // On each list change, rebuilds the grid with one row per player (name, figure, ready
        // status) on the JavaFX Application Thread, which grid changes require.
        playerModel.getPlayerListProperty().addListener((observable, oldValue, t1) -> Platform.runLater(() -> {
            gridPlayerInformation.getChildren().clear();
            for (int y = 0; y < t1.size(); y++) {
                final Player player = t1.get(y);
                final Text name = new Text(player.getName());
                gridPlayerInformation.add(name, 0, y);
                final Text figure = new Text(String.valueOf(player.getFigure()));
                gridPlayerInformation.add(figure, 1, y);
                final Text ready = new Text("Not ready");
                // Bound to the ready property, so the text follows later status changes without
                // another list change.
                ready.textProperty().bind(Bindings.when(player.getReadyProperty()).then("Ready").otherwise("Not ready"));
                gridPlayerInformation.add(ready, 2, y);


            }
        }));
    }

    @FXML
    public void onReady() {
    }

    /**
     * Always sends a ready status of true; nothing here sends false.
     */
    public void setReady(ActionEvent actionEvent) {
        main.getClient().getChannelHandler().sendPacket(new SetStatusPacket(true));
    }


}
