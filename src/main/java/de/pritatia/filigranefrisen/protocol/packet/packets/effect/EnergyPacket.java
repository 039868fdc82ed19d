/*
 * Reports an energy count for a client along with its EnergySource, under "clientID", "count" and
 * "source". read resolves the source string with EnergySource.fromName, while write sends the
 * constant's name(). A round trip therefore holds only as far as fromName accepts those names.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.effect;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.model.effect.EnergySource;
import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("Energy")
public class EnergyPacket extends Packet {

    private int clientId;
    private int count;
    private EnergySource source;

    public EnergyPacket(final int clientId, final int count, final EnergySource source) {
        this.clientId = clientId;
        this.count = count;
        this.source = source;
    }

    public EnergyPacket() {
    }

    @Override
    public void read(final JsonObject jsonObject) {
        this.clientId = jsonObject.get("clientID").getAsInt();
        this.count = jsonObject.get("count").getAsInt();
        // What fromName returns for an unknown string is decided in EnergySource, and if that is
        // null, write will throw at source.name().
        this.source = EnergySource.fromName(jsonObject.get("source").getAsString());
    }

    @Override
    public JsonObject write() {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("clientID", this.clientId);
        jsonObject.addProperty("count", this.count);
        // name() gives the enum constant's declared name, not any display text.
        jsonObject.addProperty("source", this.source.name());

        return jsonObject;
    }

    public int getClientId() {
        return this.clientId;
    }

    public EnergySource getSource() {
        return this.source;
    }

    public int getCount() {
        return this.count;
    }
}
