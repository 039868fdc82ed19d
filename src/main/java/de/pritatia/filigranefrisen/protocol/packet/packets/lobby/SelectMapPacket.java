package de.pritatia.filigranefrisen.protocol.packet.packets.lobby;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Select Map</h1>
 * Server --> Host
 * <br>
 * Before the game starts, the host needs to select a map that should be played.
 * This packet is sent by the server to let the host select the map.
 *
 */
@MessageType("SelectMap")
public class SelectMapPacket extends Packet {

    private List<String> availableMaps;

    public SelectMapPacket(List<String> availableMaps) {
        this.availableMaps = availableMaps;
    }

    public SelectMapPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // Fills a local list and assigns it only at the end, so if an entry fails to convert, the
        // field keeps its previous value.
        List<String> availableMaps = new ArrayList<>();
        JsonArray jsonArray = jsonObject.get("availableMaps").getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            availableMaps.add(jsonArray.get(i).getAsString());
        }
        this.availableMaps = availableMaps;
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // availableMaps must be non-null; an empty list is written as an empty array.
        availableMaps.forEach(jsonArray::add);
        jsonObject.add("availableMaps", jsonArray);
        return jsonObject;
    }


    /**
     * @return A List with the selectable maps
     */
    public List<String> getAvailableMaps() {
        return availableMaps;
    }
}
