package unnamed;

/**
 * One part of an avatar assembly (head, eyes, hair...): its level, name, the images that stand for
 * its variants and the colours they can be tinted with. TaggedValueCodec kind 15 reads and writes
 * it.
 */
public final class AssemblyPart {
    public static final TaggedValueCodec CODEC = new TaggedValueCodec((byte) 15);

    public SmallInt category;
    public String name;
    public boolean visible;
    public ImageResource[] images;
    public int colorA;
    public int colorB;
    public ColorFilter[] colors;
    public boolean hasDetails;

    /** The assembly's owner and this part's position in its layer list, as Assembly.assignOwner sets them. */
    public ComparableValue2 owner;
    public int index;

    /** The part's id, which the avatar settings keep for the assembly's first layer (ConfigPanel2). */
    public Object id;

    /** True when the part carries its own colour variants. */
    public boolean isGrouped() {
        return colors != null;
    }

    public boolean isSet() {
        return isGrouped();
    }

    /** Whether the assembly export lists tags after the part's frames: its colour variants, by name. */
    public boolean hasTags() {
        return isGrouped();
    }

    /**
     * The colour picker's grid for this part: one row per colour variant, holding the base and the
     * second colour as that variant tints them; null when the part has no variants.
     */
    public int[][] getGrid() {
        if (colors == null) {
            return null;
        }
        int[][] grid = new int[colors.length][];
        for (int i = 0; i < colors.length; i++) {
            grid[i] = new int[] {colors[i].map(colorA), colors[i].map(colorB)};
        }
        return grid;
    }
}
