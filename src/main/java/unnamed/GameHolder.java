package unnamed;

/** A part of the game screen: it is made for one game context and shows its content there. */
public abstract class GameHolder extends CoinsScreenBase {
    public final Context4 owner;
    /** The same game context, under the name that the holders' builders read it by. */
    public final Context4 context;

    public GameHolder(Context4 owner) {
        super(owner, (byte) 9);
        this.owner = owner;
        this.context = owner;
    }

    public abstract Content getContent();
}
