package unnamed;

public final class ChannelRenderer extends AbstractTimedAnimation {
    public int amount;
    public static final TaggedValueCodec3 DEFAULT_CHANNEL = new TaggedValueCodec3((byte) 17);

    @Override
    public final float mapX(float x, float y, long dt, float cx, float cy, float cw, float ch, float crx, float cry) {
        return x;
    }

    @Override
    public final float mapY(float x, float y, long dt, float cx, float cy, float cw, float ch, float crx, float cry) {
        return y;
    }

    @Override
    public final void beginFrame(Canvas3 canvas, long dt) {
    }

    @Override
    public final void drawFrame(Canvas3 canvas, long dt, float x, float y, float width, float height, float cx, float cy, float cw, float ch) {
    }

    @Override
    public final byte getLayer() {
        return 42;
    }

    @Override
    public final void draw(Canvas3 canvas, int ox, int oy, int width, int height, long time) {
        CellDelegate state = this.state;
        // Offset shrinks from amount to zero as progress runs from 0 to 1; with amount 6 and
        // progress 0.5 the shift is 3 pixels.
        float offset = amount * (1 - this.getProgress(state.timestamp));
        Channel channel;
        // Only three channels are drawn, so the loop takes the first three entries of RGB_ORDER,
        // whatever their order.
        Channel[] channels = Channel.RGB_ORDER;

        // draws the delegate once per colour channel, shifting red and blue apart
        for (int i = 0; i < 3; i++) {
            channel = channels[i];
            channel.getClass();
            canvas.setHints(true, channel == Channel.R, channel == Channel.G, channel == Channel.B);
            // Switching on the ordinal ties these cases to the declaration order of Channel;
            // reordering its constants changes which channel is shifted left or right.
            switch (channel.ordinal()) {
                case 0:
                    canvas.translate(0, 0);
                    break;
                case 1:
                    canvas.translate(-offset, 0);
                    break;
                case 2:
                    canvas.translate(0, 0);
                    break;
                case 3:
                    canvas.translate(offset, 0);
                    break;
                default:
                    // An unexpected channel throws here, so the frame is not finished.
                    ThrowHelper.throwWithMessage(channel, "Channel not implemented: ");
                    return;
            }
            state.delegate.drawAt(canvas, ox, oy, width, height, time);
            // Each pass is drawn, then flushed, before the next channel's hints are set.
            canvas.pause();
            canvas.fillAll();
        }
    }
}
