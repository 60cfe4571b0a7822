/*
 * Models one layer of a frame timeline: a source rectangle in the document's bitmap plus a
 * time-ordered list of frames cut from it, with overlays attached to frames. Each frame covers the
 * half-open span [layer, layer + order). Insertion keeps the spans in ascending order and free of
 * overlap, using findInsertIndex. Inserted frames are also placed into the document's global frame
 * list, grouped by layer. Edits that move a frame past a neighbour remove it and insert a new
 * TintedSprite, so callers must not keep the old object. reshape and setFrameBounds push frame
 * changes into the overlays, and updateOverlays then drops any overlay that matches no frame.
 */
package unnamed;

import java.util.Arrays;

public final class InnerRecord implements FrameTrack {
    public static final TaggedValueCodec2 DEFAULT_FORMAT = new TaggedValueCodec2((byte) 11);

    public final ImageDrawable bounds = new ImageDrawable(0, 0, 0, 0, null); // origin, size
    public final LayerManager timeline;

    public String name;
    public ObjectList frames; // TintedSprite[]
    /**
     * When false, each insertFrame call re-syncs the document's backing frame at once. Resizes
     * done in place always sync.
     */
    public boolean autoRefresh;
    /**
     * Mirrored into bit 5 (1 << 5) of every frame's flags, by addFrame and by reshape.
     */
    public boolean hidden;

    public ObjectList overlays; // Attribute[]
    /**
     * The layer's source rectangle in the document bitmap. Each frame records it at creation in
     * tintR, tintG, tintB and tintA.
     */
    public short originX, originY, frameWidth, frameHeight;
    /**
     * Set by computePeak, relative to originX and originY.
     */
    public short peakX, peakY;

    public InnerRecord(LayerManager timeline) {
        this.timeline = timeline;
    }

    /**
     * Takes the source rectangle from its arguments, which are truncated to short. It computes the
     * peak at once from the document's source bitmap, so the document must already hold that
     * bitmap.
     */
    public InnerRecord(LayerManager timeline,
                boolean hasFlatFrame,
                int flatX, int flatY,
                int bitmapWidth, int bitmapHeight) {
        this(timeline);
        this.autoRefresh = true;
        this.hidden = hasFlatFrame;
        this.originX = (short) flatX;
        this.originY = (short) flatY;
        this.frameWidth = (short) bitmapWidth;
        this.frameHeight = (short) bitmapHeight;
        computePeak();
        this.frames = new ObjectList(8, 0);
        this.overlays = new ObjectList(2, 0);
    }

    // actions
    public final TintedSprite addFrame(int start, int length,
                                     int srcLeft,
                                     int srcTop,
                                     int targetWidth,
                                     int targetHeight,
                                     int colorCode) {
        // Uses an alpha byte of -1 and sets flag bit 5 when the layer is hidden.
        return insertFrame(start, length, srcLeft, srcTop, targetWidth, targetHeight, colorCode, (byte) -1, (byte) (hidden ? 1 << 5 : 0));
    }

    // inserts a frame into this layer and places it into the document's frame order
    public final TintedSprite insertFrame(int orderA, int orderB,
                                        int left, int top,
                                        int width, int height,
                                        int tint,
                                        byte tintA, byte flags) {
        LayerManager metadata = timeline;
        // A start or length that is not a multiple of the timeline's zoom only logs a warning; the
        // frame is still inserted.
        int stepSize = metadata.zoom;
        if (MathUtils.remainder(orderA, stepSize) != 0
                || MathUtils.remainder(orderB, stepSize) != 0)
            UiFactory.logWarning("Frame not following step size.");

        // Returns -1 when the span overlaps an existing frame; otherwise it gives the list index
        // that keeps start order.
        int at = findInsertIndex(orderA, orderB, null);
        if (at >= 0) { // valid frame
            TintedSprite frame = new TintedSprite(orderA, orderB, left, top, width, height, originX, originY, this.frameWidth, this.frameHeight, tint, tintA, flags);
            this.frames.insert(at, frame);
            // The layer's first frame goes right after the last frame of the nearest lower layer
            // that has frames. This keeps the document list grouped in layer order.
            if (this.frames.size <= 1) {
                int layer = metadata.layers.indexOf(this, false);
                if (layer > 0) {
                    while (--layer >= 0) {
                        ObjectList referenceLayer = ((InnerRecord) metadata.layers.get(layer)).frames;
                        int cellCount = referenceLayer.size;
                        if (cellCount > 0) {
                            metadata.document.addSpriteBase(frame, metadata.document.frames.indexOf((TintedSprite) referenceLayer.get(cellCount - 1), false) + 1);
                            // The sentinel stops the fallback below from firing once a place has
                            // been found.
                            layer = Integer.MAX_VALUE;
                            break;
                        }
                    }
                    // The loop has reached -1, so no lower layer has frames, and the frame goes to
                    // the front.
                    if (layer < 0)
                        metadata.document.addSpriteBase(frame, 0);
                } else
                    metadata.document.addSpriteBase(frame, 0);
            } else {
                // A new first frame goes directly before the layer's old first frame, which is now
                // at index 1. Any other frame goes directly after its predecessor.
                if (at <= 0)
                    metadata.document.addSpriteBase(frame, metadata.document.frames.indexOf((TintedSprite) this.frames.get(1), false));
                else
                    metadata.document.addSpriteBase(frame, metadata.document.frames.indexOf((TintedSprite) this.frames.get(at - 1), false) + 1);
            }
            if (!autoRefresh)
                metadata.document.syncBackingFrame();
            return frame;
        } else {
            // On overlap, a message is raised and null is returned, in case throwMessage returns.
            Log3.throwMessage("Frame cannot be added (time overlap or wrong source).");
            return null;
        }
    }

    /**
     * A negative start is always refused. When exclude is null, only the given frame is ignored,
     * so a frame never collides with its own old span.
     */
    public final boolean canInsert(TintedSprite ignored, int orderA, int orderB, TintedSprite... exclude) {
        return !(orderA < 0) && findInsertIndex(orderA, orderB, exclude == null ? new TintedSprite[]{ignored} : exclude) >= 0;
    }


    /**
     * Cuts every frame that strictly spans order into a head and a tail. A frame that starts or
     * ends exactly at order is left alone.
     */
    public final void splitAt(int order) {
        if (MathUtils.remainder(order, timeline.zoom) != 0)
            UiFactory.logWarning("Split not following step size.");

        // Walking backward means the tail inserted after index x shifts only frames that were
        // already visited.
        for (int x = this.frames.size - 1; x >= 0; x--) {
            TintedSprite animationFrame1 = (TintedSprite) this.frames.get(x);
            if (animationFrame1.layer < order && animationFrame1.layer + animationFrame1.order > order) {
                int length = animationFrame1.order;
                // Example: a frame at 10 with length 20, split at 18, gives a head of length 8 at
                // 10 and a tail of length 12 at 18, which copies the head's rectangle, colour,
                // alpha and flags.
                int headLength = order - animationFrame1.layer;
                resizeFrame(animationFrame1, animationFrame1.layer, headLength);
                int tailLength = length - (order - animationFrame1.layer);
                insertFrame(order, tailLength, animationFrame1.left, animationFrame1.top, animationFrame1.width, animationFrame1.height, animationFrame1.color, animationFrame1.alpha, animationFrame1.flags);
            }
        }
    }

    /**
     * The frame is removed from the layer, from the document's frame list and, when one exists,
     * from the backing frame's tiles.
     */
    public final void removeFrame(TintedSprite animationFrame) {
        this.frames.remove(animationFrame);
        MovieFrame document = this.timeline.document;
        document.frames.remove(animationFrame);
        // view sync
        if (document.backingFrame != null) {
            document.backingFrame.removeTile(animationFrame);
        }
    }

    /**
     * Sorts the array in the sprites' natural order. It then folds each frame into its predecessor
     * when the predecessor ends exactly where the frame starts. It returns the first sprite even
     * if nothing merged, and null for fewer than two.
     */
    public final TintedSprite mergeFrames(TintedSprite[] frames) {
        if (frames.length >= 2) {
            Arrays.sort(frames);
            // Folding from the end lets chains collapse. With A at 0 (length 5), B at 5 (length 5)
            // and C at 10 (length 2), B first grows to 7, then A grows to 12.
            for (int i = frames.length - 1; i > 0; i--) {
                TintedSprite animationFrame = frames[i - 1];
                TintedSprite animationFrame1 = frames[i];
                if ((animationFrame.layer + animationFrame.order) == animationFrame1.layer) {
                    animationFrame.order += animationFrame1.order;

                    removeFrame(animationFrame1);
                }
            }
            return frames[0];
        } else return null;
    }


    public final void mergeAdjacent() {
        // Backward order keeps indices valid: a merge removes the later frame, and only frames
        // that were already visited shift.
        for (int index = this.frames.size - 1; index > 0; index--) {
            TintedSprite animationFrame = (TintedSprite) this.frames.get(index - 1);
            TintedSprite animationFrame1 = (TintedSprite) this.frames.get(index);
            if (animationFrame.sameTint(animationFrame1) &&
                    animationFrame.left == animationFrame1.left &&
                    animationFrame.top == animationFrame1.top &&
                    animationFrame.width == animationFrame1.width &&
                    animationFrame.height == animationFrame1.height &&
                    animationFrame.color == animationFrame1.color &&
                    animationFrame.alpha == animationFrame1.alpha &&
                    animationFrame.flags == animationFrame1.flags) {
                // mergeFrames also requires the two spans to touch, so equal frames separated by a
                // gap stay apart.
                mergeFrames(new TintedSprite[]{animationFrame, animationFrame1});
            }
        }
    }

    /** mergeAdjacent under the name the movie copy calls on each of its layers. */
    public final void fillColor() {
        mergeAdjacent();
    }

    // drops overlays that no longer match any frame
    public final void updateOverlays() {
        // Backward iteration lets removeAt run without skipping the next overlay.
        for (int index = this.overlays.size - 1; index >= 0; index--) {
            Attribute attribute = (Attribute) this.overlays.get(index);
            boolean matched = false;
            for (int index2 = 0; index2 < this.frames.size; index2++) {
                if (attribute.matches((TintedSprite) this.frames.get(index2))) {
                    matched = true;
                    break;
                }
            }
            if (!matched)
                this.overlays.removeAt(index);
        }
    }

    // finds the most opaque pixel closest to the center
    public final void computePeak() {
        // Alpha is read from the layer's rectangle in the document's source bitmap. Coordinates
        // are kept relative to the origin.
        BitmapBase pixmap = (BitmapBase) timeline.document.source;
        this.peakX = 0;
        this.peakY = 0;
        int left = originX;
        int top = originY;
        int width = this.frameWidth;
        int height = this.frameHeight;

        int midX = width / 2;
        int midY = height / 2;

        // Because opaque starts at 0 and longest at Integer.MAX_VALUE, the first pixel scanned is
        // always taken. An empty rectangle leaves the peak at (0, 0).
        long longest = Integer.MAX_VALUE;
        int opaque = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixmap.getAlpha(left + x, top + y) & 0xFF;
                if (color < opaque)
                    continue;
                long deltaX = (x - midX);
                long deltaY = (y - midY);
                long distance = deltaY * deltaY + deltaX * deltaX;
                // Higher alpha always wins. At equal alpha, only a strictly shorter squared
                // distance to (width / 2, height / 2) wins, so ties keep the earlier pixel in row
                // order.
                if (distance < longest || color > opaque) {
                    longest = distance;
                    opaque = color;

                    this.peakX = (short) x;
                    this.peakY = (short) y;
                }
            }
        }
    }

    public final TintedSprite getFrame(int frame) {
        return (TintedSprite) this.frames.get(frame);
    }

    /**
     * Returns this layer's index in the timeline's layer list, not a count of frames. getId and
     * getIndex return the same value.
     */
    public final int getFrameCount() {
        return timeline.layers.indexOf(this, false);
    }

    public final int getId() {
        return getFrameCount();
    }

    public final int getIndex() {
        return getFrameCount();
    }

    public final int indexOf(TintedSprite frame) {
        return this.frames.indexOf(frame, false);
    }

    /**
     * The covering test is half-open: a frame at 10 with length 5 is found for orders 10 to 14,
     * not for 15.
     */
    public final TintedSprite findFrameAt(int order) {
        for (int x = 0; x < this.frames.size; x++) {
            TintedSprite animationFrame = (TintedSprite) this.frames.get(x);
            if (animationFrame.layer <= order &&
                    animationFrame.layer + animationFrame.order > order)
                return animationFrame;
        }
        return null;
    }

    public final Attribute findOverlay(TintedSprite target) {
        for (int x = 0; x < this.overlays.size; x++) {
            Attribute overlay = (Attribute) this.overlays.get(x);
            if (overlay.matches(target))
                return overlay;
        }
        return null;
    }

    /**
     * Every call overwrites and returns the same bounds object, so an earlier result changes too.
     * Without a backing frame, the result is an empty rectangle with no source.
     */
    public final ImageDrawable getBounds() {
        FilmData document = timeline.document.backingFrame;
        if (document == null) {
            bounds.configure(0, 0, 0, 0, null);
            return bounds;
        }

        Canvas2 real = (Canvas2) document.source;
        bounds.configure(originX, originY, frameWidth, frameHeight, real);
        return bounds;
    }

    /**
     * Copies the layer's rectangle, pixel by pixel, into a new buffer the size of the frame.
     */
    public final PixelBuffer getPixels() {
        BitmapBase pixmap = (BitmapBase) timeline.document.source;
        int left = originX;
        int top = originY;
        int frameWidth = this.frameWidth;
        int frameHeight = this.frameHeight;

        PixelBuffer clip = BitmapBase.create(frameWidth, frameHeight);
        for (int y = 0; y < frameHeight; y++) {
            for (int x = 0; x < frameWidth; x++) {
                int color = pixmap.getArgb(left + x, top + y);
                clip.setArgb(x, y, color);
            }
        }
        return clip;
    }

    /**
     * Relies on the frames being sorted by start and free of overlap. Excluded frames are skipped,
     * as if absent.
     */
    public final int findInsertIndex(int orderA, int orderB, TintedSprite... exclude) {
        int count = this.frames.size;
        int index = 0;
        for (int x = 0; x < count; x++) {
            TintedSprite animationFrame = (TintedSprite) this.frames.get(x);
            if (exclude != null && ActionHandler.indexOfFrame(exclude, animationFrame) >= 0)
                continue;
            // With frames [0,10) and [10,20): a span at 20 of length 5 passes both and gets 2; a
            // span at 5 of length 3 returns -1, because the first frame ends at 10, after 5.
            if ((orderA + orderB) <= animationFrame.layer)
                return index;
            else if ((animationFrame.layer + animationFrame.order) > orderA)
                return -1;
            else
                index++;
        }
        return this.frames.size;
    }

    public final boolean isModified() {
        int length = timeline.document.getLength();
        // True unless the layer holds exactly one frame that starts at 0 and runs the document's
        // full length. An empty layer is true before get(0) is reached.
        return this.frames.size != 1
                || ((TintedSprite) this.frames.get(0)).layer != 0 || ((TintedSprite) this.frames.get(0)).order != length;
    }

    /**
     * Half-open test: a frame ending at 10 does not overlap a span that starts at 10.
     */
    public final boolean overlaps(int orderA, int orderB) {
        for (int x = 0; x < this.frames.size; x++) {
            TintedSprite animationFrame = (TintedSprite) this.frames.get(x);
            if (animationFrame.layer < (orderA + orderB) &&
                    (animationFrame.layer + animationFrame.order) > orderA)
                return true;
        }
        return false;
    }

    // mutate

    public final void setFrameBounds(TintedSprite frame,
                                     int left, int top,
                                     int width, int height) {
        // The overlay is looked up while the frame still has its old values, then refreshed from
        // the changed frame, and overlays matching no frame are dropped.
        Attribute overlay = findOverlay(frame);
        frame.left = (short) left;
        frame.top = (short) top;
        frame.width = (short) width;
        frame.height = (short) height;

        if (overlay != null) {
            overlay.copyFrom(frame);
            updateOverlays();
        }
    }

    public final void resizeFrame(TintedSprite frame,
                                  int orderA, int orderB) {
        LayerManager metadata = timeline;
        int stepSize = metadata.zoom;
        if (MathUtils.remainder(orderA, stepSize) != 0
                || MathUtils.remainder(orderB, stepSize) != 0)
            UiFactory.logWarning("Frame not following step size.");

        // Passing null makes canInsert exclude this frame itself, so only other frames can block
        // the new span.
        if (!canInsert(frame, orderA, orderB, null)) {
            Log3.throwMessage("Frame cannot be added (time overlap).");
            return;
        }

        // If the frame moved before its predecessor, it is removed and re-inserted to keep the
        // order. That creates a new TintedSprite, and the passed object leaves the layer.
        int at = this.frames.indexOf(frame, false);
        // trim from end
        if (at > 0
                && (((TintedSprite) this.frames.get(at - 1)).layer +
                (((TintedSprite) this.frames.get(at - 1)).order)) > orderA) {
            // The reinsert paths sync the backing frame only through insertFrame, that is, only
            // when autoRefresh is false.
            removeFrame(frame);
            insertFrame(orderA, orderB, frame.left, frame.top, frame.width, frame.height,
                    frame.color, frame.alpha, frame.flags);
        }
        // free on the end
        else if (at < this.frames.size - 1) {
            // Example: with A at 0 and B at 5, each of length 5, resizing A to start 20 passes
            // canInsert, since A is excluded. B starts before 25, so A is reinserted after B as a
            // new object.
            int at2 = at + 1;
            if (((TintedSprite) this.frames.get(at2)).layer >= (orderA + orderB)) {
                frame.layer = orderA;
                frame.order = orderB;
                metadata.document.syncBackingFrame();
            }
            // trim from start
            else {
                removeFrame(frame);
                insertFrame(orderA, orderB, frame.left, frame.top, frame.width, frame.height,
                        frame.color, frame.alpha, frame.flags);
            }
        } else {
            frame.layer = orderA;
            frame.order = orderB;
            metadata.document.syncBackingFrame();
        }
    }

    /**
     * Does nothing when the hidden flag and the rectangle are unchanged. Otherwise it stores them
     * and updates every frame, then drops overlays that no longer match and recomputes the peak.
     */
    public final void reshape(int orderA, int orderB,
                        int width, int height,
                        boolean hidden, boolean scale) {
        if (hidden != this.hidden || orderA != this.originX || orderB != this.originY || width != this.frameWidth || height != this.frameHeight) {
            this.hidden = hidden;
            this.originX = (short) orderA;
            this.originY = (short) orderB;
            this.frameWidth = (short) width;
            this.frameHeight = (short) height;

            for (int x = 0; x < this.frames.size; x++) {
                TintedSprite animationFrame = (TintedSprite) this.frames.get(x);
                // Each overlay is found before its frame changes, then copied from the updated
                // frame.
                Attribute overlay = findOverlay(animationFrame);
                if (scale) {
                    // tintB and tintA hold the layer width and height recorded for this frame. A
                    // frame that filled the recorded width or height simply takes the new one; a
                    // narrower frame is scaled by the ratio, about its centre.
                    if (animationFrame.tintB != this.frameWidth) {
                        if (animationFrame.tintB == animationFrame.width)
                            animationFrame.width = this.frameWidth;
                        else {
                            // The ratio of new to recorded size: recorded 80, new 40, width 40
                            // gives a = 0.5, left += 10, width 20.
                            float a = this.frameWidth / (float) animationFrame.tintB;

                            short w = animationFrame.width;
                            short l = animationFrame.left;
                            l += (short) MathUtils.round((w - w * a) / 2F);
                            w = (short) MathUtils.round(a * w);
                            animationFrame.width = w;
                            animationFrame.left = l;
                        }
                    }
                    if (animationFrame.tintA != this.frameHeight) {
                        if (animationFrame.tintA == animationFrame.height)
                            animationFrame.height = this.frameHeight;
                        else {
                            float a = this.frameHeight / (float) animationFrame.tintA;

                            short h = animationFrame.height;
                            short t = animationFrame.top;
                            t += (short) MathUtils.round((h - h * a) / 2F);
                            h = (short) MathUtils.round(a * h);
                            animationFrame.height = h;
                            animationFrame.top = t;
                        }
                    }
                }
                // Bit 5 is cleared and then set again from the hidden flag, and the recorded
                // rectangle is updated so that later reshapes scale from the new size.
                animationFrame.flags &= ~(1 << 5);
                animationFrame.flags |= this.hidden ? (byte) (1 << 5) : 0;
                animationFrame.tintR = this.originX;
                animationFrame.tintG = this.originY;
                animationFrame.tintB = this.frameWidth;
                animationFrame.tintA = this.frameHeight;
                if (overlay != null)
                    overlay.copyFrom(animationFrame);
            }
            updateOverlays();
            computePeak();
        }
    }
}
