package de.pritatia.filigranefrisen.client.model;

import java.util.Arrays;

/**
 * The four directions a robot can face, valued by clockwise quarter turns from TOP.
 */
public enum Direction {
    TOP(0),
    RIGHT(1),
    BOTTOM(2),
    LEFT(3);

    private final int value;

    Direction(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a value with no matching constant.
     */
    public static Direction fromValue(int value) {
        return Arrays.stream(Direction.values())
                .filter(direction -> direction.getValue() == value)
                .findFirst()
                .orElse(null);
    }
}
