/*
 * A ChatLineBase that reports tag 49 and whose action is its payload. Its view, icon and label are
 * all null, and CODEC is a TypedRecordSerializer of kind 12.
 */
package unnamed;

public final class ProfileResponseHandler extends ChatLineBase {

    public static final TypedRecordSerializer CODEC = new TypedRecordSerializer((byte) 12);
    public SoundResource payload;

    @Override
    public final byte getTag() {
        return (byte) 49;
    }

    @Override
    public final SoundResource getAction() {
        return payload;
    }

    @Override
    public final ImageResource createView() {
        return null;
    }

    @Override
    public final MapTexture getIcon() {
        return null;
    }

    @Override
    public final String getLabel() {
        return null;
    }
}
