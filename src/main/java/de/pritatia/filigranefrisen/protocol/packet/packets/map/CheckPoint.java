/*
 * Reads a field's integer "count" and writes it back under the same key, alongside the type and
 * board keys that MapField handles.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.map;

import com.google.gson.JsonObject;

public class CheckPoint extends MapField {

    private int count;

    @Override
    public void readField(JsonObject json) {
        count = json.get("count").getAsInt();
    }

    @Override
    public void writeField(JsonObject json) {
        json.addProperty("count", count);
    }

    public int getCount() { return count; }
}
