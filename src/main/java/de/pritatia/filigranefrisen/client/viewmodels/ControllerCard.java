/*
 * Shows cards dealt from three shuffled decks in a card window. FXMLLoader runs initialize after
 * injecting the @FXML views; it builds and shuffles the upgrade, special and programming decks and
 * gathers each group's four views into a list in slot order. nextCardButtonPushed then reads the
 * clicked node's id, deals four cards from the matching deck and puts card i into slot i of the
 * matching list. Upgrade cards go to the active views. giveCards opens a separate 870 by 350
 * window loaded from Cards.fxml.
 */
package de.pritatia.filigranefrisen.client.viewmodels;

import de.pritatia.filigranefrisen.client.Card;
import de.pritatia.filigranefrisen.client.ProgrammingDeckOfCards;
import de.pritatia.filigranefrisen.client.SpecialPDeckOfCards;
import de.pritatia.filigranefrisen.client.UpgradeDeckOfCards;

import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * Controller for the card views.
 *
 */
public class ControllerCard implements Initializable {

    private final Logger logger = LogManager.getLogger(ControllerCard.class);

    //initialize deck of cards
    private UpgradeDeckOfCards upgradeDeckSet;
    private SpecialPDeckOfCards specialDeckSet;
    private ProgrammingDeckOfCards programmingDeckSet;



    //active card ImageViews in an ArrayList
    private ArrayList<ImageView> activeCards;
    /**
     * These names must equal the fx:id values in the FXML for injection to fill them. They are
     * used only through the lists built in initialize.
     */
    @FXML
    private ImageView FirstActiveCard;

    @FXML
    private ImageView SecondActiveCard;

    @FXML
    private ImageView ThirdActiveCard;

    @FXML
    private ImageView FourthActiveCard;


    //special card ImageViews in an ArrayList
    private ArrayList<ImageView> specialCards;
    @FXML
    private ImageView FirstSpecialCard;

    @FXML
    private ImageView SecondSpecialCard;

    @FXML
    private ImageView ThirdSpecialCard;

    @FXML
    private ImageView FourthSpecialCard;


    //programming card ImageViews in an ArrayList
    private ArrayList<ImageView> programmingCards;
    @FXML
    private ImageView FirstProgrammingCard;

    @FXML
    private ImageView SecondProgrammingCard;

    @FXML
    private ImageView ThirdProgrammingCard;

    @FXML
    private ImageView FourthProgrammingCard;

    /**
     * Opens card window.
     *
     * @throws Exception
     */
    @FXML
    public void giveCards(ActionEvent event) throws Exception{
        // getResource resolves Cards.fxml next to this class. Each call makes a new Stage, so
        // several card windows can be open at once.
        Parent root = FXMLLoader.load(getClass().getResource("Cards.fxml"));
        Stage primaryStage = new Stage();
        primaryStage.setTitle("Cards");
        primaryStage.setScene(new Scene(root, 870, 350));
        primaryStage.show();
    }

    /**
     * Initializes the card decks and active/program card containers.
     */
    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        //important cards
        upgradeDeckSet = new UpgradeDeckOfCards();
        upgradeDeckSet.shuffle();
        specialDeckSet = new SpecialPDeckOfCards();
        specialDeckSet.shuffle();

        //program cards
        programmingDeckSet = new ProgrammingDeckOfCards();
        programmingDeckSet.shuffle();

        //ArrayLists that hold the respective imageViews
        activeCards=new ArrayList<>();
        // The add order sets the slot: deal i in nextCardButtonPushed goes to index i, so the
        // First view gets the first card dealt.
        activeCards.add(FirstActiveCard);
        activeCards.add(SecondActiveCard);
        activeCards.add(ThirdActiveCard);
        activeCards.add(FourthActiveCard);

        specialCards=new ArrayList<>();
        specialCards.add(FirstSpecialCard);
        specialCards.add(SecondSpecialCard);
        specialCards.add(ThirdSpecialCard);
        specialCards.add(FourthSpecialCard);

        programmingCards=new ArrayList<>();
        programmingCards.add(FirstProgrammingCard);
        programmingCards.add(SecondProgrammingCard);
        programmingCards.add(ThirdProgrammingCard);
        programmingCards.add(FourthProgrammingCard);
    }

    /**
     *
     * Deals four cards from the deck of the pushed button into the respective imageViews.
     * Logs a message when the deck has no more cards.
     * If button name does not match deck name, throw Exception.
     *
     */
    public void nextCardButtonPushed(MouseEvent mouseEvent) {
        // The id of the node hit by the pick result chooses the deck. It is compared
        // case-sensitively against UpgradeDeck, specialDeck and programmingDeck.
        String buttonName = mouseEvent.getPickResult().getIntersectedNode().getId();
        for (int i = 0; i < 4; i++) {

            Card topCard;

            if(buttonName.equals("UpgradeDeck")){
                topCard = upgradeDeckSet.dealTopCard();
            }
            else if(buttonName.equals("specialDeck")){
                topCard = specialDeckSet.dealTopCard();
            }
            else if(buttonName.equals("programmingDeck")){
                topCard = programmingDeckSet.dealTopCard();
            }
            else{
                // Any other id throws on the first pass, before any card is dealt.
                throw new IllegalArgumentException("This is a wrong button");
            }

            // A null top card leaves that slot's old image in place. For example, with two cards
            // left and dealTopCard returning null once the deck is empty, slots 0 and 1 change,
            // slots 2 and 3 keep theirs, and two log lines are written.
            if (topCard != null) {
                Image myImage = topCard.getImage();
                // The id is checked a second time to pick the view list that slot i belongs to.
                if(buttonName.equals("UpgradeDeck")){
                    ImageView activeCard = activeCards.get(i);
                    activeCard.setImage(myImage);
                }else if (buttonName.equals("specialDeck")){
                    ImageView specialCard = specialCards.get(i);
                    specialCard.setImage(myImage);
                }else if (buttonName.equals("programmingDeck")){
                    ImageView programmingCard = programmingCards.get(i);
                    programmingCard.setImage(myImage);
                }
            }
            else {
                logger.info("Sorry no more cards in the deck!");
            }
        }
    }
}
