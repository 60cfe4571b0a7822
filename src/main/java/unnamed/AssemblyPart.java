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
}
