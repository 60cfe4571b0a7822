package unnamed;

/** A link in the ballot action's chain (UiActionTask kind 22): the object that leads on to the prompt card. */
public final class BallotTask {
    public Object owner;
}
