/*
 * Checks the connection traffic: the reply to HelloClient, an answer to each Alive, and the
 * logging of a server Error.
 */
package de.pritatia.filigranefrisen.client;

import static de.pritatia.filigranefrisen.ClientHarness.assertLogged;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.ClientHarness;

import org.junit.jupiter.api.Test;

class ConnectionTest {

    @Test
    void theClientGreetsTheServerAndKeepsItsId() throws Exception {
        ClientHarness harness = ClientHarness.get();
        harness.clear();

        harness.send("HelloClient", "{\"protocol\": \"Version 1.0\"}");

        JsonObject hello = harness.next("HelloServer");
        // The reply names the group, says it is not an AI, and echoes the protocol string it
        // received.
        assertEquals("FiligraneFrisen", hello.get("group").getAsString());
        assertFalse(hello.get("isAI").getAsBoolean());
        assertEquals("Version 1.0", hello.get("protocol").getAsString());
        // The id is 1 because the harness's Welcome gave it.
        assertEquals(1, harness.main.getClient().getClientId());
    }

    @Test
    void everyAliveIsAnswered() throws Exception {
        ClientHarness harness = ClientHarness.get();
        harness.clear();

        harness.send("Alive", "{}");
        harness.send("Alive", "{}");

        harness.next("Alive");
        // Each next consumes one answer, so a single answer to the two Alive messages would make
        // the second call fail after five seconds.
        harness.next("Alive");
    }

    @Test
    void aServerErrorIsLogged() throws Exception {
        ClientHarness.get().send("Error", "{\"error\": \"Map not found\"}");

        // assertLogged polls the captured log for up to five seconds.
        assertLogged("ERROR Map not found");
    }
}
