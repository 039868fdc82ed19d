/*
 * Adds no keys of its own: both hooks leave the JSON untouched, so only MapField's type and board
 * keys apply.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.map;

import com.google.gson.JsonObject;

public class LostBearings extends MapField {

    public LostBearings() {}

    @Override
    public void readField(JsonObject json) {}

    @Override
    public void writeField(JsonObject json) {}
}
