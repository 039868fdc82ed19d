/*
 * Holds an integer "count" and a list of "orientations" strings for a field, read from JSON
 * together and written back under the same keys.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Laser extends MapField {

    private List<String> orientations;
    private int count;

    @Override
    public void readField(JsonObject json) {
        count = json.get("count").getAsInt();
        JsonArray array = json.getAsJsonArray("orientations");

        orientations = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            orientations.add(array.get(i).getAsString());
        }
    }

    @Override
    public void writeField(JsonObject json) {
        JsonArray array = new JsonArray();
        // Orientations are added before count here, the reverse of readField; key order in a
        // JsonObject does not affect lookups by name.
        orientations.forEach(array::add);

        json.add("orientations", array);
        json.addProperty("count", count);
    }

    public List<String> getOrientations() { return orientations; }
    public int getCount() { return count; }
}
