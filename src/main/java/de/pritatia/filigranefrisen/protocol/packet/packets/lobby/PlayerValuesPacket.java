package de.pritatia.filigranefrisen.protocol.packet.packets.lobby;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

/**
 * <h1>Player Values</h1>
 * Client --> Server
 * <br>
 * The Client (Player) sends all the needed information about his figure to the Server (Host)
 *
 */
@MessageType("PlayerValues")
public class PlayerValuesPacket extends Packet {

    /**
     * Holds no client id; only name and figure go on the wire.
     */
    private String name;
    private int figure;

    public PlayerValuesPacket(String name, int figure) {
        this.name = name;
        this.figure = figure;
    }

    public PlayerValuesPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // Both keys are required, and figure must be a JSON number or getAsInt throws.
        name = jsonObject.get("name").getAsString();
        figure = jsonObject.get("figure").getAsInt();
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("figure", figure);
        return jsonObject;
    }

    /**
     * @return The chosen Name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The chosen figure
     */
    public int getFigure() {
        return figure;
    }
}
