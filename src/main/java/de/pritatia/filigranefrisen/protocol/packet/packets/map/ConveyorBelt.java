/*
 * Carries an integer "speed" and a list of "orientations" strings for a field, reading both from
 * JSON and writing them back unchanged.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ConveyorBelt extends MapField {

    private List<String> orientations;
    private int speed;

    @Override
    public void readField(JsonObject json) {
        // Speed is read first, so a missing "speed" key makes get return null and the read fails
        // before the orientations list is built.
        speed = json.get("speed").getAsInt();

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
        json.addProperty("speed", speed);
    }

    public List<String> getOrientations() { return orientations; }
    public int getSpeed() { return speed; }
}
