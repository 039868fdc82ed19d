/*
 * Lists animation kinds, each with a fixed numeric id, and maps an id back to its constant.
 */
package de.pritatia.filigranefrisen.client.model;

import java.util.Arrays;

public enum Animation {

    BlueConveyorBelt(0),
    GreenConveyorBelt(1),
    PushPanel(2),
    Gear(3),
    CheckPoint(4),
    PlayerShooting(5),
    WallShooting(6),
    EnergySpace(7);

    private final int id;

    Animation(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Scans the values in order; for example, 3 gives Gear, while an id outside 0 to 7 gives null.
     */
    public static Animation fromId(int id) {
        return Arrays.asList(values()).stream().filter(animation -> animation.getId() == id).findFirst().orElse(null);
    }
}
