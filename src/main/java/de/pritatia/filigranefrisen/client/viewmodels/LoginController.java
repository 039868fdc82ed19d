/*
 * Login screen: the username field and each figure button's disabled state are bound both ways to
 * LoginModel properties. The choose methods record the selected figure and mark its button, and
 * onEnter sends the name and figure id to the server in a PlayerValuesPacket before switching to
 * the lobby scene. The model is the shared state, so the field and the sent name agree.
 */
package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.fxml.FXMLController;
import de.pritatia.filigranefrisen.client.model.Figure;
import de.pritatia.filigranefrisen.client.model.LoginModel;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.PlayerValuesPacket;

import java.util.Arrays;
import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * The LoginController is the Class used for the login view.
 * <p>
 * It lets the user enter a username and choose a robot figure,
 * and sends both to the server on enter.
 */
public class LoginController extends FXMLController {

    public Label statusLabel;
    private LoginModel loginModel;

    @FXML
    private TextField usernameInput;
    @FXML
    private Button trundlebotButton;
    @FXML
    private Button twitchButton;
    @FXML
    private Button hammerbotButton;
    @FXML
    private Button hulkButton;
    @FXML
    private Button spinbotButton;
    @FXML
    private Button twonkyButton;

    @FXML
    public void initialize() {
        loginModel = LoginModel.getInstance();

        // Bidirectional, so typing changes the model's username and a model change rewrites the
        // field; onEnter relies on this when it checks the field but sends the model value.
        usernameInput.textProperty().bindBidirectional(loginModel.getUsernameProperty());
        // The model's property for each figure controls whether the button is disabled, and a
        // change on the button side writes back to the model.
        trundlebotButton.disableProperty().bindBidirectional(loginModel.getProperty(Figure.Trundlebot));
        twitchButton.disableProperty().bindBidirectional(loginModel.getProperty(Figure.Twitch));
        hammerbotButton.disableProperty().bindBidirectional(loginModel.getProperty(Figure.Hammerbot));
        hulkButton.disableProperty().bindBidirectional(loginModel.getProperty(Figure.Hulk));
        spinbotButton.disableProperty().bindBidirectional(loginModel.getProperty(Figure.Spinbot));
        twonkyButton.disableProperty().bindBidirectional(loginModel.getProperty(Figure.Twonky));
    }

    /**
     * Rejects a null or empty name with a status message. Otherwise it sends the name and the
     * chosen figure's id and switches to the lobby screen without waiting for a reply.
     */
    @FXML
    public void onEnter() {
        // Only null or "" is rejected; a name made only of spaces passes and is sent.
        if (usernameInput.getText() == null || usernameInput.getText().isEmpty()) {
            this.statusLabel.setText("Username cannot be empty!");
        } else {
            // The name comes from the model, which the binding keeps equal to the field just
            // checked.
            main.getClient().getChannelHandler().sendPacket(new PlayerValuesPacket(
                    loginModel.getUsernameProperty().get(),
                    loginModel.getSelectedFigure().getId()));

            this.main.getStage().setScene(this.main.getLobbyScreen().getScene());
        }
    }


    /**
     * Marks Hammerbot with a 4-pixel red border and gives the other five buttons a transparent
     * one. setStyle replaces the whole inline style, so a button chosen earlier also loses its
     * border width. Every choose method repeats this pattern, leaving its own button out of the
     * list.
     */
    public void chooseHammerbot() {
        loginModel.setSelectedFigure(Figure.Hammerbot);
        hammerbotButton.setStyle("-fx-border-color: #ff0000;-fx-border-width: 4");
        List<Button> asList = Arrays.asList(hulkButton,spinbotButton,twitchButton,trundlebotButton,twonkyButton);
        for(Button b:asList){
            b.setStyle("-fx-border-color: rgba(0,0,0,0);");
        }

    }

    /**
     * Same as chooseHammerbot for Hulk: the list holds the five other buttons, so exactly one
     * button carries the red border after each click.
     */
    public void chooseHulk() {
        loginModel.setSelectedFigure(Figure.Hulk);
        hulkButton.setStyle("-fx-border-color: #ff0000;-fx-border-width: 4");
        List<Button> asList = Arrays.asList(hammerbotButton,spinbotButton,twitchButton,trundlebotButton,twonkyButton);
        for(Button b:asList){
            b.setStyle("-fx-border-color: rgba(0,0,0,0);");
        }
    }

    /**
     * Spinbot version; a new figure button must go into every method's list, or it would keep its
     * red border.
     */
    public void chooseSpinbot() {
        loginModel.setSelectedFigure(Figure.Spinbot);
        spinbotButton.setStyle("-fx-border-color: #ff0000;-fx-border-width: 4");
        List<Button> asList = Arrays.asList(hulkButton,hammerbotButton,twitchButton,trundlebotButton,twonkyButton);
        for(Button b:asList){
            b.setStyle("-fx-border-color: rgba(0,0,0,0);");
        }
    }

    /**
     * Twitch version of the same select-and-highlight step.
     */
    public void chooseTwitch() {
        loginModel.setSelectedFigure(Figure.Twitch);
        twitchButton.setStyle("-fx-border-color: #ff0000;-fx-border-width: 4");
        List<Button> asList = Arrays.asList(hulkButton,spinbotButton,hammerbotButton,trundlebotButton,twonkyButton);
        for(Button b:asList){
            b.setStyle("-fx-border-color: rgba(0,0,0,0);");
        }
    }

    /**
     * Trundlebot version; the model's selection is set before the styles change.
     */
    public void chooseTrundlebot() {
        loginModel.setSelectedFigure(Figure.Trundlebot);
        trundlebotButton.setStyle("-fx-border-color: #ff0000;-fx-border-width: 4");
        List<Button> asList = Arrays.asList(hulkButton,spinbotButton,twitchButton,hammerbotButton,twonkyButton);
        for(Button b:asList){
            b.setStyle("-fx-border-color: rgba(0,0,0,0);");
        }
    }

    /**
     * Twonky version; the list holds every figure button except Twonky.
     */
    public void chooseTwonky() {
        loginModel.setSelectedFigure(Figure.Twonky);
        twonkyButton.setStyle("-fx-border-color: #ff0000;-fx-border-width: 4");
        List<Button> asList = Arrays.asList(hulkButton,spinbotButton,twitchButton,trundlebotButton,hammerbotButton);
        for(Button b:asList){
            b.setStyle("-fx-border-color: rgba(0,0,0,0);");
        }
    }
}
