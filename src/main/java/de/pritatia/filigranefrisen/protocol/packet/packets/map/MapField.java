/*
 * Base for the map field packets: read takes the shared "type" and "isOnBoard" keys, then calls
 * readField; write puts both keys into a new object, then calls writeField.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.map;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.Packet;

public abstract class MapField extends Packet {

    private FieldType type;

    private String isOnBoard;

    @Override
    public void read(JsonObject json) {
        // fromName returns null for an unknown name, which leaves type null, so a later write
        // fails on type.name().
        type = FieldType.fromName(json.get("type").getAsString());
        isOnBoard = json.get("isOnBoard").getAsString();

        readField(json);
    }

    @Override
    public JsonObject write() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type.name());
        json.addProperty("isOnBoard", isOnBoard);

        writeField(json);
        return json;
    }

    // Reads and writes the properties specific to the field subtype
    public abstract void readField(JsonObject json);
    public abstract void writeField(JsonObject json);

    public FieldType getType() { return type; }
    public String isOnBoard() { return isOnBoard; }
}
