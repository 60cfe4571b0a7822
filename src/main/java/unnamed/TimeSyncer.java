/*
 * Task that moves a timeline's document position by the movie frame's zoom step, alternating
 * between forward and backward on each run. It does nothing when the document has no movie source.
 */
package unnamed;

public final class TimeSyncer implements Task5 {
    public final TimelineToolbar owner;
    public long lastPosition;
    public boolean forward;

    public TimeSyncer(TimelineToolbar c) {
        this.owner = c;
        // Long.MIN_VALUE makes the first run see a changed position, so it starts going forward.
        this.lastPosition = Long.MIN_VALUE;
        this.forward = true;
    }

    @Override
    public final void execute() {
        TimelineToolbar c = this.owner;
        MovieFrame frame = c.document.getDocument().movieSource;
        if(frame != null) {
            MapHost info = c.document;
            long position = info.position;
            long step = frame.metadata.zoom;
            // a position changed elsewhere restarts the forward/backward toggle
            if(this.lastPosition != position) {
                this.forward = true;
            }

            // Position 10 with step 5 goes to 15. If the next run still finds 15, forward is false
            // and it goes back to 10.
            long nextPosition = position + (!this.forward ? -step : step);
            int frameCount = frame.getFrameCount();
            int[] ints = MathUtils.values;
            int limit = 1;
            // limit is the frame count, but never less than 1.
            if(limit < frameCount)
                limit = frameCount;

            info.position = MathUtils.clamp(nextPosition, limit);
            // The position is read back after clamping, so the next run compares against the
            // stored value.
            this.lastPosition = c.document.position;
            this.forward = !this.forward;
        }

    }
}
