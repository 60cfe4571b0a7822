package unnamed;

/**
 * The options of a tracked game or a friend's event: its player requirements, rules, sponsorship
 * and reporter, a GameOptionsValidator stored inline in the record. The game's create request
 * (WorldUploadTask) writes the options in that place in the same form, the event panel
 * (MultiListener2) hands an event's record on as its validator, and the summaries (GameHandle)
 * read it as the game's options. Of the reporter only its presence is stored (an empty block).
 * TypeCodec4 kind 29 reads and writes it.
 */
public final class BoundsRecord extends GameOptionsValidator {
    public static final TypeCodec4 CODEC = new TypeCodec4((byte) 29);

    /** The record itself, under the name that the summaries and the record writers read it by. */
    public final GameOptionsValidator validator = this;

    /** The reporter, under the name that the record writers check its presence by. */
    public ConstantsHolder details;
}
