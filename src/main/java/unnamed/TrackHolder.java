package unnamed;

/**
 * A dialog of the movie editor that changes one track (a layer of the movie, an InnerRecord), or
 * adds one when track is null. Its confirm button (BalloonOkButton) compares the dialog's fields
 * with the track: an existing track may be confirmed only once its name, scale or padded flag
 * differs, or another image has been chosen.
 */
public abstract class TrackHolder extends BaseAction {
    /** The track the dialog changes; null when it adds a new one. */
    public InnerRecord track;

    public TrackHolder(Context4 context) {
        super(context, (byte) 9);
    }
}
