/*
 * Tests the protocol layer: packet types registered in PacketManager by name, incoming lines
 * turned into packets and handed to listener methods marked with @PacketEvent, outgoing packets
 * written as one JSON line, and a BuyUpgradePacket written and read back. The reading and sending
 * tests go through the shared ClientHarness, whose log and outgoing messages persist across tests,
 * so counts and checks are taken relative to the state before each step.
 */
package de.pritatia.filigranefrisen.protocol;

import static de.pritatia.filigranefrisen.ClientHarness.assertLogged;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.ClientHarness;
import de.pritatia.filigranefrisen.protocol.listener.PacketEvent;
import de.pritatia.filigranefrisen.protocol.listener.PacketListener;
import de.pritatia.filigranefrisen.protocol.packet.PacketManager;
import de.pritatia.filigranefrisen.protocol.packet.packets.card.CardPlayedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.card.PlayCardPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.MovementPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.BuyUpgradePacket;
import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ProtocolTest {

    @Test
    void everyListedPacketRegistersOnceAndOnlyOnce() {
        // A fresh manager, so the second registration below meets only the types this test
        // registered.
        PacketManager packetManager = new PacketManager();
        packetManager.registerPackets();
        assertEquals(MovementPacket.class, packetManager.getClass("Movement"));
        assertEquals("PlayCard", packetManager.getPacketType(PlayCardPacket.class));
        // a second registration finds every type taken
        assertThrows(IllegalStateException.class, packetManager::registerPackets);
    }

    @Test
    void linesAreReadIntoPacketsForTheirListenersAndBadLinesAreSkipped() throws Exception {
        ClientHarness harness = ClientHarness.get();
        BlockingQueue<CardPlayedPacket> heard = new LinkedBlockingQueue<>();
        // The listener method is chosen by its @PacketEvent annotation and its CardPlayedPacket
        // parameter type.
        Protocol.getInstance().registerListener(new PacketListener() {
            @PacketEvent
            public void onCardPlayed(CardPlayedPacket packet) {
                heard.add(packet);
            }
        });

        // The error log is shared across tests, so failures are counted relative to this value.
        long failuresBefore = failures();
        // An unknown type and a CardPlayed without a card each log one read failure and reach no
        // listener; only the third line is delivered.
        harness.send("NoSuchType", "{}");
        harness.send("CardPlayed", "{\"clientID\": 2}");
        harness.send("CardPlayed", "{\"clientID\": 2, \"card\": \"Move3\"}");
        CardPlayedPacket packet = heard.poll(5, TimeUnit.SECONDS);

        assertEquals(2, packet.getClientId());
        assertEquals("Move3", packet.getCard());
        assertEquals(0, heard.size());
        assertEquals(failuresBefore + 2, failures());
    }

    private static long failures() {
        // Only log lines exactly equal to this error text are counted.
        return ClientHarness.LOG.stream().filter("ERROR Failed to read messages"::equals).count();
    }

    @Test
    void aPacketGoesOutAsOneJsonLine() throws Exception {
        ClientHarness harness = ClientHarness.get();
        harness.clear();
        ChannelHandler channelHandler = harness.main.getClient().getChannelHandler();

        // The packet is sent in a messageType and messageBody envelope, which is also logged with
        // an INFO OUT prefix.
        channelHandler.sendPacket(new PlayCardPacket("U-Turn"));

        JsonObject body = harness.next("PlayCard");
        assertEquals("U-Turn", body.get("card").getAsString());
        assertLogged("INFO OUT: {\"messageType\":\"PlayCard\",\"messageBody\":{\"card\":\"U-Turn\"}}");
    }

    @Test
    void aDeclinedUpgradeWithoutACardReadsBack() {
        BuyUpgradePacket declined = new BuyUpgradePacket();
        // A declined purchase with a null card is written and read into a fresh packet, which
        // keeps the card null and isBuying false.
        declined.read(new BuyUpgradePacket(null, false).write());
        assertNull(declined.getCard());
        assertFalse(declined.getIsBuying());
    }
}
