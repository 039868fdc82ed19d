/*
 * Two chat message kinds with numeric ids; fromId maps 0 to Private, 1 to Public and any other id
 * to null.
 */
package de.pritatia.filigranefrisen.client.model;

import java.util.Arrays;

public enum ChatMessage {
    Private(0),
    Public(1);

    private final int id;

    ChatMessage(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static ChatMessage fromId(int id) {
        return Arrays.asList(values()).stream().filter(chatMessage -> chatMessage.getId() == id).findFirst().orElse(null);
    }
}
