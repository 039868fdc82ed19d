package de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

/**
 * <h1>Upgrade Bought</h1>
 * This packet is sent by the server to every player if a specific player bought an upgrade card
 * Only sent if the player gets the option to buy upgrades
 *
 */
@MessageType("UpgradeBought")
public class UpgradeBoughtPacket extends Packet {
    /**
     * Id of the buying player, not of the receiver, since this goes to every player.
     */
    public int clientId;
    public String card;

    public UpgradeBoughtPacket(int clientId, String card) {
        this.clientId = clientId;
        this.card = card;
    }

    public UpgradeBoughtPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // The wire key is "clientID" with a capital ID, unlike the field name, and both sides must
        // use it.
        clientId = jsonObject.get("clientID").getAsInt();
        card = jsonObject.get("card").getAsString();
    }

    @Override
    public JsonObject write() {
        // Same keys as in read, so a written packet reads back unchanged.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("clientID", clientId);
        jsonObject.addProperty("card", card);
        return jsonObject;
    }

    public int getClientId() {
        return clientId;
    }

    public String getCard() {
        return card;
    }
}
