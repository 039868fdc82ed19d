/*
 * Copies a field's "orientations" JSON array into a string list and rebuilds the array from that
 * list on write.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Wall extends MapField {

    private List<String> orientations;

    @Override
    public void readField(JsonObject json) {
        JsonArray array = json.getAsJsonArray("orientations");

        orientations = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            orientations.add(array.get(i).getAsString());
        }
    }

    @Override
    public void writeField(JsonObject json) {
        JsonArray array = new JsonArray();
        orientations.forEach(array::add);

        json.add("orientations", array);
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in the next writeField
     * output.
     */
    public List<String> getOrientations() { return orientations; }
}
