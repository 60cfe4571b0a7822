/*
 * Chat line that shows only its name2 as the label, with no action, icon or view, and reports tag
 * 34.
 */
package unnamed;

public final class NamedEntry2 extends ChatLineBase {
    public static final TypedRecordSerializer CLASS_KEY = new TypedRecordSerializer((byte)9);

    @Override
    public final SoundResource getAction() {
        return null;
    }

    @Override
    public final String getLabel() {
        return this.name2;
    }

    @Override
    public final MapTexture getIcon() {
        return null;
    }

    @Override
    public final ImageResource createView() {
        return null;
    }

    public String name2;

    @Override
    public final byte getTag() {
        return 34;
    }
}
