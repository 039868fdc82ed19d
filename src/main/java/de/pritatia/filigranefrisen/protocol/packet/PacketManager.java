/*
 * Maps message type strings to packet classes and back, so a received type string can be resolved
 * to its class and a packet class can be labelled with its type. The fixed class list is only read
 * by registerPackets, which takes each class's MessageType annotation and fills both maps in the
 * same step. Until that call both maps are empty, so getClass returns null for every type and
 * getPacketType throws for every class. Registration aborts on the first class that lacks the
 * annotation or reuses a type already taken.
 */
package de.pritatia.filigranefrisen.protocol.packet;

import de.pritatia.filigranefrisen.protocol.packet.packets.card.CardPlayedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.card.PlayCardPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.chat.ReceivedChatPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.chat.SendChatPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.connection.AlivePacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.connection.HelloClientPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.connection.HelloServerPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.connection.WelcomePacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.AnimationPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.CheckPointReachedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.CheckpointMovedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.ChooseRegisterPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.EnergyPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.GameFinishedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.MovementPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.PlayerTurningPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.RebootDirectionPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.RebootPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.RegisterChosenPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.effect.ReturnCardsPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.ActivePhasePacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.CurrentPlayerPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.activation.CurrentCardsPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.activation.ReplaceCardPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.construction.SetStartingPointPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.construction.StartingPointTakenPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.CardSelectedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.CardsYouGotNowPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.NotYourCardsPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.SelectedCardPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.SelectionFinishedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.ShuffleCodingPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.TimerEndedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.TimerStartedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.programming.YourCardsPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.BuyUpgradePacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.ExchangeShopPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.RefillShopPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.game.upgrade.UpgradeBoughtPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.GameStartedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.MapSelectedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.PlayerAddedPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.PlayerStatusPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.PlayerValuesPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.SelectMapPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.lobby.SetStatusPacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.special.ConnectionUpdatePacket;
import de.pritatia.filigranefrisen.protocol.packet.packets.special.ErrorPacket;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PacketManager {

    /**
     * Logs one info line per registered class, naming the class and its type.
     */
    private final Logger logger = LogManager.getLogger(PacketManager.class);

    /**
     * The order here is the registration order; when two classes share a type, the later one is
     * the class reported in the duplicate error. Every listed class must carry MessageType.
     */
    private final List<Class<? extends Packet>> packetClasses = Arrays.asList(
            HelloClientPacket.class,
            AlivePacket.class,
            HelloServerPacket.class,
            WelcomePacket.class,
            PlayerValuesPacket.class,
            PlayerAddedPacket.class,
            SetStatusPacket.class,
            PlayerStatusPacket.class,
            SelectMapPacket.class,
            MapSelectedPacket.class,
            GameStartedPacket.class,
            SendChatPacket.class,
            ReceivedChatPacket.class,
            ErrorPacket.class,
            PlayCardPacket.class,
            CardPlayedPacket.class,
            CurrentPlayerPacket.class,
            ActivePhasePacket.class,
            SetStartingPointPacket.class,
            StartingPointTakenPacket.class,
            YourCardsPacket.class,
            NotYourCardsPacket.class,
            ShuffleCodingPacket.class,
            SelectedCardPacket.class,
            CardSelectedPacket.class,
            SelectionFinishedPacket.class,
            TimerStartedPacket.class,
            TimerEndedPacket.class,
            CardsYouGotNowPacket.class,
            CurrentCardsPacket.class,
            ReplaceCardPacket.class,
            MovementPacket.class,
            PlayerTurningPacket.class,
            AnimationPacket.class,
            RebootPacket.class,
            RebootDirectionPacket.class,
            EnergyPacket.class,
            CheckPointReachedPacket.class,
            GameFinishedPacket.class,
            ConnectionUpdatePacket.class,
            CheckpointMovedPacket.class,
            ChooseRegisterPacket.class,
            RegisterChosenPacket.class,
            ReturnCardsPacket.class,
            BuyUpgradePacket.class,
            ExchangeShopPacket.class,
            RefillShopPacket.class,
            UpgradeBoughtPacket.class
    );

    /**
     * Lookup from type string to class; each string maps to exactly one class because duplicates
     * are rejected before insertion.
     */
    private final Map<String, Class<? extends Packet>> messageTypeToPacketMap = new HashMap<>();
    /**
     * Reverse of the map above, filled in the same step so both agree for every registered class.
     */
    private final Map<Class<? extends Packet>, String> packetToMessageTypeMap = new HashMap<>();

    /**
     * Does no work; the maps stay empty until registerPackets is called.
     */
    public PacketManager() {
    }

    /**
     * A second call on the same instance throws at once: the first listed class,
     * HelloClientPacket, finds its own type already in the map, so nothing changes.
     */
    public void registerPackets() {
        // Iterates in list order, so on any failure the classes before the failing one remain
        // registered while later ones are never looked at.
        for (Class<? extends Packet> packetClass : packetClasses) {
            final MessageType messageTypeAnnotation = packetClass.getAnnotation(MessageType.class);
            // A missing annotation is not skipped; the else branch aborts the whole registration.
            if (messageTypeAnnotation != null) {
                final String messageType = messageTypeAnnotation.value();
                // Checking before the puts keeps both maps unchanged for the rejected class.
                if (messageTypeToPacketMap.containsKey(messageType))
                    throw new IllegalStateException("There's already a packet registered with type " + messageType + " (" + packetClass.getCanonicalName() + ")");
                // Logged just before storing, so the log lists exactly the classes that made it
                // into the maps.
                logger.info("Registered packet " + packetClass.getCanonicalName() + " with type " + messageType);
                messageTypeToPacketMap.put(messageType, packetClass);
                packetToMessageTypeMap.put(packetClass, messageType);
            } else {
                throw new IllegalStateException("Couldn't find 'MessageType' annotation for class " + packetClass.getCanonicalName());
            }
        }
    }

    /**
     * Returns null rather than throwing when the type was never registered or registerPackets has
     * not run yet.
     */
    public Class<? extends Packet> getClass(final String messageType) {
        return messageTypeToPacketMap.get(messageType);
    }

    /**
     * Unlike getClass this throws for an unknown class; the key is the exact class, so a subclass
     * of a registered packet is not found.
     */
    public String getPacketType(final Class<? extends Packet> packet) {
        // Checked explicitly because a plain get would return null for an unknown class; throwing
        // here makes the lookup fail at once with the class name in the message.
        if (!packetToMessageTypeMap.containsKey(packet))
            throw new RuntimeException("Failed to get id for packet " + packet.getCanonicalName());
        return packetToMessageTypeMap.get(packet);
    }
}
