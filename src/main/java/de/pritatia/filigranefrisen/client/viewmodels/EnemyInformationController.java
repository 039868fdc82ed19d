/*
 * Shows a robot image, five register card views, a checkpoint label and an energy label for each
 * player other than the local one, filled by slot. initialize groups the injected views into lists
 * indexed by slot, hides the labels and cards, and then has RobotImage attach a listener to the
 * shared PlayerModel player list. On each list change, run later on the JavaFX Application Thread,
 * that listener fills one slot per non-local player in list order and hooks energy and checkpoint
 * listeners onto every player. Those listeners call UpdateEnergyCube and UpdateCheckPointer, which
 * walk the list with the same slot counting, so each label matches the robot shown beside it.
 */
package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.fxml.FXMLController;
import de.pritatia.filigranefrisen.client.model.LoginModel;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;

import java.util.ArrayList;

import javafx.application.Platform;
import javafx.beans.property.ListProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;

/**
 * The EnemyInformationController will control the EnemyInformationMat frame.
 * <p>
 * It will listen to changes to the player list in the PlayerModel.
 * For every player other than the local one it shows the chosen robot, the register cards,
 * the checkpoint count and the energy.
 * <p>
 * This is done by setting listener on the ListProperty saved in the PlayerModel.
 */
public class EnemyInformationController extends FXMLController {

    /**
     * Public, so the FXML loader can fill these by fx:id. Enemy numbers 1 to 5 become index 0 to 4
     * in the slot lists built by initialize.
     */
    public GridPane EnemyMat;
    public HBox Enemy1Register;
    public ImageView Enemy1ChosenRobot;
    public ImageView Enemy1RegCard1;
    public ImageView Enemy1RegCard2;
    public ImageView Enemy1RegCard3;
    public ImageView Enemy1RegCard4;
    public ImageView Enemy1RegCard5;
    public HBox Enemy2Register;
    public ImageView Enemy2ChosenRobot;
    public ImageView Enemy2RegCard1;
    public ImageView Enemy2RegCard2;
    public ImageView Enemy2RegCard3;
    public ImageView Enemy2RegCard4;
    public ImageView Enemy2RegCard5;
    public HBox Enemy3Register;
    public ImageView Enemy3ChosenRobot;
    public ImageView Enemy3RegCard1;
    public ImageView Enemy3RegCard2;
    public ImageView Enemy3RegCard3;
    public ImageView Enemy3RegCard4;
    public ImageView Enemy3RegCard5;
    public HBox Enemy4Register;
    public ImageView Enemy4ChosenRobot;
    public ImageView Enemy4RegCard1;
    public ImageView Enemy4RegCard2;
    public ImageView Enemy4RegCard3;
    public ImageView Enemy4RegCard4;
    public ImageView Enemy4RegCard5;
    public HBox Enemy5Register;
    public ImageView Enemy5ChosenRobot;
    public ImageView Enemy5RegCard1;
    public ImageView Enemy5RegCard2;
    public ImageView Enemy5RegCard3;
    public ImageView Enemy5RegCard4;
    public ImageView Enemy5RegCard5;
    public Label Enemy1TokensL;
    public Label Enemy2TokensL;
    public Label Enemy3TokensL;
    public Label Enemy4TokensL;
    public Label Enemy5TokensL;

    public Label Enemy1Energy;
    public Label Enemy2Energy;
    public Label Enemy3Energy;
    public Label Enemy4Energy;
    public Label Enemy5Energy;

    /**
     * Slot lists: index i belongs to the i-th player in the player list that is not the local
     * player, so every slot list must stay in Enemy1 to Enemy5 order.
     */
    private ArrayList<Label> CheckPointLabels;
    private ArrayList<ImageView> EnemyChosenRobots;
    public HBox Enemy1Icons;

    public ImageView Enemy1Tokens;
    public HBox Enemy2Icons;

    public ImageView Enemy2Tokens;
    public HBox Enemy3Icons;
    public ImageView Enemy3Tokens;
    public HBox Enemy4Icons;
    public ImageView Enemy4Tokens;
    public HBox Enemy5Icons;
    public ImageView Enemy5Tokens;
    private ArrayList<ImageView> Enemy1RegisterCards;

    private ArrayList<ImageView> Enemy2RegisterCards;
    private ArrayList<ImageView> Enemy3RegisterCards;
    private ArrayList<ImageView> Enemy4RegisterCards;
    private ArrayList<ImageView> Enemy5RegisterCards;
    /**
     * One inner list of five card views per slot, in the same slot order as the other lists.
     */
    private ArrayList<ArrayList<ImageView>> EnemyRegisters;
    private ArrayList<Label> EnergyLabels;
    private PlayerModel playerModel;
    private LoginModel loginModel;
    private ArrayList<ImageView> registerCards;

    private static EnemyInformationController instance;


    /**
     * Must run after the FXML views are injected, since every list here holds those views; a view
     * absent from the FXML would put null into a list and make the visibility loops below throw
     * NullPointerException.
     */
    public void initialize() {
        playerModel = PlayerModel.getInstance();
        loginModel = LoginModel.getInstance();

        registerCards = new ArrayList<>();
        registerCards.add(Enemy1RegCard1);
        registerCards.add(Enemy1RegCard2);
        registerCards.add(Enemy1RegCard3);
        registerCards.add(Enemy1RegCard4);
        registerCards.add(Enemy1RegCard5);


        EnemyChosenRobots = new ArrayList<>();
        EnemyChosenRobots.add(Enemy1ChosenRobot);
        EnemyChosenRobots.add(Enemy2ChosenRobot);
        EnemyChosenRobots.add(Enemy3ChosenRobot);
        EnemyChosenRobots.add(Enemy4ChosenRobot);
        EnemyChosenRobots.add(Enemy5ChosenRobot);

        Enemy1RegisterCards = new ArrayList<>();
        Enemy1RegisterCards.add(Enemy1RegCard1);
        Enemy1RegisterCards.add(Enemy1RegCard2);
        Enemy1RegisterCards.add(Enemy1RegCard3);
        Enemy1RegisterCards.add(Enemy1RegCard4);
        Enemy1RegisterCards.add(Enemy1RegCard5);

        Enemy2RegisterCards = new ArrayList<>();
        Enemy2RegisterCards.add(Enemy2RegCard1);
        Enemy2RegisterCards.add(Enemy2RegCard2);
        Enemy2RegisterCards.add(Enemy2RegCard3);
        Enemy2RegisterCards.add(Enemy2RegCard4);
        Enemy2RegisterCards.add(Enemy2RegCard5);

        Enemy3RegisterCards = new ArrayList<>();
        Enemy3RegisterCards.add(Enemy3RegCard1);
        Enemy3RegisterCards.add(Enemy3RegCard2);
        Enemy3RegisterCards.add(Enemy3RegCard3);
        Enemy3RegisterCards.add(Enemy3RegCard4);
        Enemy3RegisterCards.add(Enemy3RegCard5);

        Enemy4RegisterCards = new ArrayList<>();
        Enemy4RegisterCards.add(Enemy4RegCard1);
        Enemy4RegisterCards.add(Enemy4RegCard2);
        Enemy4RegisterCards.add(Enemy4RegCard3);
        Enemy4RegisterCards.add(Enemy4RegCard4);
        Enemy4RegisterCards.add(Enemy4RegCard5);

        Enemy5RegisterCards = new ArrayList<>();
        Enemy5RegisterCards.add(Enemy5RegCard1);
        Enemy5RegisterCards.add(Enemy5RegCard2);
        Enemy5RegisterCards.add(Enemy5RegCard3);
        Enemy5RegisterCards.add(Enemy5RegCard4);
        Enemy5RegisterCards.add(Enemy5RegCard5);

        EnemyRegisters = new ArrayList<>();
        EnemyRegisters.add(Enemy1RegisterCards);
        EnemyRegisters.add(Enemy2RegisterCards);
        EnemyRegisters.add(Enemy3RegisterCards);
        EnemyRegisters.add(Enemy4RegisterCards);
        EnemyRegisters.add(Enemy5RegisterCards);

        CheckPointLabels= new ArrayList<>();
        CheckPointLabels.add(Enemy1TokensL);
        CheckPointLabels.add(Enemy2TokensL);
        CheckPointLabels.add(Enemy3TokensL);
        CheckPointLabels.add(Enemy4TokensL);
        CheckPointLabels.add(Enemy5TokensL);

        // Checkpoint and energy labels start hidden; the player-list listener shows them slot by
        // slot, so unused slots stay blank.
        for(Label label: CheckPointLabels){
            label.setVisible(false);
        }

        EnergyLabels=new ArrayList<>();
        EnergyLabels.add(Enemy1Energy);
        EnergyLabels.add(Enemy2Energy);
        EnergyLabels.add(Enemy3Energy);
        EnergyLabels.add(Enemy4Energy);
        EnergyLabels.add(Enemy5Energy);

        for(Label energyLabel: EnergyLabels){
            energyLabel.setVisible(false);
        }
        // Enemy2's token icon is set visible explicitly; its label stays hidden, as the loop above
        // already left it.
        Enemy2Tokens.setVisible(true);
        Enemy2TokensL.setVisible(false);

        for(ArrayList<ImageView> RegisterList : EnemyRegisters){
            // registers stay hidden until a player takes the slot
            for(ImageView EnemyRegister : RegisterList){
                EnemyRegister.setVisible(false);
            }
        }

        // Registers the listeners last, after all slot lists exist, because the listeners index
        // into them.
        RobotImage();

    }

    /**
     * initialize calls this once. Each call creates new listener instances, so the remove-then-add
     * below only prevents duplicates of listeners from the same call; a second call would hook a
     * second set onto every player. Only changes after this point trigger the list listener, so
     * players already in the list are not shown until the next change.
     */
    public void RobotImage() {
        // Rewrites every energy label, not only the one for the player whose energy changed. The
        // labels are shown, so they are changed on the JavaFX Application Thread.
        ChangeListener energyListener = new ChangeListener() {
            @Override
            public void changed(ObservableValue observableValue, Object o, Object t1) {
                   Platform.runLater(() -> UpdateEnergyCube());
            }
        };
        ChangeListener checkPointListener = new ChangeListener() {
            @Override
            public void changed(ObservableValue observableValue, Object o, Object t1) {
                   Platform.runLater(() -> UpdateCheckPointer());
            }
        };
        ChangeListener listener = new ChangeListener() {
            @Override
            public void changed(ObservableValue observableValue, Object o, Object t1) {
                Platform.runLater(() -> {
                    // The slot counter i rises only for non-local players. Example: list [A,
                    // local, B] puts A in slot 0 and B in slot 1. With more than five non-local
                    // players, get(5) throws IndexOutOfBoundsException inside this runnable.
                    ListProperty<Player> otherPlayers=playerModel.getPlayerListProperty();
                    int i = 0;
                    Player localPlayer= playerModel.getLocalPlayer();



                    for(Player otherPlayer: otherPlayers){

                        // Also added for the local player; the update methods skip that player
                        // themselves. Removed first, so each player holds each listener once.
                        otherPlayer.getEnergyProperty().removeListener(energyListener);
                        otherPlayer.getEnergyProperty().addListener(energyListener);
                        otherPlayer.getCheckPointProperty().removeListener(checkPointListener);
                        otherPlayer.getCheckPointProperty().addListener(checkPointListener);
                      // Reference comparison: a player counts as local only if it is the very
                      // object the model returns as the local player.
                      if(otherPlayer!=localPlayer){

                        Image robot =otherPlayer.getFigureImage().getImage();
                        EnemyChosenRobots.get(i).setImage(robot);

                        ArrayList<ImageView> EnemyRegister=EnemyRegisters.get(i);
                        Label label=CheckPointLabels.get(i);
                        Label energyLabel=EnergyLabels.get(i);

                        // Only shows the views; the label text is written by the update methods,
                        // which run when an energy or checkpoint value changes, not here.
                        label.setVisible(true);
                        energyLabel.setVisible(true);

                        for(ImageView enemyCard : EnemyRegister){
                                enemyCard.setVisible(true);
                            }
                            i++;
                        }
                    }
                });
            }
        };
        // The list listener is the only entry point: the energy and checkpoint listeners are
        // attached from inside it, so nothing updates before the player list first changes.
        playerModel.getPlayerListProperty().addListener(listener);
    }


    /**
     * Writes each non-local player's checkpoint number into the label of the slot the list
     * listener gave that player, because both count slots the same way. It is called through
     * Platform.runLater, since it changes shown labels.
     */
    public void UpdateCheckPointer(){
        ListProperty<Player> allPlayers=playerModel.getPlayerListProperty();
        // we start at the first label
        int i = 0;
        // we go through all other Players and set each checkpoint label to the player's checkpoint number
        for(Player player: allPlayers){
            if(player!=playerModel.getLocalPlayer()){
                int checkPointNumber=player.getCheckPointNumber();
                CheckPointLabels.get(i).setText(String.valueOf(checkPointNumber));
                i++;
            }
        }
    }

    /**
     * Uses the same slot walk as UpdateCheckPointer but writes energy. With player list [A, local,
     * B] and B at 3 energy, the second label reads "3". Past five non-local players, get(5) throws
     * IndexOutOfBoundsException.
     */
    public void UpdateEnergyCube(){
        ListProperty<Player> allPlayers=playerModel.getPlayerListProperty();
        // we start at the first label
        int i = 0;
        // we go through all other Players and set each energy label to the player's energy
        for(Player player: allPlayers){
            if(player!=playerModel.getLocalPlayer()){
                int energyLevel=player.getEnergy();
                EnergyLabels.get(i).setText(String.valueOf(energyLevel));
                i++;
            }
        }
    }

}
