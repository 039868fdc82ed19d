/*
 * Carries no data: write always gives an empty JSON object and read ignores whatever it is given,
 * so only the message type matters.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.programming;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("TimerStarted")
public class TimerStartedPacket extends Packet {

    @Override
    public void read(JsonObject jsonObject) {
    }

    @Override
    public JsonObject write() {
        return new JsonObject();
    }
}
