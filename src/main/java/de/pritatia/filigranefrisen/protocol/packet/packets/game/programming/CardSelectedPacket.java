/*
 * Reports a boolean "filled" flag for one client and one register number, carried as three flat
 * JSON fields. Unlike SelectedCardPacket, it carries no card name. read and write use the same
 * keys, so the three values survive a round trip.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.programming;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("CardSelected")
public class CardSelectedPacket extends Packet {

    private int clientId;
    private int register;
    private boolean filled;

    public CardSelectedPacket(int clientId, int register, boolean filled) {
        this.clientId = clientId;
        this.register = register;
        this.filled = filled;
    }

    public CardSelectedPacket() {

    }

    @Override
    public void read(JsonObject jsonObject) {
        clientId = jsonObject.get("clientID").getAsInt();
        register = jsonObject.get("register").getAsInt();
        // filled must arrive as a JSON boolean, and a missing key makes read throw instead of
        // defaulting to false.
        filled = jsonObject.get("filled").getAsBoolean();
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("clientID", clientId);
        jsonObject.addProperty("register", register);
        // addProperty with a boolean writes a JSON true or false, which read turns back into the
        // same value.
        jsonObject.addProperty("filled", filled);
        return jsonObject;
    }

    public int getRegister() {
        return register;
    }

    public int getClientId() {
        return clientId;
    }

    public boolean isFilled() {
        return filled;
    }
}
