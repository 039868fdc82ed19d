/*
 * Keeps game screen state in JavaFX properties inside one shared instance that is created on first
 * use. It holds a clock text and its visibility, an announcement text and its visibility, the
 * active phase, and a visibility flag for playing the current register. Views bind to the getters,
 * while the show and hide methods change text and visibility together so the two stay in step.
 */
package de.pritatia.filigranefrisen.client.model;

import de.pritatia.filigranefrisen.protocol.model.game.Phase;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class GameModel {

    private static GameModel instance;

    private final BooleanProperty clockTimeVisibleProperty;
    private final StringProperty clockTimeProperty;

    private final StringProperty announcementTextProperty;
    private final BooleanProperty announcementVisibleProperty;

    private final ObjectProperty<Phase> activePhaseProperty;

    private final BooleanProperty playCurrentRegisterVisibleProperty;

    /**
     * Private so that getInstance is the only way to obtain the model; every property starts as
     * null or false.
     */
    private GameModel() {
        this.clockTimeVisibleProperty = new SimpleBooleanProperty();
        this.clockTimeProperty = new SimpleStringProperty();
        this.announcementTextProperty = new SimpleStringProperty();
        this.announcementVisibleProperty = new SimpleBooleanProperty();
        this.activePhaseProperty = new SimpleObjectProperty<>();
        this.playCurrentRegisterVisibleProperty = new SimpleBooleanProperty();
    }

    public BooleanProperty getClockTimeVisibleProperty() {
        return clockTimeVisibleProperty;
    }

    public StringProperty getClockTimeProperty() {
        return clockTimeProperty;
    }

    public StringProperty getAnnouncementTextProperty() {
        return announcementTextProperty;
    }

    public BooleanProperty getAnnouncementVisibleProperty() {
        return announcementVisibleProperty;
    }

    public ObjectProperty<Phase> getActivePhaseProperty() {
        return activePhaseProperty;
    }

    public BooleanProperty getPlayCurrentRegisterVisibleProperty() {
        return playCurrentRegisterVisibleProperty;
    }

    /**
     * Sets the text before making the clock visible, so anything reacting to the visibility change
     * already sees the new text; for example, showClock("30") shows 30.
     */
    public void showClock(String timer) {
        this.clockTimeProperty.setValue(timer);
        this.clockTimeVisibleProperty.setValue(true);
    }

    /**
     * Resets the text to an empty string, not null, as well as hiding it; hideAnnouncementLabel
     * does the same for the announcement.
     */
    public void hideClock() {
        this.clockTimeProperty.setValue("");
        this.clockTimeVisibleProperty.setValue(false);
    }

    public void showAnnouncementLabel(String text) {
        this.announcementTextProperty.setValue(text);
        this.announcementVisibleProperty.setValue(true);
    }

    public void hideAnnouncementLabel() {
        this.announcementTextProperty.setValue("");
        this.announcementVisibleProperty.setValue(false);
    }

    public static GameModel getInstance() {
        if (instance == null) {
            instance = new GameModel();
        }

        return instance;
    }
}
