/*
 * The six Archer bow modes, recorded for each arrow and cycled by switchBow.
 */
package me.nolan.ctc.kits;

public enum ArrowType {
    TELEPORT, ICE, FLAME, GRAVITY, CYCLONE, LIGHTNING
}
