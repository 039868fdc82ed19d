/*
 * Carries a list of client ids as the JSON integer array "clientIDs". write emits them in list
 * order, and read builds a fresh ArrayList in the same order.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.game.programming;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

import java.util.ArrayList;
import java.util.List;

@MessageType("TimerEnded")
public class TimerEndedPacket extends Packet {

    /**
     * List of the clientIDs of all clients who didn't finish the selection of their cards.
     */
    private List<Integer> clientIds;

    public TimerEndedPacket(List<Integer> clientIds) {
        this.clientIds = clientIds;
    }

    public TimerEndedPacket() {

    }

    @Override
    public void read(JsonObject jsonObject) {
        JsonArray array = jsonObject.getAsJsonArray("clientIDs");
        clientIds = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Duplicates and an empty array are kept as sent: [2, 2] reads back as a two-element
            // list and [] as an empty one.
            clientIds.add(array.get(i).getAsInt());
        }
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        // Each Integer goes in through JsonArray.add(Number); the list must be set first, because
        // the no-argument constructor leaves it null.
        clientIds.forEach(array::add);
        jsonObject.add("clientIDs", array);
        return jsonObject;
    }

    public List<Integer> getClientIds() {
        return clientIds;
    }
}
