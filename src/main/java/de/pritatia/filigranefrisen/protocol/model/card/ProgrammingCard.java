package de.pritatia.filigranefrisen.protocol.model.card;

/**
 * Programmierkarten, die im Spiel ausgespielt werden können
 */
public enum ProgrammingCard {
    /**
     * Renaming a constant changes what name() returns and what valueOf() accepts.
     */
    MoveI,
    MoveII,
    MoveIII,
    TurnLeft,
    TurnRight,
    UTurn,
    BackUp,
    PowerUp,
    Again
}
