/*
 * Carries a single numeric client id under the JSON key "clientID", with read and write as exact
 * inverses.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.connection;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("Welcome")
public class WelcomePacket extends Packet {

    private int clientId;

    public WelcomePacket(final int clientId) {
        this.clientId = clientId;
    }

    public WelcomePacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        // The key's capitalisation differs from the field name, so renaming only one side would
        // break reading what write sends.
        this.clientId = jsonObject.get("clientID").getAsInt();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);

        return jsonObject;
    }

    public int getClientId() {
        return this.clientId;
    }
}
