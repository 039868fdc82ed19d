/*
 * Main is the JavaFX entry point, wiring the protocol, the four screens and the server connection
 * together. In init, JavaFX's launcher first stores the singleton and registers the packet types.
 * It then loads the screens and registers packet listeners, some of which need the Client or a
 * screen's chat controller. start runs after init and shows the login scene on the given stage.
 * Other classes reach the client, stage and screens through getInstance and the getters.
 */
package de.pritatia.filigranefrisen.client;

import de.pritatia.filigranefrisen.client.fxml.FXMLController;
import de.pritatia.filigranefrisen.client.fxml.FXMLScreen;
import de.pritatia.filigranefrisen.client.listener.ErrorListener;
import de.pritatia.filigranefrisen.client.listener.chat.ReceivedChatListener;
import de.pritatia.filigranefrisen.client.listener.connection.AliveListener;
import de.pritatia.filigranefrisen.client.listener.connection.HelloClientListener;
import de.pritatia.filigranefrisen.client.listener.connection.WelcomeListener;
import de.pritatia.filigranefrisen.client.listener.effect.MovementListener;
import de.pritatia.filigranefrisen.client.listener.effect.PlayerTurningListener;
import de.pritatia.filigranefrisen.client.listener.game.ActivePhaseListener;
import de.pritatia.filigranefrisen.client.listener.game.BuyUpgradeListener;
import de.pritatia.filigranefrisen.client.listener.game.CheckPointListener;
import de.pritatia.filigranefrisen.client.listener.game.CurrentCardsListener;
import de.pritatia.filigranefrisen.client.listener.game.CurrentPlayerListener;
import de.pritatia.filigranefrisen.client.listener.game.EnergyCubeListener;
import de.pritatia.filigranefrisen.client.listener.game.ExchangeShopListener;
import de.pritatia.filigranefrisen.client.listener.game.RefillShopListener;
import de.pritatia.filigranefrisen.client.listener.game.StartingPointTakenListener;
import de.pritatia.filigranefrisen.client.listener.game.TimerEndedListener;
import de.pritatia.filigranefrisen.client.listener.game.TimerStartedListener;
import de.pritatia.filigranefrisen.client.listener.game.YourCardsListener;
import de.pritatia.filigranefrisen.client.listener.lobby.GameStartedListener;
import de.pritatia.filigranefrisen.client.listener.lobby.PlayerAddedListener;
import de.pritatia.filigranefrisen.client.listener.lobby.PlayerStatusListener;
import de.pritatia.filigranefrisen.client.listener.lobby.SelectMapListener;
import de.pritatia.filigranefrisen.client.viewmodels.GameStageController;
import de.pritatia.filigranefrisen.client.viewmodels.LobbyStageController;
import de.pritatia.filigranefrisen.client.viewmodels.LoginController;
import de.pritatia.filigranefrisen.client.viewmodels.PlayerMatController;
import de.pritatia.filigranefrisen.protocol.Protocol;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

    /**
     * Set at the start of init, so getInstance returns null until JavaFX has called init.
     */
    private static Main instance;
    private Client client;
    private Stage stage;

    private FXMLScreen<LoginController> loginScreen;
    private FXMLScreen<LobbyStageController> lobbyScreen;
    private FXMLScreen<GameStageController> gameScreen;
    private FXMLScreen<PlayerMatController> matScreen;

    @Override
    public void init() throws IOException {
        instance = this;
        // Packet types are registered before any listener so that listeners can be bound to known
        // packets.
        Protocol protocol = Protocol.getInstance();
        protocol.registerPackets();

        // Screens are loaded before listeners are registered because the chat listeners below take
        // the controllers of the lobby and game screens.
        loginScreen = createScreen("Login");
        lobbyScreen = createScreen("LobbyStage");
        gameScreen = createScreen("GameStage");
        matScreen = createScreen("PlayerMat");
        try {

            protocol.registerListener(new ErrorListener());
            protocol.registerListener(new AliveListener());
            protocol.registerListener(new HelloClientListener());

            // If the connection fails, the listeners below are never registered. The stack trace
            // is printed and the exception leaves init, which aborts the launch.
            client = new Client();
            // These listeners take the Client, so they can only be created after the connection
            // exists.
            protocol.registerListener(new WelcomeListener(client));
            protocol.registerListener(new PlayerAddedListener(client));
            protocol.registerListener(new SelectMapListener());
            protocol.registerListener(new PlayerStatusListener());
            // One chat listener per screen, each appending to its own screen's chat controller.
            protocol.registerListener(new ReceivedChatListener(lobbyScreen.getController().getChatController()));
            protocol.registerListener(new ReceivedChatListener(gameScreen.getController().getChatController()));
            protocol.registerListener(new ActivePhaseListener());
            protocol.registerListener(new GameStartedListener());
            protocol.registerListener(new StartingPointTakenListener());
            protocol.registerListener(new TimerStartedListener());
            protocol.registerListener(new TimerEndedListener());
            protocol.registerListener(new YourCardsListener());
            protocol.registerListener(new CurrentCardsListener());
            protocol.registerListener(new CurrentPlayerListener());
            protocol.registerListener(new MovementListener());
            protocol.registerListener(new PlayerTurningListener());
            protocol.registerListener(new EnergyCubeListener());
            protocol.registerListener(new CheckPointListener());
            protocol.registerListener(new RefillShopListener());
            protocol.registerListener(new ExchangeShopListener());
            protocol.registerListener(new BuyUpgradeListener());

        } catch (IOException exception) {
            exception.printStackTrace();
            throw exception;
        }
    }

    @Override
    public void start(Stage stage) {
        this.stage = stage;
        // The lobby, game and mat scenes are only built here; later code switches the stage to
        // them through the getters.
        this.stage.setScene(loginScreen.getScene());
        this.stage.show();
    }

    private <T extends FXMLController> FXMLScreen<T> createScreen(String screenName) throws IOException {
        // Looks up "<screenName>.fxml" at the classpath root, for example "Login.fxml"; load
        // throws IOException if it is missing, which aborts init.
        FXMLLoader fxmlLoader = new FXMLLoader(getClass().getClassLoader().getResource(screenName + ".fxml"));
        Parent result = fxmlLoader.load();
        T controller = fxmlLoader.getController();

        // The static Main reference is shared by all controllers, so each call stores the same
        // instance again; it is set only after the first load has returned.
        FXMLController.setMain(this);

        // Every screen uses a fixed 1780 by 720 scene size.
        Scene scene = new Scene(result, 1780, 720);
        return new FXMLScreen<>(scene, controller);
    }

    public Client getClient() {
        return client;
    }

    public Stage getStage() {
        return stage;
    }

    public FXMLScreen<LoginController> getLoginScreen() {
        return loginScreen;
    }

    public FXMLScreen<LobbyStageController> getLobbyScreen() {
        return lobbyScreen;
    }

    public FXMLScreen<GameStageController> getGameScreen() {
        return gameScreen;
    }

    public FXMLScreen<PlayerMatController> getMatScreen() {
        return matScreen;
    }

    /**
     * Gives other classes access to the running application, but only after init has run.
     */
    public static Main getInstance() {
        return instance;
    }

    public static void main(String[] args) {
        launch(args);
    }
}
