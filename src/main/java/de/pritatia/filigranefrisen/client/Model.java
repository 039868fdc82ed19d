package de.pritatia.filigranefrisen.client;

/**
 * Dummy Klasse
 */
public class Model {

    /**
     * This always returns "10", whatever the game state.
     */
    public String getScore() {
        //just returns a hardcoded score
        return "10";
    }

}
