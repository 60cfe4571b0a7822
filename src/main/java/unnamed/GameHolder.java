package unnamed;

/** A part of the game screen: it is made for one game context and shows its content there. */
public abstract class GameHolder {
    public final Context4 owner;

    public GameHolder(Context4 owner) {
        this.owner = owner;
    }

    public abstract Content getContent();
}
