package de.pritatia.filigranefrisen.protocol.model.effect;

import java.util.Arrays;

/**
 * The way a robot turns, sent as "clockwise" or "counterclockwise".
 */
public enum Rotation {
    CLOCKWISE("clockwise"),
    COUNTERCLOCKWISE("counterclockwise");

    private final String name;

    Rotation(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Exact, case-sensitive match on the wire name. Returns null for an unknown or null name.
     */
    public static Rotation fromName(String name) {
        return Arrays.stream(Rotation.values())
                .filter(rotation -> rotation.getName().equals(name))
                .findFirst()
                .orElse(null);
    }
}
