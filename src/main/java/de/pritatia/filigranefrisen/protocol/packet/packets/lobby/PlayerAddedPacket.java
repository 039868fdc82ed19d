package de.pritatia.filigranefrisen.protocol.packet.packets.lobby;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

/**
 * <h1>Player Added</h1>
 * Server --> Client
 * <br>
 * The Server sends this to all Clients when a new PLayer joins the Lobby.
 *
 */
@MessageType("PlayerAdded")
public class PlayerAddedPacket extends Packet {

    /**
     * clientId and figure are plain ints, and no range is checked here.
     */
    private int clientId;
    private String name;
    private int figure;

    public PlayerAddedPacket(int clientId, String name, int figure) {
        this.clientId = clientId;
        this.name = name;
        this.figure = figure;
    }

    public PlayerAddedPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // The wire key is "clientID"; all three keys must be present or read throws.
        clientId = jsonObject.get("clientID").getAsInt();
        name = jsonObject.get("name").getAsString();
        figure = jsonObject.get("figure").getAsInt();
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        // Key names must stay identical to those read above.
        jsonObject.addProperty("clientID", clientId);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("figure", figure);
        return jsonObject;
    }

    /**
     * @return The new player's clientID
     */
    public int getClientId() {
        return clientId;
    }

    /**
     * @return The new player's Name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The new player's figure
     */
    public int getFigure() {
        return figure;
    }
}
