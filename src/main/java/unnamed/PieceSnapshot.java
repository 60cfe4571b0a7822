/*
 * Records the position, size, colour, alpha and flags of a TintedSprite, so matches can later tell
 * whether the sprite changed since copyFrom. row takes left, column takes top, sizeX and sizeY
 * take width and height, stamp takes color, flagA takes alpha and flagB takes flags. Neither
 * method touches piece.
 */
package unnamed;

public final class PieceSnapshot {
    public PieceSnapshot() {
    }

    public final boolean matches(final TintedSprite old) {
        return this.row == old.left && this.column == old.top && this.sizeX == old.width && this.sizeY == old.height && this.stamp == old.color && this.flagA == old.alpha && this.flagB == old.flags;
    }

    public final void copyFrom(final TintedSprite old) {
        this.row = old.left;
        this.column = old.top;
        this.sizeX = old.width;
        this.sizeY = old.height;
        this.stamp = old.color;
        this.flagA = old.alpha;
        this.flagB = old.flags;
    }

    public static final ActionType CODEC;
    public TileHighlight piece;
    public short row;
    public short column;
    public short sizeX;
    public short sizeY;
    public int stamp;
    public byte flagA;
    public byte flagB;

    static {
        CODEC = new ActionType((byte)21);
    }
}
