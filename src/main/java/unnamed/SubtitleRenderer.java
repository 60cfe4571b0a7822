package unnamed;

/**
 * Overlay that draws timed captions; it reports zero size, so it never claims layout space.
 */
public final class SubtitleRenderer implements NodeMarker {
    public static final ModeDispatcher2 MODE = new ModeDispatcher2((byte) 16);
    public static final ModeDispatcher2 KEY = MODE;

    public final Drawable drawer;

    public final ObjectList texts = new ObjectList(4, 0);
    public final RingBuffer timestamps = new RingBuffer(4, (byte) 1);

    public final double scale;
    public final TextMeasurer textMetrics;
    public final int fontSize;
    public final Insets2 padding;

    public final long fadeInMillis; // Walltime to fade in (and out) the captions
    public final long fadeOutMillis; // Walltime to keep captions after they have finished fading in
    public ProfileNode viewport;

    public SubtitleRenderer(CaptionOverlay smodel) {
        this.padding = smodel.padding;
        this.textMetrics = smodel.font;
        this.fontSize = smodel.fontColor;
        this.scale = smodel.position;
        // Durations come in seconds and are kept as whole milliseconds, e.g. 0.25 s becomes 250
        // ms.
        this.fadeInMillis = Math.round(smodel.fadeDuration * 1000.0);
        this.fadeOutMillis = Math.round(smodel.showDuration * 1000.0);
        this.drawer = smodel.view;
    }

    @Override
    public final int columnWidth(int height) {
        return 0;
    }

    @Override
    public final int columnCount() {
        return 0;
    }

    @Override
    public final int rowHeight(int width) {
        return 0;
    }

    @Override
    public final int rowCount() {
        return 0;
    }

    @Override
    public final void paint(DrawSurface canvas) {
    }

    @Override
    public final void layout(TextLayout2 frame) {
        this.viewport = (ProfileNode) frame;
    }

    @Override
    public final void layoutCell(DrawSurface canvas) {
        // Ensure the timestamps are the same size as the subtitles.
        final ObjectList texts = this.texts;
        if (texts.size > 0) {
            // Capture the current time
            final long now = canvas.getTime();

            final RingBuffer starts = this.timestamps;
            // Captions added since the last frame get the current frame time as their start.
            while (starts.count < texts.size) {
                starts.pushLong(now);
            }

            // Timeout the captions based on how long they are visible on the screen
            final long offset = this.fadeInMillis + this.fadeOutMillis + this.fadeInMillis;
            final long expire = now - offset;
            // Oldest captions sit at index 0, so expiry only needs to pop from the front while
            // both lists stay aligned.
            while (starts.count > 0 && starts.getLong(0) < expire) {
                texts.removeAt(0);
                starts.removeFirst();
            }

            float alpha;

            // compute bounds
            final ProfileNode frame = this.viewport;
            final int w = frame.y;
            final int h = frame.z;

            // Draw each caption in its own row
            final TextMeasurer font = this.textMetrics;
            final int fontSize = this.fontSize;
            final Insets2 paddings = this.padding;
            for (int i = 0, size = texts.size; i < size; i += 1) {
                // Retrieve the caption and its start time
                final CharSequence label = (CharSequence) texts.get(i);
                final long start = starts.getLong(i);

                final long delta = now - start;

                // Calculate the width/height of the caption
                int rw = font.countWords(label); // width of caption
                int rh = font.indexOfFromOffset(rw, label); // height of caption at that width

                // compute default caption position
                int left = (int) (w - rw) / 2;
                // Vertical position scales the free space: a scale of 0.5 with 100 spare pixels
                // puts the top at 50.
                int t = (int) Math.round(this.scale * (h - rh));

                boolean fadeState;
                if (delta < this.fadeInMillis) {
                    // Alpha ramps from 0 to 1 during fade-in, e.g. 125 ms into a 250 ms fade gives
                    // 0.5.
                    alpha = (float) delta / this.fadeInMillis;
                    canvas.setAlpha(alpha);
                    fadeState = true;
                } else if (delta <= this.fadeInMillis + this.fadeOutMillis) {
                    fadeState = false;
                } else {
                    // fading out
                    float fade = this.fadeInMillis;
                    // Alpha ramps back to 0 over the last fade period; with 250/2000 ms, a delta
                    // of 2375 gives 0.5.
                    alpha = (this.fadeOutMillis + fade + fade - delta) / fade;
                    canvas.setAlpha(alpha);
                    fadeState = true;
                }

                // Draw the background box around the caption
                int padTop = paddings.top;
                int padRight = paddings.right;
                this.drawer.draw(canvas, left - paddings.left, t - padTop, rw + paddings.left + padRight, rh + padTop + paddings.bottom, Math.round(delta * 1000.0));

                // Draw the text
                font.drawPlainLine(canvas, label, fontSize, left, t, rw, rh, Justification.POPULAR, Justification.POPULAR);

                // Restore original alpha
                if (fadeState) {
                    canvas.restoreState();
                }
            }
        }
    }
}
