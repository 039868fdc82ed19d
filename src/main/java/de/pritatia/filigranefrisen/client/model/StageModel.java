/*
 * Creates one shared StageModel on first use and returns it afterwards; the class itself holds no
 * state.
 */
package de.pritatia.filigranefrisen.client.model;

public class StageModel {

    private static StageModel instance;

    public static StageModel getInstance() {
        if (instance == null) {
            instance = new StageModel();
        }

        return instance;
    }
}
