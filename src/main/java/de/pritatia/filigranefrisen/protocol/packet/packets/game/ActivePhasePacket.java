/*
 * Sends a game phase as one integer under the key "phase", turning a Phase into its number on
 * write and back on read.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.model.game.Phase;
import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

@MessageType("ActivePhase")
public class ActivePhasePacket extends Packet {

    private Phase phase;

    public ActivePhasePacket(Phase phase) {
        this.phase = phase;
    }

    public ActivePhasePacket() {

    }

    @Override
    public void read(JsonObject jsonObject) {
        // Phase.fromValue must undo getValue for a written packet to read back as the same phase,
        // and a missing "phase" key makes read throw.
        phase = Phase.fromValue(jsonObject.get("phase").getAsInt());
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phase", phase.getValue());
        return jsonObject;
    }

    public Phase getPhase() {
        return phase;
    }
}
