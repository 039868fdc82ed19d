/*
 * Holds one register number under the key "register", with read and write as inverses.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("ChooseRegister")
public class ChooseRegisterPacket extends Packet {

    private int register;

    public ChooseRegisterPacket(final int register) {
        this.register = register;
    }

    /**
     * Without a call to read, register stays 0 and write sends 0, which cannot be told apart from
     * a real value of 0.
     */
    public ChooseRegisterPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.register = jsonObject.get("register").getAsInt();
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("register", this.register);

        return jsonObject;
    }

    public int getRegister() {
        return this.register;
    }
}
