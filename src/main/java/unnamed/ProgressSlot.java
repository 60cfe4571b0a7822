package unnamed;

/**
 * One slot of a play room: the game and track it stands for, the progress and item last loaded
 * for them, and a mark that is renewed on every change.
 */
public final class ProgressSlot {
    /** The game and track of a slot. */
    public static final class Key {
        public final Attr attr;
        public final PlayKey track;

        public Key(Attr attr, PlayKey track) {
            this.attr = attr;
            this.track = track;
        }
    }

    public final Key slotKey;
    public ProgressTracker2 progress;
    public ItemRecord item;
    public UpdateMark mark;

    public ProgressSlot(Attr attr, PlayKey track) {
        this.slotKey = new Key(attr, track);
        this.progress = null;
        this.item = null;
        this.mark = new UpdateMark(TimeUuid.generateDefault());
    }
}
