package de.pritatia.filigranefrisen.client.fxml;

import de.pritatia.filigranefrisen.client.Main;

/**
 * Abstract base class for all FXML-Controller classes.
 */
public abstract class FXMLController {

    /**
     * This is shared by all controllers and stays null until Main.createScreen first calls
     * setMain.
     */
    protected static Main main;

    public static void setMain(Main main) {
        FXMLController.main = main;
    }

}
