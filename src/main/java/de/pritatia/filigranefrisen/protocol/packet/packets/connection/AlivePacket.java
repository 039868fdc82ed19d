/*
 * Carries no data: write produces an empty JSON object, and read ignores whatever object it is
 * given, so the class has no fields to fill.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.connection;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("Alive")
public class AlivePacket extends Packet {

    @Override
    public void read(final JsonObject jsonObject) {

    }

    @Override
    public JsonObject write() {
        return new JsonObject();
    }
}
