package de.pritatia.filigranefrisen.protocol.model.game;

import java.util.Arrays;

/**
 * The phases of a round in the order of play, sent as their values.
 */
public enum Phase {
    CONSTRUCTION(0),
    UPGRADE(1),
    PROGRAMMING(2),
    ACTIVATION(3);

    private final int value;

    Phase(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a value with no matching constant.
     */
    public static Phase fromValue(int value) {
        return Arrays.stream(Phase.values())
                .filter(phase -> phase.getValue() == value)
                .findFirst()
                .orElse(null);
    }
}
