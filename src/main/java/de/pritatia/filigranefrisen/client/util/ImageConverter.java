/*
 * Turns one map field into a JavaFX ImageView showing its board picture. fromMapField switches on
 * the field's type and casts to the matching field class to read its orientations, speed or count.
 * From those it picks a picture and a clockwise rotation. getImageView loads each picture from the
 * /board/ classpath folder into a fresh view that is always 50 wide. No state is kept between
 * calls. Every returned view is created during that call, so rotating it never affects a view
 * returned earlier.
 */
package de.pritatia.filigranefrisen.client.util;

import de.pritatia.filigranefrisen.protocol.packet.packets.map.Antenna;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.CheckPoint;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.ConveyorBelt;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.Laser;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.MapField;
import de.pritatia.filigranefrisen.protocol.packet.packets.map.Wall;

import java.io.IOException;
import java.io.InputStream;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ImageConverter {

    /**
     * Returns a new ImageView on every call, because a JavaFX node can have only one parent and
     * each board cell needs its own. LostBearings, ExtraCrispy, DeathTrap, Pit, Gear and PushPanel
     * give null, so callers must skip null. A missing picture throws RuntimeException.
     */
    public static ImageView fromMapField(MapField mapField) {
        // The type decides which subclass mapField is cast to below, so a field's type must agree
        // with its class or the cast throws ClassCastException.
        switch (mapField.getType()) {
            case Empty:
                return getImageView("BoardTile.png", 50, false);
            case Wall:
                Wall wall = (Wall) mapField;
                final ImageView wallImg = getImageView("Wall.jpg", 50, false);

                // Only the first orientation counts. The picture as stored is used for left, and
                // the others are turned clockwise: top 90, right 180, bottom 270 degrees. Any
                // other string leaves it unrotated.
                switch (wall.getOrientations().get(0)) {
                    case "top":
                        wallImg.setRotate(90);
                        break;
                    case "bottom":
                        wallImg.setRotate(270);
                        break;
                    case "right":
                        wallImg.setRotate(180);
                        break;
                    case "left":
                        wallImg.setRotate(0);
                        break;
                }
                return wallImg;
            case ConveyorBelt:
                final ConveyorBelt conveyorBelt = (ConveyorBelt) mapField;
                // All four belt pictures are loaded before the speed is checked, so each must
                // exist in /board/ even when this belt shows another one; a missing one throws.
                final ImageView singleStraight = getImageView("SingleStraight.png", 50, false);
                final ImageView doubleStraight = getImageView("DoubleStraight.png", 50, false);
                final ImageView doubleMergeLeft = getImageView("DoubleMergeLeft.png", 50, false);
                final ImageView doubleMergeRight = getImageView("DoubleMergeRight.png", 50, false);
                // Speed 1 uses SingleStraight and speed 2 the Double pictures.
                switch (conveyorBelt.getSpeed()) {
                    case 1:
                        // The picture is rotated 90 degrees only when the first two orientations
                        // are right then left; every other speed-1 belt keeps the picture as
                        // stored.
                        if (("right".equals(conveyorBelt.getOrientations().get(0))) &&
                                ("left".equals(conveyorBelt.getOrientations().get(1)))) {
                            singleStraight.setRotate(90);
                        }
                        return singleStraight;

                    case 2:
                        // The first orientation sets the rotation for every variant matched below:
                        // top 0, right 90, bottom 180, left 270 degrees. The later entries choose
                        // among DoubleStraight, DoubleMergeLeft and DoubleMergeRight by fixed
                        // patterns.
                        switch (conveyorBelt.getOrientations().get(0)) {
                            case "top":
                                // Trace for top: [top, bottom, left] gives DoubleMergeLeft and
                                // [top, right, bottom] gives DoubleMergeRight. [top], or any list
                                // whose second entry is bottom, gives DoubleStraight. Anything
                                // else, such as [top, left], reaches the return of doubleStraight
                                // below. All of these stay unrotated.
                                if ((conveyorBelt.getOrientations().size() == 3) &&
                                        ("bottom".equals(conveyorBelt.getOrientations().get(1))) &&
                                        ("left".equals(conveyorBelt.getOrientations().get(2)))) {
                                    return getImageView("DoubleMergeLeft.png", 50, false);
                                } else if ((conveyorBelt.getOrientations().size() != 1) &&
                                        (!"bottom".equals(conveyorBelt.getOrientations().get(1)))) {
                                    if ((conveyorBelt.getOrientations().size() == 3) &&
                                            ("right".equals(conveyorBelt.getOrientations().get(1)) &&
                                            ("bottom".equals(conveyorBelt.getOrientations().get(2))))) {
                                        return getImageView("DoubleMergeRight.png", 50, false);
                                    }
                                } else {
                                    return getImageView("DoubleStraight.png", 50, false);
                                }
                                return doubleStraight;
                            case "bottom":
                                // Only the patterns matched here get the 180 degree turn. A bottom
                                // belt matching none, for example [bottom, right], returns
                                // doubleStraight without rotation.
                                if ((conveyorBelt.getOrientations().size() == 1) ||
                                        (("top".equals(conveyorBelt.getOrientations().get(1))) &&
                                                (conveyorBelt.getOrientations().size() == 2))) {
                                    doubleStraight.setRotate(180);
                                    return doubleStraight;
                                } else if (("top".equals(conveyorBelt.getOrientations().get(1))) &&
                                        ("right".equals(conveyorBelt.getOrientations().get(2)))) {
                                    doubleMergeLeft.setRotate(180);
                                    return doubleMergeLeft;
                                } else if ((conveyorBelt.getOrientations().size() == 3) &&
                                        ("left".equals(conveyorBelt.getOrientations().get(1))) &&
                                        ("top".equals(conveyorBelt.getOrientations().get(2)))) {
                                    doubleMergeRight.setRotate(180);
                                    return doubleMergeRight;
                                }
                                return doubleStraight;
                            case "right":
                                // This uses the same scheme as bottom, with 90 degrees: [right] or
                                // [right, left] gives DoubleStraight, [right, bottom, left] gives
                                // DoubleMergeRight and [right, left, top] gives DoubleMergeLeft.
                                // Other lists return doubleStraight unrotated.
                                if ((conveyorBelt.getOrientations().size() == 1) ||
                                        (("left".equals(conveyorBelt.getOrientations().get(1))) &&
                                                (conveyorBelt.getOrientations().size() == 2))) {
                                    doubleStraight.setRotate(90);
                                    return doubleStraight;
                                } else if ((conveyorBelt.getOrientations().size() == 3) &&
                                        ("bottom".equals(conveyorBelt.getOrientations().get(1))) &&
                                        ("left".equals(conveyorBelt.getOrientations().get(2)))) {
                                    doubleMergeRight.setRotate(90);
                                    return doubleMergeRight;
                                } else if (("left".equals(conveyorBelt.getOrientations().get(1))) &&
                                        ("top".equals(conveyorBelt.getOrientations().get(2)))) {
                                    doubleMergeLeft.setRotate(90);
                                    return doubleMergeLeft;
                                }
                                return doubleStraight;
                            case "left":
                                // This uses the same scheme with 270 degrees: [left, top, right]
                                // gives DoubleMergeRight and [left, right, bottom] gives
                                // DoubleMergeLeft.
                                if ((conveyorBelt.getOrientations().size() == 1) ||
                                        (("right".equals(conveyorBelt.getOrientations().get(1))) &&
                                                (conveyorBelt.getOrientations().size() == 2))) {
                                    doubleStraight.setRotate(270);
                                    return doubleStraight;
                                } else if ((conveyorBelt.getOrientations().size() == 3) &&
                                        ("top".equals(conveyorBelt.getOrientations().get(1))) &&
                                        ("right".equals(conveyorBelt.getOrientations().get(2)))) {
                                    doubleMergeRight.setRotate(270);
                                    return doubleMergeRight;
                                } else if (("right".equals(conveyorBelt.getOrientations().get(1))) &&
                                        ("bottom".equals(conveyorBelt.getOrientations().get(2)))) {
                                    doubleMergeLeft.setRotate(270);
                                    return doubleMergeLeft;
                                }
                                return doubleStraight;
                        }
                }
                // Reached for speeds other than 1 and 2, and for speed-2 belts whose first
                // orientation is not top, bottom, right or left.
                return getImageView("Reset.png", 50, true);
            case CheckPoint:
                CheckPoint checkPoint = (CheckPoint) mapField;
                // The checkpoint count becomes part of the file name, so count 3 loads
                // Position3.png; a count with no such picture throws RuntimeException.
                return getImageView("Position" + checkPoint.getCount() + ".png", 50, true);
            case StartPoint:
                return getImageView("StartPoint.png", 50, true);
            case EnergySpace:
                return getImageView("EnergySpace.png", 50, false);
            case Laser:
                Laser laser = (Laser) mapField;
                // Laser pictures are 10 high and, like every view here, 50 wide. All three are
                // loaded on each call, so all three must exist.
                final ImageView laserSingle = getImageView("LaserSingle.png", 10, true);
                final ImageView laserDouble = getImageView("LaserDouble.png", 10, true);
                final ImageView laserTriple = getImageView("LaserTriple.png", 10, true);

                // The count picks the single, double or triple picture, and the first orientation
                // picks the turn: left 0, top 90, right 180, bottom 270 degrees. A matched count
                // with an unknown orientation drops into the next count's checks.
                switch (laser.getCount()) {
                    case 1:
                        if ("top".equals(laser.getOrientations().get(0))) {
                            laserSingle.setRotate(90);
                            return laserSingle;
                        } else if ("bottom".equals(laser.getOrientations().get(0))) {
                            laserSingle.setRotate(270);
                            return laserSingle;
                        } else if ("left".equals(laser.getOrientations().get(0))) {
                            laserSingle.setRotate(0);
                            return laserSingle;
                        } else if ("right".equals(laser.getOrientations().get(0))) {
                            laserSingle.setRotate(180);
                            return laserSingle;
                        }
                        // Fall through
                    case 2:
                        if ("top".equals(laser.getOrientations().get(0))) {
                            laserDouble.setRotate(90);
                            return laserDouble;
                        } else if ("bottom".equals(laser.getOrientations().get(0))) {
                            laserDouble.setRotate(270);
                            return laserDouble;
                        } else if ("left".equals(laser.getOrientations().get(0))) {
                            laserDouble.setRotate(0);
                            return laserDouble;
                        } else if ("right".equals(laser.getOrientations().get(0))) {
                            laserDouble.setRotate(180);
                            return laserDouble;
                        }
                        // Fall through
                    case 3:
                        if ("top".equals(laser.getOrientations().get(0))) {
                            laserTriple.setRotate(90);
                            return laserTriple;
                        } else if ("bottom".equals(laser.getOrientations().get(0))) {
                            laserTriple.setRotate(270);
                            return laserTriple;
                        } else if ("left".equals(laser.getOrientations().get(0))) {
                            laserTriple.setRotate(0);
                            return laserTriple;
                        } else if ("right".equals(laser.getOrientations().get(0))) {
                            laserTriple.setRotate(180);
                            return laserTriple;
                        }
                }
                // Fall through
            case Antenna:
                Antenna antenna = (Antenna) mapField;
                final ImageView antennaImg = getImageView("Antenna.png", 50, true);
                // Antenna turns differ from walls and lasers: the stored picture is used for top,
                // right is 90, bottom 180 and left 270 degrees. Unknown strings leave it at 0.
                switch (antenna.getOrientations().get(0)) {
                    case "top":
                        antennaImg.setRotate(0);
                        break;
                    case "bottom":
                        antennaImg.setRotate(180);
                        break;
                    case "right":
                        antennaImg.setRotate(90);
                        break;
                    case "left":
                        antennaImg.setRotate(270);
                        break;
                }
                return antennaImg;
            case RestartPoint:
                return getImageView("Reset.png", 50, true);
            case LostBearings:
                return null;
            case ExtraCrispy:
                return null;
            case DeathTrap:
                return null;
        }
        return null;
    }

    /**
     * Loads /board/<imageName> from the classpath into a new view. The width is fixed at 50 and
     * the height comes from the caller, so lasers get a 50 by 10 strip and everything else a 50 by
     * 50 square.
     */
    private static ImageView getImageView(String imageName, int height, boolean priority) {
        final ImageView imageView = new ImageView();
        // try-with-resources closes the stream after the Image has read it. A null resource is not
        // closed, so the RuntimeException below leaves the method directly. An IOException can
        // only come from closing here; it is printed, and the already filled view is still
        // returned.
        try (InputStream inputStream = ImageConverter.class.getResourceAsStream("/board/" + imageName)) {
            if (inputStream == null) {
                throw new RuntimeException("Failed to get image " + imageName);
            } else {
                // The view has no parent at this point, so its place in a stack depends on the
                // order in which the caller adds it.
                if (priority) {
                    imageView.toFront();
                }
                imageView.setImage(new Image(inputStream));
                imageView.setFitWidth(50);
                imageView.setFitHeight(height);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        return imageView;
    }
}
