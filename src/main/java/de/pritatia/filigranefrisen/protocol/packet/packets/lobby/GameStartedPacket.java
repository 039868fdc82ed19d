/*
 * Transfers the game board of a "GameStarted" message as a JSON "gameMap" array nested three deep:
 * outer index x, then y, then the list of fields stacked on that cell. read walks the nested
 * arrays and picks a MapField subclass for each object's "type" through getMapField. That field
 * then reads the rest of the object. write walks the same nesting and has each field write itself,
 * so the shape survives a round trip.
 */
package de.pritatia.filigranefrisen.protocol.packet.packets.lobby;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.pritatia.filigranefrisen.protocol.packet.MessageType;
import de.pritatia.filigranefrisen.protocol.packet.Packet;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.Antenna;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.CheckPoint;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.ConveyorBelt;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.DeathTrap;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.Empty;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.EnergySpace;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.ExtraCrispy;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.FieldType;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.Gear;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.Laser;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.LostBearings;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.MapField;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.Pit;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.PushPanel;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.RestartPoint;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.StartPoint;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.Wall;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@MessageType("GameStarted")
public class GameStartedPacket extends Packet {

    private final Logger logger = LogManager.getLogger(GameStartedPacket.class);
    /**
     * Indexed as gameMap.get(x).get(y) to reach the fields on one cell. For example, [[[A],[B,C]]]
     * is one x column with two cells, and the second cell holds two fields.
     */
    private List<List<List<MapField>>> gameMap;

    public GameStartedPacket(List<List<List<MapField>>> gameMap) {
        this.gameMap = gameMap;
    }

    public GameStartedPacket() {
    }

    @Override
    public void read(JsonObject jsonObject) {
        // A new list on every read replaces any map given to the constructor or decoded earlier.
        gameMap = new ArrayList<>();
        JsonArray xJsonArray = jsonObject.getAsJsonArray("gameMap");
        for (int x = 0; x < xJsonArray.size(); x++) {
            JsonArray yJsonArray = xJsonArray.get(x).getAsJsonArray();
            List<List<MapField>> yArray = new ArrayList<>();
            for (int y = 0; y < yJsonArray.size(); y++) {
                JsonArray fieldJsonArray = yJsonArray.get(y).getAsJsonArray();
                List<MapField> fieldArray = new ArrayList<>();
                for (int f = 0; f < fieldJsonArray.size(); f++) {
                    JsonObject fieldObject = fieldJsonArray.get(f).getAsJsonObject();
                    // Every field object needs a "type" string. FieldType.fromName returns null
                    // for a name it does not know, and that name is logged as an error.
                    String fieldTypeString = fieldObject.get("type").getAsString();
                    FieldType fieldType = FieldType.fromName(fieldTypeString);
                    if (fieldType == null) {
                        logger.error("Failed to decode map. Invalid type " + fieldTypeString);
                    }
                    MapField field = getMapField(fieldType);
                    // The field gets the whole object, including "type", and reads its own
                    // properties from it.
                    field.read(fieldObject);
                    fieldArray.add(field);
                }
                yArray.add(fieldArray);
            }
            gameMap.add(yArray);
        }
    }

    @Override
    public JsonObject write() {
        JsonObject jsonObject = new JsonObject();
        JsonArray xArray = new JsonArray();
        // The forEach calls keep list order, so each x, y and field index in the JSON matches its
        // position in the lists, as read expects.
        gameMap.forEach(yArray -> {
            JsonArray yJsonArray = new JsonArray();
            yArray.forEach(fieldArray -> {
                JsonArray fieldJsonArray = new JsonArray();
                fieldArray.forEach(mapField -> {
                    fieldJsonArray.add(mapField.write());
                });
                yJsonArray.add(fieldJsonArray);
            });
            xArray.add(yJsonArray);
        });
        jsonObject.add("gameMap", xArray);
        return jsonObject;
    }

    public List<List<List<MapField>>> getGameMap() {
        return gameMap;
    }

    /**
     * Returns a new, empty instance of the MapField subclass for the given type; the caller fills
     * it by calling read.
     */
    private MapField getMapField(FieldType fieldType) {
        MapField field;
        switch (fieldType) {
            case Empty:
                field = new Empty();
                break;
            case StartPoint:
                field = new StartPoint();
                break;
            case Antenna:
                field = new Antenna();
                break;
            case Wall:
                field = new Wall();
                break;
            case ConveyorBelt:
                field = new ConveyorBelt();
                break;
            case EnergySpace:
                field = new EnergySpace();
                break;
            case Laser:
                field = new Laser();
                break;
            case RestartPoint:
                field = new RestartPoint();
                break;
            case CheckPoint:
                field = new CheckPoint();
                break;
            case ExtraCrispy:
                field = new ExtraCrispy();
                break;
            case LostBearings:
                field = new LostBearings();
                break;
            case DeathTrap:
                field = new DeathTrap();
                break;
            case Pit:
                field = new Pit();
                break;
            case Gear:
                field = new Gear();
                break;
            case PushPanel:
                field = new PushPanel();
                break;
            default:
                // A FieldType constant with no case above ends up here and throws
                // IncompatibleClassChangeError. A new field type therefore needs its own case and
                // import before maps using it can be decoded.
                throw new IncompatibleClassChangeError();
        }
        return field;
    }
}
