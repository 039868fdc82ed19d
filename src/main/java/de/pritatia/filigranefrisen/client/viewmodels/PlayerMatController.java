package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.Card;
import de.pritatia.filigranefrisen.client.fxml.FXMLController;
import de.pritatia.filigranefrisen.client.model.GameModel;
import de.pritatia.filigranefrisen.client.model.LoginModel;
import de.pritatia.filigranefrisen.client.model.Player;
import de.pritatia.filigranefrisen.client.model.PlayerModel;
import de.pritatia.filigranefrisen.client.util.ImageConverter;
import de.pritatia.filigranefrisen.protocol.packet.packets.card.PlayCardPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.SelectedCardPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.BuyUpgradePacket;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlayerMatController extends FXMLController
{
    private final Logger logger = LogManager.getLogger(PlayerMatController.class);
    @FXML public ImageView energyBarImg;
    public ImageView tokensImg;
    public Label tokenAmount;
    public Text timer;
    public Label chooseCardsLabel;
    public Label announcementLabel;
    public HBox PlayerIcons;
    public ImageView upgradeCard1;
    public ImageView upgradeCard2;
    public ImageView upgradeCard3;
    public ImageView upgradeCard4;
    public ImageView upgradeCard5;
    public HBox upgradeShop;
    @FXML private Button playCurrentRegisterButton;
    @FXML private HBox programmingCards;
    @FXML private GridPane playerMat;
    @FXML private HBox playerIcons;
    @FXML private ImageView chosenRobotFigur;
    @FXML private ImageView TimerIcon;
    @FXML private Label EnergyBankLabel;
    @FXML private ImageView EnergyBank;
    @FXML private HBox playerDrawDiscardCards;
    @FXML private HBox playerUpdates;
    @FXML private HBox playerHand;
    @FXML private ImageView drawImage1;
    @FXML private ImageView drawImage2;
    @FXML private ImageView drawImage3;
    @FXML private ImageView drawImage4;
    @FXML private ImageView drawImage5;
    @FXML private ImageView drawImage6;
    @FXML private ImageView drawImage7;
    @FXML private ImageView drawImage8;
    @FXML private ImageView drawImage9;
    @FXML private HBox playerRegister;
    @FXML private ImageView registerCard1;
    @FXML private ImageView registerCard2;
    @FXML private ImageView registerCard3;
    @FXML private ImageView registerCard4;
    @FXML private ImageView registerCard5;
    @FXML private ImageView energyCube1;
    @FXML private ImageView energyCube2;
    @FXML private ImageView energyCube3;
    @FXML private ImageView energyCube4;
    @FXML private ImageView energyCube5;
    @FXML private ImageView energyCube6;
    @FXML private ImageView energyCube7;
    @FXML private ImageView energyCube8;
    @FXML private ImageView energyCube9;
    @FXML private ImageView energyCube10;
    private PlayerModel playerModel;
    private LoginModel loginModel;
    private GameModel gameModel;
    private ArrayList<ImageView> drawnCards;
    private ArrayList<ImageView> registerCards;
    private ArrayList<ImageView> upgradeCards;
    @FXML
    private ImageView drawnCardImageView;
    private int cardCounter = 0;
    private int upgradeCounter = 0;
    private int energyCounter = 5;

    public void initialize(){
        this.playerModel = PlayerModel.getInstance(); //Initializes PlayerModel
        this.loginModel = LoginModel.getInstance(); //Initializes LoginModel
        this.gameModel = GameModel.getInstance(); //Initializes GameModel
        this.drawnCards = new ArrayList<>(); //List of the image views of the drawn cards
        this.registerCards = new ArrayList<>(); //List of the image views of the register cards
        this.upgradeCards = new ArrayList<>(); //List of the image views of the upgrade shop cards
        //Puts all the different image views of the drawn cards into an arraylist
        this.drawnCards.add(drawImage1); this.drawnCards.add(drawImage2); this.drawnCards.add(drawImage3);
        this.drawnCards.add(drawImage4); this.drawnCards.add(drawImage5); this.drawnCards.add(drawImage6);
        this.drawnCards.add(drawImage7); this.drawnCards.add(drawImage8); this.drawnCards.add(drawImage9);
        //Puts all the different image views of the register cards into an arraylist
        this.registerCards.add(registerCard1); this.registerCards.add(registerCard2); this.registerCards.add(registerCard3);
        this.registerCards.add(registerCard4); this.registerCards.add(registerCard5);
        //Puts all the different image views of the upgrade shop cards into an arraylist
        this.upgradeCards.add(upgradeCard1); this.upgradeCards.add(upgradeCard2); this.upgradeCards.add(upgradeCard3);
        this.upgradeCards.add(upgradeCard4); this.upgradeCards.add(upgradeCard5);
        // The three listeners are attached after the lists are filled, because the energy and
        // token listeners use the FXML views once the player list changes.
        this.RobotImage();
        this.energyReserve();
        this.getTokenAmount();
        // The bindings are bidirectional, so writing to these UI properties also writes back into
        // GameModel.
        this.timer.textProperty().bindBidirectional(this.gameModel.getClockTimeProperty());
        this.timer.visibleProperty().bindBidirectional(this.gameModel.getClockTimeVisibleProperty());
        this.announcementLabel.textProperty().bindBidirectional(this.gameModel.getAnnouncementTextProperty());
        this.announcementLabel.visibleProperty().bindBidirectional(this.gameModel.getAnnouncementVisibleProperty());
        this.playCurrentRegisterButton.visibleProperty().bindBidirectional(this.gameModel.getPlayCurrentRegisterVisibleProperty());
    }

    /**
     * Sets the robot image of client player to the table image view
     */
    public void RobotImage(){
        // Every change to the player list reloads the robot image and shows the starting-position
        // announcement again.
        ChangeListener listener = new ChangeListener() {
            @Override
            public void changed(ObservableValue observableValue, Object o, Object t1) {
                Platform.runLater(() -> {
                // getLocalPlayer() is used without a null check, so the local player must exist
                // before the player list first changes.
                final Player localPlayer = playerModel.getLocalPlayer();
                final Image robot = localPlayer.getFigureImage().getImage();
                chosenRobotFigur.setImage(robot);
                gameModel.showAnnouncementLabel("Please choose a starting position by clicking on the map!");
                });
            }
        };
        this.playerModel.getPlayerListProperty().addListener(listener);
    }

    /**
     * Set the players programming cards into hbox of player mat
     * @param cards Cards the player must place in programming deck
     */
    public void setCards(List<String> cards) {
        // Scene nodes may only be changed on the JavaFX application thread, so the reset is queued
        // rather than run directly.
        Platform.runLater(() -> {
            //Resets the card counter
        this.cardCounter = 0;
        //Clears all cards out of programming deck
        this.programmingCards.getChildren().clear();
        //Clears all card images in the register
        for (ImageView registerCard : this.registerCards) {
            registerCard.setImage(null);
        }
        });
        // Images are built on the calling thread; only adding them to the scene needs the JavaFX
        // thread.
        List<ImageView> imageViews = cards.stream()
                .map(cardName -> {
                    ImageView imageView = new ImageView();
                    // The extension is upper-case .PNG, and resource lookup inside a jar matches
                    // case exactly, so the card name must match the file name exactly.
                    try (InputStream inputStream = ImageConverter.class.getResourceAsStream("/ProgrammingCardsImg/" + cardName + ".PNG")) {
                        if (inputStream == null) //if inputStream is null, that means the image couldn't be found
                            throw new RuntimeException("Failed to get image " + cardName);
                        imageView.setImage(new Image(inputStream));
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                    imageView.setFitHeight(100);
                    imageView.setFitWidth(80);
                    // The click handler captures the card name, so the name sent to the server
                    // does not depend on the view's image, which is cleared once chosen.
                    imageView.setOnMouseClicked(mouseEvent -> this.cardChosen(mouseEvent,cardName));
                    return imageView;
                }).collect(Collectors.toList());
        // Platform.runLater runs tasks in submission order, so these views are always added after
        // the clearing task above has emptied the deck.
        Platform.runLater(() -> {
            this.programmingCards.getChildren().addAll(imageViews);
        });

    }

    /**
     * Sets the players UpgradeCards
     * @param upgrades Cards the player must place in Upgrade shop deck
     */
    public void setUpgrades(List<String> upgrades) {
        List<ImageView> imageViews = upgrades.stream()
                .map(upgradeName -> {
                    ImageView imageView = new ImageView();
                    try (InputStream inputStream = ImageConverter.class.getResourceAsStream("/UpgradeCardsImg/" + upgradeName + ".PNG")) {
                        if (inputStream == null) //if inputStream is null, that means the image couldn't be found
                            throw new RuntimeException("Failed to get image " + upgradeName);
                        imageView.setImage(new Image(inputStream));
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                    imageView.setFitHeight(100);
                    imageView.setFitWidth(70);
                    imageView.setOnMouseClicked(mouseEvent -> this.buyUpgrade(mouseEvent,upgradeName));
                    return imageView;
                }).collect(Collectors.toList());
        Platform.runLater(() -> {
            // A new shop starts a new upgrade phase, in which one more upgrade may be bought.
            this.upgradeCounter = 0;
            this.upgradeShop.getChildren().addAll(imageViews);
        });
    }

    /**
     * Sets all the new cards into the respective hbox view
     */
    public void startNewRound() {
        // This method changes scene nodes without Platform.runLater, so it must be called on the
        // JavaFX application thread.
        for (ImageView registerCard : this.registerCards) {
            registerCard.setImage(null);
        }
        List<String> programmingCards = Card.getProgrammingCards();
        // Names are placed by index into the nine drawn-card views, so a list longer than nine
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < programmingCards.size(); i++) {
            String cardName = programmingCards.get(i);
            Card programmingCard = new Card(cardName);
            this.drawnCards.get(i).setImage(programmingCard.getImage());
        }
    }

    public void startUpgradePhase() {

    }

    /**
     * Clears the upgrade shop views and loads the images of the upgrade cards
     */
    public void refillUpgradeShop() {
        for (ImageView upgradeCard : this.upgradeCards) {
            upgradeCard.setImage(null);
        }
        List<String> upgradeCards = Card.getUpgradeCardsNames();
        // Names are written by index into the five upgrade views, so the first five names fill them.
        for (int i = 0; i < this.upgradeCards.size(); i++) {
            String cardName = upgradeCards.get(i);
            Card upgradeCard = new Card(cardName);
            this.upgradeCards.get(i).setImage(upgradeCard.getImage());
        }
    }

    /**
     * Replaces the cards shown in the upgrade shop with the given ones
     * @param upgrades Cards the upgrade shop shows from now on
     */
    public void exchangeShop(List<String> upgrades) {
        // Queued before the views that setUpgrades adds, so the old cards are gone first.
        Platform.runLater(() -> this.upgradeShop.getChildren().clear());
        this.setUpgrades(upgrades);
    }

    public void buyUpgrade(MouseEvent mouseEvent, String cardName){
        if (mouseEvent.getSource() != null) { //if the source of the mouse action isn't null and so something has been clicked
            // Only one upgrade can be bought, and it always goes into the first upgrade slot,
            // index 0.
            if (this.upgradeCounter < 1) { //and the counter variable is less than 1 and so no upgrade has been chosen yet
                if (mouseEvent.getSource() instanceof ImageView) { //and the thing that has been clicked on is an image view
                    ImageView chosenUpgrade = (ImageView) mouseEvent.getSource(); //sets the chosen card as a image view
                    this.upgradeCards.get(this.upgradeCounter).setImage(chosenUpgrade.getImage()); //sets image of chosen card to the next free upgrade slot
                    this.upgradeCounter++; //counter variable is raised since the number of choosen cards gets higher
                    chosenUpgrade.setImage(null); //image of the chosen card gets removed out of the deck
                    this.upgradeShop.getChildren().remove(chosenUpgrade); //and the bought card leaves the shop
                    // The second argument of BuyUpgradePacket is always true here.
                    main.getClient().getChannelHandler().sendPacket(new BuyUpgradePacket(cardName, true));
                }
            } else {
                logger.info("You are not allowed to choose more than 1 upgrade card!");
                this.gameModel.showAnnouncementLabel("You are not allowed to choose more than 1 upgrade!");
            }
        }

    }

    public void cardChosen(MouseEvent mouseEvent, String cardName){
        if (mouseEvent.getSource() != null) { //if the source of the mouse action isn't null and so something has been clicked
            // Once five cards are placed, any further click only shows the announcement and sends
            // nothing.
            if (this.cardCounter < 5) { //and the counter variable is less than 5 and so another card can be chosen
                if (mouseEvent.getSource() instanceof ImageView) { //and the thing that has been clicked on is an image view
                    ImageView chosenCard = (ImageView) mouseEvent.getSource(); //sets the chosen card as a image view
                    // cardCounter is the index of the next free register slot, from 0 to 4; the
                    // check above keeps it from reaching registerCards.size() of 5.
                    this.registerCards.get(this.cardCounter).setImage(chosenCard.getImage()); //sets image of chosen card to the next free card in the register
                    this.cardCounter++; //counter variable is raised since the number of choosen cards gets higher
                    chosenCard.setImage(null); //image of the chosen card gets removed out of the deck
                    // The counter is sent after the increment, so the register number is 1-based:
                    // the first chosen card sends 1, the fifth sends 5.
                    main.getClient().getChannelHandler().sendPacket(new SelectedCardPacket(cardName, this.cardCounter));
                }
            } else {
                logger.info("You are not allowed to choose more than 5 programming cards!");
                this.gameModel.showAnnouncementLabel("You are not allowed to choose more than 5 cards!");
            }
        }
    }

    public void energyReserve(){
        ChangeListener listener = new ChangeListener() {
            @Override
            public void changed(ObservableValue observableValue, Object o, Object t1) {
                // The listener may fire from any thread, so the cube update is moved onto the
                // JavaFX application thread.
                Platform.runLater(() -> {
                    Player localPlayer = playerModel.getLocalPlayer();
                    // Added once to the local player's energy, so the cubes follow it too.
                    localPlayer.getEnergyProperty().removeListener(this);
                    localPlayer.getEnergyProperty().addListener(this);
                    // Energy 1 to 10 shows that many cubes from the left, e.g. energy 3 shows
                    // cubes 1 to 3 and hides 4 to 10. Any other value, including 0, a negative
                    // number or more than 10, falls to default and hides all ten.
                    switch (localPlayer.getEnergy()){
                        default:
                            List<ImageView> cubesAbove0 = Arrays.asList(energyCube1, energyCube2, energyCube3, energyCube4,
                                    energyCube5, energyCube6, energyCube7, energyCube8, energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove0) {
                                imageView.setVisible(false);
                            }
                            break;
                        case 1:
                            List<ImageView> cubesAbove1 = Arrays.asList(energyCube2, energyCube3, energyCube4, energyCube5,
                                    energyCube6, energyCube7, energyCube8, energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove1) {
                                imageView.setVisible(false);
                            }
                            energyCube1.setVisible(true);
                            break;
                        case 2:
                            List<ImageView> cubesAbove2 = Arrays.asList(energyCube3, energyCube4, energyCube5, energyCube6,
                                    energyCube7, energyCube8, energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove2) {
                                imageView.setVisible(false);
                            }
                            List<ImageView> cubesUpTo2 = Arrays.asList(energyCube1, energyCube2);
                            for (ImageView imageView : cubesUpTo2) {
                                imageView.setVisible(true);
                            }
                            break;
                        case 3:
                            List<ImageView> cubesAbove3 = Arrays.asList(energyCube4, energyCube5, energyCube6, energyCube7,
                                    energyCube8, energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove3) {
                                imageView.setVisible(false);
                            }
                            List<ImageView> cubesUpTo3 = Arrays.asList(energyCube1, energyCube2, energyCube3);
                            for (ImageView imageView : cubesUpTo3) {
                                imageView.setVisible(true);
                            }
                            break;
                        case 4:
                            List<ImageView> cubesAbove4 = Arrays.asList(energyCube5, energyCube6, energyCube7, energyCube8,
                                    energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove4) {
                                imageView.setVisible(false);
                            }
                            List<ImageView> cubesUpTo4 = Arrays.asList(energyCube1, energyCube2, energyCube3, energyCube4);
                            for (ImageView imageView : cubesUpTo4) {
                                imageView.setVisible(true);
                            }
                            break;
                        case 5:
                            List<ImageView> cubesAbove5 = Arrays.asList(energyCube6, energyCube7, energyCube8, energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove5) {
                                imageView.setVisible(false);
                            }
                            List<ImageView> cubesUpTo5 = Arrays.asList(energyCube1, energyCube2, energyCube3, energyCube4, energyCube5);
                            for (ImageView imageView : cubesUpTo5) {
                                imageView.setVisible(true);
                            }
                            break;
                        case 6:
                            List<ImageView> cubesAbove6 = Arrays.asList(energyCube7, energyCube8, energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove6) {
                                imageView.setVisible(false);
                            }
                            List<ImageView> cubesUpTo6 = Arrays.asList(energyCube1, energyCube2, energyCube3, energyCube4,
                                    energyCube5, energyCube6);
                            for (ImageView imageView : cubesUpTo6) {
                                imageView.setVisible(true);
                            }
                            break;
                        case 7:
                            List<ImageView> cubesAbove7 = Arrays.asList(energyCube8, energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove7) {
                                imageView.setVisible(false);
                            }
                            List<ImageView> cubesUpTo7 = Arrays.asList(energyCube1, energyCube2, energyCube3, energyCube4,
                                    energyCube5, energyCube6, energyCube7);
                            for (ImageView imageView : cubesUpTo7) {
                                imageView.setVisible(true);
                            }
                            break;
                        case 8:
                            List<ImageView> cubesAbove8 = Arrays.asList(energyCube9, energyCube10);
                            for (ImageView imageView : cubesAbove8) {
                                imageView.setVisible(false);
                            }
                            List<ImageView> cubesUpTo8 = Arrays.asList(energyCube1, energyCube2, energyCube3, energyCube4,
                                    energyCube5, energyCube6, energyCube7, energyCube8);
                            for (ImageView imageView : cubesUpTo8) {
                                imageView.setVisible(true);
                            }
                            break;
                        case 9:
                            energyCube10.setVisible(false);
                            List<ImageView> cubesUpTo9 = Arrays.asList(energyCube1, energyCube2, energyCube3, energyCube4,
                                    energyCube5, energyCube6, energyCube7, energyCube8, energyCube9);
                            for (ImageView imageView : cubesUpTo9) {
                                imageView.setVisible(true);
                            }
                            break;
                        case 10:
                            List<ImageView> cubesUpTo10 = Arrays.asList(energyCube1, energyCube2, energyCube3, energyCube4,
                                    energyCube5, energyCube6, energyCube7, energyCube8, energyCube9, energyCube10);
                            for (ImageView imageView : cubesUpTo10) {
                                imageView.setVisible(true);
                            }
                            break;
                    }
                });
            }
        };
        // This listener fires on every change to the player list and to the local player's energy,
        // and redraws all cubes each time.
        this.playerModel.getPlayerListProperty().addListener(listener);
    }

    public void getTokenAmount(){
        ChangeListener listener = new ChangeListener() {
            @Override
            public void changed(ObservableValue observableValue, Object o, Object t1) {
                Platform.runLater(() -> {
                    Player localPlayer = playerModel.getLocalPlayer();
                    // Added once to the local player's checkpoint count, so the label follows it.
                    localPlayer.getCheckPointProperty().removeListener(this);
                    localPlayer.getCheckPointProperty().addListener(this);
                    // Only checkpoint numbers 0 to 6 set the label; any other value leaves the
                    // previous text unchanged.
                    switch (localPlayer.getCheckPointNumber()) {
                        case 0:
                            tokenAmount.setText("0");
                            break;
                        case 1:
                            tokenAmount.setText("1");
                            break;
                        case 2:
                            tokenAmount.setText("2");
                            break;
                        case 3:
                            tokenAmount.setText("3");
                            break;
                        case 4:
                            tokenAmount.setText("4");
                            break;
                        case 5:
                            tokenAmount.setText("5");
                            break;
                        case 6:
                            tokenAmount.setText("6");
                            break;
                    }
                });
            }
        };
        // Like the energy display, this is refreshed on every change to the player list and to the
        // local player's checkpoint count.
        this.playerModel.getPlayerListProperty().addListener(listener);
    }

    public void playCurrentRegister(ActionEvent actionEvent) {
        main.getClient().getChannelHandler().sendPacket(new PlayCardPacket(this.playerModel.getLocalPlayer().getCurrentCard()));
        // Setting the model property also hides the button through the bidirectional binding made
        // in initialize.
        this.gameModel.getPlayCurrentRegisterVisibleProperty().setValue(false);
    }
}
