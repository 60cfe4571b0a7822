package unnamed;

/**
 * A display that reports whether it is ready (VoteScreen builds no vote button in limited mode
 * until it is).
 */
public abstract class StatefulDisplay extends DisplayController {
    public final DisplayState state = new DisplayState();

    public StatefulDisplay(ModeDispatcher2 owner) {
        super(owner);
    }
}
