package unnamed;

/**
 * Chat line of tag 33: the shared header (kind, reference, label, note) plus an optional
 * texture, which is the line's icon. ChatLine.DEFAULT wraps it between the tag-33 markers.
 */
public final class ChatLineType4 extends ChatLineBase {
    public static final TypedRecordSerializer CODEC = new TypedRecordSerializer((byte) 10);

    public MapTexture texture;

    @Override
    public final byte getTag() {
        return 33;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final MapTexture getIcon() {
        return this.texture;
    }
}
