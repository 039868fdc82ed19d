package de.pritatia.filigranefrisen.client.model;

import java.util.Arrays;

public enum Rotation {
    clockwise(0),
    counterclockwise(1);

    private final int id;

    Rotation(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns null for an id with no matching constant.
     */
    public static Rotation fromId(int id) {
        return Arrays.asList(values()).stream().filter(rotation -> rotation.getId() == id).findFirst().orElse(null);
    }
}
