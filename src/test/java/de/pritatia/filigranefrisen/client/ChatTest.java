/*
 * Checks the lobby chat end to end. Typed text leaves as SendChat, by button or by Enter, with to
 * -1 and isPrivate false when public, or with the selected player's id when private. Incoming
 * ReceivedChat lines appear under the sender's name.
 */
package de.pritatia.filigranefrisen.client;

import static de.pritatia.filigranefrisen.ClientHarness.click;
import static de.pritatia.filigranefrisen.ClientHarness.pressEnter;
import static de.pritatia.filigranefrisen.ClientHarness.run;
import static de.pritatia.filigranefrisen.ClientHarness.until;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.ClientHarness;

import java.util.List;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;

class ChatTest {

    private final ClientHarness harness = ClientHarness.get();
    private final Scene lobby = harness.main.getLobbyScreen().getScene();

    ChatTest() throws Exception {
    }

    @Test
    void publicMessagesGoOutByButtonAndEnterAndComeInToBothChats() throws Exception {
        // Drops the earlier outgoing messages so that assertSent reads only this test's chats.
        harness.clear();
        TextField input = (TextField) lobby.lookup("#messageInput");

        run(() -> {
            input.setText("hello all");
            ((Button) lobby.lookup("#sendMessage")).fire();
        });
        assertSent("hello all", -1, false);
        // Sending empties the input field.
        assertEquals("", input.getText());
        run(() -> input.setText("again"));
        pressEnter(input);
        assertSent("again", -1, false);
        assertEquals("", input.getText());

        harness.send("ReceivedChat", "{\"message\": \"hi Ann\", \"from\": 2, \"isPrivate\": false}");
        // The sender id 2 resolves to Bob, the name the harness gave in PlayerAdded, and the line
        // must reach both the lobby chat and the game chat.
        until(() -> chatArea(lobby, "#chatArea").getText().contains("Bob: hi Ann\n"));
        until(() -> chatArea(harness.gameScene(), "#chatArea").getText().contains("Bob: hi Ann\n"));
    }

    @Test
    void privateMessagesGoToTheChosenPlayerAndComeInToThePrivateArea() throws Exception {
        harness.clear();
        ListView<String> online = (ListView<String>) lobby.lookup("#onlineUsers");
        TextField input = (TextField) lobby.lookup("#privateMessageInput");
        // The list offers Server and Bob but not the local player Ann, id 1.
        until(() -> online.getItems().equals(List.of("Server", "ID: 2, Name: Bob")));

        run(() -> online.getSelectionModel().select("ID: 2, Name: Bob"));
        // Clicking the list with Bob selected switches to the private area.
        click(online);
        assertTrue(chatArea(lobby, "#privateChatArea").isVisible());
        assertFalse(chatArea(lobby, "#chatArea").isVisible());
        run(() -> {
            input.setText("psst");
            ((Button) lobby.lookup("#sendPrivateMessage")).fire();
        });
        assertSent("psst", 2, true);
        run(() -> input.setText("and a copy"));
        pressEnter(input);
        assertSent("and a copy", 2, true);
        // Pressing Enter is expected to send the message to Bob and then a copy to id 1, the local
        // player.
        assertSent("and a copy", 1, true);

        harness.send("ReceivedChat", "{\"message\": \"secret\", \"from\": 2, \"isPrivate\": true}");
        // A private message is shown as "Bob -> Dich:" in the private area and stays out of the
        // public one.
        until(() -> chatArea(lobby, "#privateChatArea").getText().contains("Bob -> Dich: secret\n"));
        assertFalse(chatArea(lobby, "#chatArea").getText().contains("secret"));

        // Choosing Server switches back to the public chat.
        run(() -> online.getSelectionModel().select("Server"));
        click(online);
        assertTrue(chatArea(lobby, "#chatArea").isVisible());
    }

    private void assertSent(String message, int to, boolean isPrivate) throws Exception {
        // next skips messages of other types and fails if no SendChat arrives within five seconds.
        JsonObject chat = harness.next("SendChat");
        assertEquals(message, chat.get("message").getAsString());
        assertEquals(to, chat.get("to").getAsInt());
        assertEquals(isPrivate, chat.get("isPrivate").getAsBoolean());
    }

    private static TextArea chatArea(Scene scene, String id) {
        return (TextArea) scene.lookup(id);
    }
}
