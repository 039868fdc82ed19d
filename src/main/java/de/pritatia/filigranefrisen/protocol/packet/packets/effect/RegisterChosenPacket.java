/*
 * Pairs a client id with a register number, mapped to "clientID" and "register" in both
 * directions.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("RegisterChosen")
public class RegisterChosenPacket extends Packet {

    private int clientId;
    private int register;

    public RegisterChosenPacket(final int clientId, final int register) {
        this.clientId = clientId;
        this.register = register;
    }

    public RegisterChosenPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.clientId = jsonObject.get("clientID").getAsInt();
        // Both ints pass through unchecked: for example, {"clientID":3,"register":2} gives
        // getClientId 3 and getRegister 2, and write rebuilds the same two keys.
        this.register = jsonObject.get("register").getAsInt();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);
        jsonObject.addProperty("register", this.register);

        return jsonObject;
    }

    public int getClientId() {
        return this.clientId;
    }

    public int getRegister() {
        return this.register;
    }
}
