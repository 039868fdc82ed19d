/*
 * Holds chat state as JavaFX properties in one shared instance that is created on first use. The
 * typed text lives in a string property, and each ChatMessage kind has its own boolean flag, kept
 * in a map filled in the constructor, so views can bind to them.
 */
package de.pritatia.filigranefrisen.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ChatModel {

    private static ChatModel instance;

    private final StringProperty chatMessage;
    /**
     * Holds exactly one property per ChatMessage constant, created up front, so a lookup for any
     * non-null constant finds an entry.
     */
    private final Map<ChatMessage, BooleanProperty> chatMessageProperties;

    private ChatMessage selectedChatMessage;
    private int destination;

    public ChatModel() {
        this.chatMessage = new SimpleStringProperty();
        this.chatMessageProperties = new HashMap<>();
        this.destination = -1;

        // initialize all chat message properties
        Arrays.stream(ChatMessage.values()).forEach(chatMessage -> {
            this.chatMessageProperties.put(chatMessage, new SimpleBooleanProperty());
        });
    }

    /**
     * Sets the flag of one kind only, for example Private to true; the other kinds keep their
     * flags, so more than one can be true at once.
     */
    public void setChatMessage(ChatMessage chatMessage, boolean selected) {
        this.chatMessageProperties.get(chatMessage).setValue(selected);
    }

    public BooleanProperty getProperty(ChatMessage chatMessage) {
        return this.chatMessageProperties.get(chatMessage);
    }

    public String getChatMessage() {
        return this.chatMessage.get();
    }

    /**
     * Exposes the property itself so an input field can bind to it; getChatMessage reads its
     * current value.
     */
    public StringProperty chatMessageProperty() {
        return this.chatMessage;
    }

    public void sendChat() {
        // TODO send chat message
        getChatMessage();
    }

    public void setChatMessage(ChatMessage selectedChatMessage) {
        this.selectedChatMessage = selectedChatMessage;
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ChatModel getInstance() {
        if (instance == null) {
            instance = new ChatModel();
        }

        return instance;
    }
}
