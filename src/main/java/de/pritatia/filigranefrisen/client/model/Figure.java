/*
 * Six robot figures with ids 0 to 5. fromId finds a constant by its id and returns null for any
 * other id, and Player uses the constant's name to pick its image file.
 */
package de.pritatia.filigranefrisen.client.model;

import java.util.Arrays;

public enum Figure {
    Trundlebot(0),
    Twitch(1),
    Hammerbot(2),
    Hulk(3),
    Spinbot(4),
    Twonky(5);

    private final int id;

    Figure(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static Figure fromId(int id) {
        return Arrays.asList(values()).stream().filter(figure -> figure.getId() == id).findFirst().orElse(null);
    }
}
