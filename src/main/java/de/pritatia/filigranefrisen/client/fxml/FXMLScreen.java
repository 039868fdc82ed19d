package de.pritatia.filigranefrisen.client.fxml;

import javafx.scene.Scene;

/**
 * A loaded screen: its Scene and the controller that FXMLLoader created for it.
 */
public class FXMLScreen<T extends FXMLController> {

    private final Scene scene;
    private final T controller;

    public FXMLScreen(Scene scene, T controller) {
        this.scene = scene;
        this.controller = controller;
    }

    public Scene getScene() {
        return scene;
    }

    public T getController() {
        return controller;
    }
}
