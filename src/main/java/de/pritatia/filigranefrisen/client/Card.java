/*
 * Card builds the programming and upgrade cards the player can pick, checking each name and
 * loading its picture from the classpath. The constructor first validates the name through
 * setFaceName against the combined name list. It then picks the picture folder by which of the
 * three category lists holds the name, and loads "<name>.PNG" from it. The static getters expose
 * the category lists and the combined list so other code can offer or check card names.
 */
package de.pritatia.filigranefrisen.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import javafx.scene.image.Image;

/**
 * Repräsentiert die Karten aus dem Programmierdeck, die der Spieler auswählen kann.
 * <p> Enthält Listen mit allen gültigen Kartennamen und Objekte, sowie die entsprechenden Images
 */
public class Card {
    /**
     * Set only through setFaceName, so it always holds a name from getValidFaceNames.
     */
    private String faceName;
    private Image image;

    // list of all valid upgrade cards
    private static List<String> upgradeCards = Arrays.asList("AdminPrivilege", "BlueScreenOfDeath", "Boink", "Brakes", "CacheMemory", "CorruptionWave",
            "CrabLegs", "DeflectorShield", "DefragGizmo", "DoubleBarrelLaser", "EnergyRoutine", "Firewall",
            "Hack", "HoverUnit", "ManualSort", "MemoryStick", "MemorySwap", "MiniHowitzer", "ModularChassis",
            "PressorBeam", "Railgun", "RammingGear", "RearLaser", "Reboot", "Recharge", "Recompile",
            "Refresh", "RepeatRoutine", "SandboxRoutine", "Scambler", "SideArms", "SpamBlocker", "SpamFolderRoutine",
            "SpeedRoutine", "Teleporter", "TractorBeam", "TrojanNeedler", "VirusModule", "WeaselRoutine", "Zoop");

    // list of all valid "R" cards for programming
    private static List<String> specialCards = Arrays.asList("EnergyR", "RepeatR", "SandboxR", "SpamFolder", "SpeedR", "WeaselR");

    // list of all valid "normal" programming cards
    private static List<String> programmingCards = Arrays.asList("Again", "LeftTurn", "Move1", "Move2",
            "Move3", "MoveBack", "PowerUp", "RightTurn", "U-Turn");

    /**
     * For example, "Move1" passes validation, is found in programmingCards and loads
     * "/ProgrammingCardsImg/Move1.PNG"; an unknown name fails earlier, in setFaceName, with
     * IllegalArgumentException.
     */
    public Card(String faceName) {
        setFaceName(faceName);
        // File names are case-sensitive on the classpath, so the resource must end in upper-case
        // ".PNG".
        String fileName = faceName+".PNG";
        String filePath;
        //which type of card? Needed to load the corresponding image file
        if (upgradeCards.contains(faceName)) {
            filePath = "/UpgradeCardsImg/";
        } else if (specialCards.contains(faceName)) {
            filePath = "/SpecialPCardsImg/";
        }else if (programmingCards.contains(faceName)){
            filePath = "/ProgrammingCardsImg/";
        }else{
            throw new IllegalArgumentException("Not a valid Card Name: "+faceName);
        }
        //load image from appropriate folder (image has name 'facename'.PNG)
        try (InputStream inputStream = getClass().getResourceAsStream((filePath + fileName))) {
            this.image = new Image(inputStream);
        }catch(IllegalArgumentException | NullPointerException | IOException e){
            throw new IllegalArgumentException("You made a mistake with this card: "+filePath+fileName);
        }
    }

    public String getFaceName() {
        return faceName;
    }

    /**
     * Builds a new fixed-size list on every call rather than returning the category lists, so
     * setFaceName checks against this list alone.
     */
    public static List<String> getValidFaceNames() {
        // return all valid facenames in one list
        return Arrays.asList("AdminPrivilege", "Again", "BlueScreenOfDeath", "Boink", "Brakes", "CacheMemory", "CorruptionWave",
                "CrabLegs", "DeflectorShield", "DefragGizmo", "DoubleBarrelLaser", "EnergyR", "EnergyRoutine", "Firewall",
                "Hack", "HoverUnit", "LeftTurn", "ManualSort", "MemoryStick", "MemorySwap", "MiniHowitzer", "ModularChassis",
                "Move1", "Move2", "Move3", "MoveBack", "PowerUp", "PressorBeam", "Railgun", "RammingGear", "RearLaser", "Reboot",
                "Recharge", "Recompile", "Refresh", "RepeatR", "RepeatRoutine", "RightTurn", "SandboxR", "SandboxRoutine",
                "Scambler", "SideArms", "SpamBlocker", "SpamFolder", "SpamFolderRoutine", "SpeedR", "SpeedRoutine", "Teleporter",
                "TractorBeam", "TrojanNeedler", "U-Turn", "VirusModule", "WeaselR", "WeaselRoutine", "Zoop");
    }

    public static List<String> getUpgradeCardsNames() {
        return upgradeCards;
    }

    public static List<String> getSpecialCards() {
        return specialCards;
    }

    public static List<String> getProgrammingCards() {
        return programmingCards;
    }

    public Image getImage() {
        return this.image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Validates only the name; the image loaded by the constructor stays unchanged when the name
     * is replaced later.
     */
    public void setFaceName(String faceName) {
        List<String> validFaceNames = getValidFaceNames();
        if(validFaceNames.contains(faceName)) {
            this.faceName = faceName;
        }else{
          throw new IllegalArgumentException("This is not a valid facename: "+ faceName);
        }
    }
}
