/*
 * Subclasses fill their fields from JSON in read and rebuild JSON in write.
 */
package de.pritatia.filigranefrisen.protocol.packet;

import com.google.gson.JsonObject;

public abstract class Packet {

    public abstract void read(JsonObject json);

    public abstract JsonObject write();

}
