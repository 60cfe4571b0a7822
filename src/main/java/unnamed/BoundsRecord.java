package unnamed;

/**
 * The bounds of a tracked game or a friend's game: its joining rules, the player requirements and
 * the options validator, in the order the progress tracker writes them. Of details only its
 * presence is stored (an empty block), as with GameOptionsValidator's reporter. TypeCodec4 kind
 * 29 reads and writes it.
 */
public final class BoundsRecord {
    public static final TypeCodec4 CODEC = new TypeCodec4((byte) 29);

    public Rules rules;
    public PlayerRestriction requirements;
    public GameOptionsValidator validator;
    public ConstantsHolder details;
}
