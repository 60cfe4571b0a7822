package unnamed;

/**
 * Something that draws itself into a rectangle of a canvas: a picture, a patch, a colour fill or a
 * wrapper around another drawable. It has a natural size, a size for a given other side, a minimum
 * size, and a hold count that is taken with retain (or start) and given back with release (or stop)
 * while it is shown.
 * The other names below are the same calls under the names that callers use.
 */
public interface Drawable extends Lifecycle2, BoxPainter {
    int getWidth();

    int getHeight();

    /** Draws into the rectangle at (x, y); the time lets the drawing vary over time. */
    void draw(Canvas3 canvas, int x, int y, int width, int height, long time);

    /** Width when drawn at the given height; a fixed size ignores the height. */
    default int widthFor(int height) {
        return getWidth();
    }

    /** Height when drawn at the given width; a fixed size ignores the width. */
    default int heightFor(int width) {
        return getHeight();
    }

    default int getMinWidth() {
        return getWidth();
    }

    default int getMinHeight() {
        return getHeight();
    }

    /** Takes a hold on what the drawable shows; a drawable that loads nothing has nothing to hold. */
    @Override
    default void retain() {
    }

    /** Takes a hold again, the same as retain. */
    @Override
    default void refresh() {
        retain();
    }

    /** Gives back a hold taken with retain. */
    @Override
    default void release() {
    }

    // Natural size under other names.

    default int width() {
        return getWidth();
    }

    default int height() {
        return getHeight();
    }

    default int baseWidth() {
        return getWidth();
    }

    default int baseHeight() {
        return getHeight();
    }

    default int getDrawWidth() {
        return getWidth();
    }

    default int getDrawHeight() {
        return getHeight();
    }

    default int getIntrinsicWidth() {
        return getWidth();
    }

    default int getPreferredWidth() {
        return getWidth();
    }

    default int getAscent() {
        return getWidth();
    }

    default int getDescent() {
        return getHeight();
    }

    // Size for the other side under other names.

    default int width(int height) {
        return widthFor(height);
    }

    default int height(int width) {
        return heightFor(width);
    }

    default int getWidthFor(int height) {
        return widthFor(height);
    }

    default int getHeightFor(int width) {
        return heightFor(width);
    }

    default int measureWidth(int height) {
        return widthFor(height);
    }

    default int measureHeight(int width) {
        return heightFor(width);
    }

    default int getPreferredWidth(int height) {
        return widthFor(height);
    }

    default int getPreferredHeight(int width) {
        return heightFor(width);
    }

    default int getPreferredWidthFor(int height) {
        return widthFor(height);
    }

    default int getPrefHeight(int width) {
        return heightFor(width);
    }

    default int heightForWidth(int width) {
        return heightFor(width);
    }

    default int getMaxWidth(int height) {
        return widthFor(height);
    }

    default int getMinBound(int height) {
        return widthFor(height);
    }

    default int getMaxBound(int width) {
        return heightFor(width);
    }

    default int widthForHeight(int height) {
        return widthFor(height);
    }

    default int getStart(int height) {
        return widthFor(height);
    }

    default int getLeft(int width) {
        return heightFor(width);
    }

    default int toSourceX(int height) {
        return widthFor(height);
    }

    default int toSourceY(int width) {
        return heightFor(width);
    }

    default int getOffsetFor(int height) {
        return widthFor(height);
    }

    default int getSizeFor(int width) {
        return heightFor(width);
    }

    default int getFrameOffset(int height) {
        return widthFor(height);
    }

    default int getStride(int width) {
        return heightFor(width);
    }

    default int getWidthForHeight(int height) {
        return widthFor(height);
    }

    default int getHeightForWidth(int width) {
        return heightFor(width);
    }

    default int getEnd() {
        return getWidth();
    }

    default int getRight() {
        return getHeight();
    }

    // Minimum size under other names.

    default int getMinimum() {
        return getMinWidth();
    }

    default int getMinimumHeight() {
        return getMinHeight();
    }

    // Holds under other names.

    default void acquire() {
        retain();
    }

    default void attach() {
        retain();
    }

    default void onStart() {
        retain();
    }

    default void detach() {
        release();
    }

    default void onStop() {
        release();
    }

    // Drawing under other names.

    default void drawAt(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void render(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void place(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void drawSized(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void drawFrame(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void drawFrameAt(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void drawTiled(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void drawStretched(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void drawChildren(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void paintBounds(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    default void paint(Canvas3 canvas, int x, int y, int width, int height, long time) {
        draw(canvas, x, y, width, height, time);
    }

    // Drawing at the natural size, or at time 0.

    /** Draws at the natural size at (x, y). */
    default void paintAnimated(Canvas3 canvas, int x, int y, long time) {
        draw(canvas, x, y, getWidth(), getHeight(), time);
    }

    default void draw(Canvas3 canvas, int x, int y, long time) {
        paintAnimated(canvas, x, y, time);
    }

    default void drawAtTime(Canvas3 canvas, int x, int y, long time) {
        paintAnimated(canvas, x, y, time);
    }

    default void paintAtTime(Canvas3 canvas, int x, int y, long time) {
        paintAnimated(canvas, x, y, time);
    }

    default void renderAt(Canvas3 canvas, int x, int y, long time) {
        paintAnimated(canvas, x, y, time);
    }

    /** Stretched painting uses time 0, so animated drawables show their first frame. */
    default void paintBounds(Canvas3 canvas, int x, int y, int width, int height) {
        draw(canvas, x, y, width, height, 0L);
    }

    default void paintAt(Canvas3 canvas, int x, int y) {
        draw(canvas, x, y, getWidth(), getHeight(), 0L);
    }

    default void drawAt(Canvas3 canvas, int x, int y, long time) {
        paintAnimated(canvas, x, y, time);
    }

    default void drawAt(Canvas3 canvas, int x, int y) {
        paintAt(canvas, x, y);
    }

    default void draw(Canvas3 canvas, int x, int y) {
        paintAt(canvas, x, y);
    }

    default void render(Canvas3 canvas, int x, int y) {
        paintAt(canvas, x, y);
    }

    default void draw(Canvas3 canvas, int x, int y, int width, int height) {
        paintBounds(canvas, x, y, width, height);
    }

    /** Draws at the natural size at the origin. */
    default void paintOrigin(Canvas3 canvas, long time) {
        draw(canvas, 0, 0, getWidth(), getHeight(), time);
    }

    default void drawTo(Canvas3 canvas, long time) {
        paintOrigin(canvas, time);
    }
}
