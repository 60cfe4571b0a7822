/*
 * Applies a start tick and a duration to one balloon in a document's balloon pool, located by its
 * index. Integer.MIN_VALUE in either value means the balloon's current value is kept. apply passes
 * the stored fields to resolveBalloon and then reports the balloon to the listener.
 */
package unnamed;

public final class DurationProperty extends FormattedMessage {

    // target
    public final int balloonIndex;

    // custom properties
    public int startTick;
    public int endTick;

    public DurationProperty(SceneGroup parent, BalloonPopup balloon) {
        super("Duration[i18n]: Duration");
        // Only the index is kept, so apply acts on whatever balloon sits at that position in the
        // document it is given.
        this.balloonIndex = parent.indexOfChild(balloon);
        // Integer.MIN_VALUE marks "unchanged" for both ticks.
        this.startTick = Integer.MIN_VALUE;
        this.endTick = Integer.MIN_VALUE;
    }

    @Override
    public final void apply(CanvasDocument document, Consumer2 listener) {
        // load values
        BalloonPopup balloon = this.resolveBalloon(document, this.startTick, this.endTick);

        // callback for undo
        if (listener != null)
            listener.setTool(balloon);
    }

    /**
     * Writes the start, and then the count, onto the balloon found at balloonIndex and returns
     * that balloon.
     */
    public final BalloonPopup resolveBalloon(CanvasDocument structure, int startTick, int endTick) {
        BalloonPopup balloon = structure.comicSource.getChild(this.balloonIndex);

        // apply absolute properties
        balloon.startIndex = startTick == Integer.MIN_VALUE ? balloon.startIndex : startTick;
        // endTick is taken as the new count, not as an end position.
        int duration = endTick == Integer.MIN_VALUE ? balloon.count : endTick;
        // The cache is cleared only when the count actually changes.
        if (duration != balloon.count) {
            balloon.count = duration;
            balloon.clearCache();
        }

        // A limited balloon reaching the movie's end becomes unlimited: with 100 frames, start 90
        // and count 10, the sum 100 is at least 100, so count becomes Integer.MAX_VALUE.
        if (!balloon.isUnlimited() && structure.movieSource.getFrameCount() <= balloon.startIndex + balloon.count)
            balloon.count = Integer.MAX_VALUE;

        return balloon;
    }

}
