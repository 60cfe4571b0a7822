/*
 * Chat line that carries only an image: it reports tag 0x30, returns its payload as the view, and
 * has no label, action or icon.
 */
package unnamed;

public final class PlaceholderItem extends ChatLineBase {
    public static final TypedRecordSerializer PLACEHOLDER_TAG;
    /**
     * Not set in this class; createView returns it unchanged, so a null payload gives a null view.
     */
    public ImageResource payload;

    static {
        // Created once at class load with code 11.
        PLACEHOLDER_TAG = new TypedRecordSerializer(((byte)11));
    }

    @Override
    public final byte getTag() {
        return 0x30;
    }

    @Override
    public final ImageResource createView() {
        return this.payload;
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final SoundResource getAction() {
        return null;
    }

    @Override
    public final MapTexture getIcon() {
        return null;
    }
}
