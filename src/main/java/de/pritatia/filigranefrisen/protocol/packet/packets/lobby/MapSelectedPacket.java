package de.pritatia.filigranefrisen.protocol.packet.packets.lobby;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

/**
 * <h1>Map Selected</h1>
 * Server --> Client
 * <br>
 * Before showing the map in the lobby of the game, it shows the Map that was selected in the SelectMap packet.
 * This way, everyone can see the selected map quickly.
 *
 */
@MessageType("MapSelected")
public class MapSelectedPacket extends Packet {

    /**
     * Name of the chosen map; it is not checked against the offered list here.
     */
    private String map;

    public MapSelectedPacket(String map) {
        this.map = map;
    }

    public MapSelectedPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // A missing "map" key makes get return null and getAsString throw.
        map = jsonObject.get("map").getAsString();
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("map", map);
        return jsonObject;
    }

    /**
     * @return The selected Map
     */
    public String getMap() {
        return map;
    }
}
