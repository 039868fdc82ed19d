/*
 * Reads a field's "orientations" strings and "registers" integers into two lists and writes both
 * back as JSON arrays, keeping each list's order.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PushPanel extends MapField {

    private List<String> orientations;
    private List<Integer> registers;

    @Override
    public void readField(JsonObject json) {
        JsonArray orientationsArray = json.getAsJsonArray("orientations");

        orientations = new ArrayList<>();
        for (int i = 0; i < orientationsArray.size(); i++) {
            orientations.add(orientationsArray.get(i).getAsString());
        }

        // Both arrays must be present, and each is read on its own, so the two lists need not
        // match in length.
        JsonArray registersArray = json.getAsJsonArray("registers");

        registers = new ArrayList<>();
        for (int i = 0; i < registersArray.size(); i++) {
            // getAsInt expects a numeric entry, so a register value that is not a number stops the
            // read partway through.
            registers.add(registersArray.get(i).getAsInt());
        }
    }

    @Override
    public void writeField(JsonObject json) {
        JsonArray orientationsArray = new JsonArray();
        orientations.forEach(orientationsArray::add);

        JsonArray registersArray = new JsonArray();
        // The integers go into the array as numbers through JsonArray.add(Number), so a list
        // holding 1 and 3 is written back as [1,3].
        registers.forEach(registersArray::add);

        json.add("orientations", orientationsArray);
        json.add("registers", registersArray);
    }

    public List<String> getOrientations() { return orientations; }
    public List<Integer> getRegisters() { return registers; }
}
