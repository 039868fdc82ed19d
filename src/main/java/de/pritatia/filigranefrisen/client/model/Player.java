/*
 * Represents one participant on the client: a fixed id, name and figure number, plus game values
 * exposed as JavaFX properties for the views. The constructor loads a 40 by 40 figure image from
 * the classpath by figure name. The energy and checkpoint setters update both the plain field and
 * its property, so either one can be read.
 */
package de.pritatia.filigranefrisen.client.model;

import de.pritatia.filigranefrisen.client.util.ImageConverter;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class Player {

    private final int clientId;
    private final String name;
    private final int figure;
    /**
     * Energy and checkpoint number are each kept twice, as an int and as a property; change them
     * only through their setters so both stay equal.
     */
    private int energy;
    private int checkPointNumber;

    private final BooleanProperty readyProperty;
    /**
     * Null until a location is set.
     */
    private final ObjectProperty<Location> locationProperty;
    private final IntegerProperty energyProperty;
    private final IntegerProperty checkPointProperty;

    private final ImageView figureImage;

    private String currentCard;
    private List<String> myCards;
    private List<String> myUpgrades;

    public Player(int clientId, String name, int figure) {
        this.clientId = clientId;
        this.name = name;
        this.figure = figure;
        // Every player starts with 5 energy and checkpoint 0, and the properties below are seeded
        // with the same values.
        this.energy = 5;
        this.checkPointNumber = 0;

        this.readyProperty = new SimpleBooleanProperty();
        this.locationProperty = new SimpleObjectProperty<>();
        this.energyProperty = new SimpleIntegerProperty(this.energy);
        this.checkPointProperty = new SimpleIntegerProperty(0);

        this.figureImage = new ImageView();
        // The path is built from the figure's enum name; for example, figure 2 gives
        // /images/Hammerbot.PNG, so the resource name must match the constant and the upper-case
        // extension.
        String filePath = "/images/" + Figure.fromId(figure).name() + ".PNG";
        // Try-with-resources closes the stream once the Image has read it; an IOException while
        // closing is only printed.
        try (InputStream inputStream = ImageConverter.class.getResourceAsStream(filePath)) {
            figureImage.setImage(new Image(inputStream));
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        figureImage.setFitWidth(40.0);
        figureImage.setFitHeight(40.0);
    }

    public int getClientId() {
        return clientId;
    }

    public String getName() {
        return name;
    }

    public int getFigure() {
        return figure;
    }

    public BooleanProperty getReadyProperty() {
        return readyProperty;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
        this.energyProperty.set(energy);
    }

    public int getEnergy() {
        return energy;
    }

    public IntegerProperty getEnergyProperty() {
        return energyProperty;
    }

    public void setCheckPointNumber(int checkPointNumber) {
        this.checkPointNumber = checkPointNumber;
        this.checkPointProperty.set(checkPointNumber);
    }

    public int getCheckPointNumber() {
        return checkPointNumber;
    }

    public IntegerProperty getCheckPointProperty() {
        return checkPointProperty;
    }

    public ObjectProperty<Location> locationProperty() {
        return locationProperty;
    }

    public ImageView getFigureImage() {
        return figureImage;
    }

    public void setMyCards(List<String> playerCards){
        myCards = playerCards;
    }

    public void setCurrentCard(String currentCard){
        this.currentCard = currentCard;
    }

    public String getCurrentCard() {
        return this.currentCard;
    }

    public void setMyUpgrades(List<String> playerUpgrades){
        myUpgrades = playerUpgrades;
    }
}
