package me.nolan.ctc.utils;

import org.bukkit.block.BlockFace;

public class TeleportUtils {

    /**
     * Faces in steps of 90 and 45 degrees of yaw, starting at yaw 0 (south) and turning toward
     * west.
     */
    private static final BlockFace[] axis = { BlockFace.SOUTH, BlockFace.WEST, BlockFace.NORTH, BlockFace.EAST };
    private static final BlockFace[] radial = { BlockFace.SOUTH, BlockFace.SOUTH_WEST, BlockFace.WEST, BlockFace.NORTH_WEST,
            BlockFace.NORTH, BlockFace.NORTH_EAST, BlockFace.EAST, BlockFace.SOUTH_EAST };

    /**
     * The face a player with this yaw looks toward. The mask keeps the index in range for
     * negative and wrapped yaws too, so -90 and 270 both give EAST.
     */
    public static BlockFace getDirection(float yaw, boolean useSubCardinalDirections) {
        if (useSubCardinalDirections) {
            return radial[Math.round(yaw / 45f) & 0x7];
        }
        return axis[Math.round(yaw / 90f) & 0x3];
    }
}
