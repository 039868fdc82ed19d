package de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade;

import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;

/**
 * <h1>Buy Upgrade</h1>
 * This packet is sent by the player to either buy or to decline to buy an upgrade.
 * Only sent if the player gets the option to buy upgrades
 *
 */
@MessageType("BuyUpgrade")
public class BuyUpgradePacket extends Packet {
    private String card;
    public boolean isBuying;

    /**
     * With isBuying false the player declines; the card name is still written under "card".
     */
    public BuyUpgradePacket(String card, boolean isBuying) {
        this.card = card;
        this.isBuying = isBuying;
    }

    public BuyUpgradePacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // Both keys must be present: Gson returns null for a missing member, so the getAs call
        // then throws a NullPointerException. A declined purchase may carry a null card.
        isBuying = jsonObject.get("isBuying").getAsBoolean();
        card = jsonObject.get("card").isJsonNull() ? null : jsonObject.get("card").getAsString();
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        // Key names must stay identical to those in read, or a written packet no longer reads
        // back.
        jsonObject.addProperty("card", card);
        jsonObject.addProperty("isBuying", isBuying);
        return jsonObject;
    }

    public String getCard() {
        return card;
    }

    public boolean getIsBuying(){
        return isBuying;
    }
}
