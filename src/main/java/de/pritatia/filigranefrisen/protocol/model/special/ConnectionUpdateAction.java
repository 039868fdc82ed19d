package de.pritatia.filigranefrisen.protocol.model.special;

import java.util.Arrays;

/**
 * What happens to a player whose connection changed.
 */
public enum ConnectionUpdateAction {
    Remove,
    Ignore,
    AIControl;

    /**
     * Exact, case-sensitive match on the constant name. Returns null for an unknown or null name.
     */
    public static ConnectionUpdateAction fromName(String name) {
        return Arrays.stream(ConnectionUpdateAction.values())
                .filter(action -> action.name().equals(name))
                .findFirst()
                .orElse(null);
    }
}
