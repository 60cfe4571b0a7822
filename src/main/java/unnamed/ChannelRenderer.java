/*
 * Draws a wrapped drawable three times, once per colour channel, with a horizontal offset that
 * shrinks as the animation's progress rises. transform must run before draw. It wraps the drawable
 * in a CellDelegate that records the frame time and stores it as this renderer's state, and draw
 * reads the delegate and time back from that state. The position and layer hooks leave everything
 * unchanged, so the whole effect happens in draw.
 */
package unnamed;

public final class ChannelRenderer extends AbstractTimedAnimation {
    public int amount;
    /**
     * Codec tagged 17; SERIALIZER is the same instance.
     */
    public static final TaggedValueCodec3 DEFAULT_CHANNEL = new TaggedValueCodec3((byte) 17);
    public static final TaggedValueCodec3 SERIALIZER = DEFAULT_CHANNEL;

    @Override
    public final float adjustX(float x, float y, long dt, float cx, float cy, float cw, float ch, float crx, float cry) {
        return x;
    }

    @Override
    public final float adjustY(float x, float y, long dt, float cx, float cy, float cw, float ch, float crx, float cry) {
        return y;
    }

    @Override
    public final void applyLayer(Canvas3 canvas, long dt) {
    }

    @Override
    public final void applyEffect(Canvas3 canvas, long dt, float x, float y, float width, float height, float cx, float cy, float cw, float ch) {
    }

    @Override
    public final byte getLayer() {
        return 42;
    }

    /**
     * Wraps the drawable in a cell that draws through this renderer, with the time of this frame.
     */
    @Override
    public final Drawable transform(Drawable drawable, long time, float x, float y, float width, float height, float originX, float originY) {
        CellDelegate cell = new CellDelegate(this);
        cell.delegate = drawable;
        cell.timestamp = time;
        this.state = cell;
        return cell;
    }

    @Override
    public final void draw(Canvas3 canvas, int ox, int oy, int width, int height, long time) {
        CellDelegate state = this.state;
        // The offset is amount scaled by the remaining progress. With amount 10 and progress 0.25
        // it is 7.5, and it reaches 0 when progress is 1.
        float offset = amount * (1 - this.getProgress(state.timestamp));
        Channel channel;
        Channel[] channels = Channel.RGB_ORDER;

        // draws the delegate once per colour channel, shifting red and blue apart
        for (int i = 0; i < 3; i++) {
            channel = channels[i];
            // Throws NullPointerException if the order array holds a null entry, before that pass
            // draws anything.
            channel.getClass();
            canvas.setHints(true, channel == Channel.R, channel == Channel.G, channel == Channel.B);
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
                    // An ordinal outside 0 to 3 throws with the channel in the message and ends
                    // drawing.
                    ThrowHelper.throwWithMessage(channel, "Channel not implemented: ");
                    return;
            }
            state.delegate.drawAt(canvas, ox, oy, width, height, time);
            canvas.pause();
            canvas.fillAll();
        }
    }
}
