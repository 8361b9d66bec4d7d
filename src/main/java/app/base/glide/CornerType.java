/*
 * Fifteen constants that select which corners RoundRectCorTest rounds; the rounding itself is done
 * by the code that reads them.
 */
package app.base.glide;

/**
 * Which corners RoundRectCorTest rounds.
 */
public enum CornerType {
    ALL,
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
    TOP, BOTTOM, LEFT, RIGHT,
    OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT,
    DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
}
