/*
 * Holds login screen state in one shared instance that is created on first use: the username as a
 * bindable property, the figure picked locally, and a used flag for each figure that lobby packets
 * set.
 */
package de.pritatia.filigranefrisen.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class LoginModel {

    private static LoginModel instance;

    private final StringProperty usernameProperty;
    /**
     * Filled in the constructor with one property per Figure constant, all false at first, so a
     * lookup for any non-null figure finds an entry.
     */
    private final Map<Figure, BooleanProperty> figureProperties;

    private Figure selectedFigure;

    private LoginModel() {
        this.usernameProperty = new SimpleStringProperty();
        this.figureProperties = new HashMap<>();

        // initialize all figure properties
        Arrays.stream(Figure.values()).forEach(figure -> {
            this.figureProperties.put(figure, new SimpleBooleanProperty());
        });
    }

    /**
     * Changes the flag in place, so views bound to getProperty for that figure see the update.
     */
    public void setFigureUsed(Figure figure, boolean selected) {
        this.figureProperties.get(figure).setValue(selected);
    }

    public BooleanProperty getProperty(Figure figure) {
        return this.figureProperties.get(figure);
    }

    public StringProperty getUsernameProperty() {
        return this.usernameProperty;
    }

    public void setSelectedFigure(Figure selectedFigure) {
        this.selectedFigure = selectedFigure;
    }

    public Figure getSelectedFigure() {
        return this.selectedFigure;
    }

    public static LoginModel getInstance() {
        if (instance == null) {
            instance = new LoginModel();
        }

        return instance;
    }
}
