/*
 * Lists the animation kinds and resolves wire strings back to constants.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import java.util.Arrays;

public enum Animation {

    BlueConveyorBelt,
    GreenConveyorBelt,
    PushPanel,
    Gear,
    CheckPoint,
    PlayerShooting,
    WallShooting,
    EnergySpace;

    /**
     * Scans the values in declaration order and compares exact, case-sensitive names, so "Gear"
     * gives Gear while "gear" or a null name gives null rather than throwing.
     */
    public static Animation fromName(final String name) {
        return Arrays.stream(Animation.values())
                .filter(animation -> animation.name().equals(name))
                .findFirst()
                .orElse(null);
    }
}
