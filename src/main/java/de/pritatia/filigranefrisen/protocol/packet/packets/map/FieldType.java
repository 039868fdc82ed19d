/*
 * Names the kinds of map field and resolves a "type" string to its constant.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.map;

import java.util.Arrays;

public enum FieldType {
    Empty,
    StartPoint,
    Antenna,
    Wall,
    ConveyorBelt,
    EnergySpace,
    Laser,
    RestartPoint,
    CheckPoint,
    ExtraCrispy,
    LostBearings,
    DeathTrap,
    Pit,
    Gear,
    PushPanel;

    // Returns null if no constant has the given name
    public static FieldType fromName(String name) {
        // Scans the constants in declared order with an exact, case-sensitive match, so "Gear"
        // gives Gear but "gear" gives null.
        return Arrays.stream(FieldType.values())
                .filter(type -> type.name().equals(name))
                .findFirst()
                .orElse(null);
    }
}
