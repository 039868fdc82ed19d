package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import java.util.Arrays;

/**
 * The direction a rebooted robot faces, sent by its name as used for map orientations.
 */
public enum Direction {
    TOP("top"),
    RIGHT("right"),
    BOTTOM("bottom"),
    LEFT("left");

    private final String name;

    Direction(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Matches the wire name exactly and case-sensitively; unknown names and null both give null.
     */
    public static Direction fromName(final String name) {
        return Arrays.stream(Direction.values())
                .filter(direction -> direction.getName().equals(name))
                .findFirst()
                .orElse(null);
    }
}
