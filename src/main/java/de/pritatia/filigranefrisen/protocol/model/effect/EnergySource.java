package de.pritatia.filigranefrisen.protocol.model.effect;

import java.util.Arrays;

/**
 * Beschreibt die Quelle, von welcher der Roboter Energie bekommen hat.
 *
 * - PowerUpCard:  Energie durch das Ausspielen der PowerUp-Karte.
 *
 * - EnergySpace:  Energie durch ein Energy Space Feld.
 */
public enum EnergySource {
    PowerUpCard,
    EnergySpace;

    /**
     * Exact, case-sensitive match on the constant name. Returns null for an unknown or null name
     * instead of throwing like valueOf.
     */
    public static EnergySource fromName(String name) {
        return Arrays.stream(EnergySource.values())
                .filter(energySource -> {
                    return energySource.name().equals(name);
                })
                .findFirst()
                .orElse(null);
    }
}
