package de.pritatia.filigranefrisen.client.model;

/**
 * A robot's place on the board: its cell and the direction it faces.
 */
public class Location {

    private final int x;
    private final int y;
    private final Direction direction;

    public Location(int x, int y, Direction direction) {
        this.x = x;
        this.y = y;
        this.direction = direction;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Direction getDirection() {
        return direction;
    }
}
