package unnamed;

/**
 * The options of a tracked game or a friend's event: its player requirements, rules, sponsorship
 * and reporter, a GameOptionsValidator stored inline in the record: its rules and requirements,
 * then the options in the validator's own codec (the form of the game's create request,
 * WorldUploadTask), then whether a reporter exists (an empty block). The event panel
 * (MultiListener2) hands an event's record on as its validator, and the summaries (GameHandle)
 * read it as the game's options. TypeCodec4 kind 29 reads and writes it.
 */
public final class BoundsRecord extends GameOptionsValidator {
    public static final TypeCodec4 CODEC = new TypeCodec4((byte) 29);

    /** The record itself, under the name that the summaries and the record writers read it by. */
    public final GameOptionsValidator validator = this;

    /** The reporter, under the name that the record writers check its presence by. */
    public ConstantsHolder details;

    /**
     * The game's queued steps (QueueItem: a ProcessingStep with its tick and player key), as the
     * sync section asks whether a game that has not started already has moves (ActionSync). The
     * codec does not store it here: the game record (ProgressTracker2.adoptAliases) hands on its
     * queue's entries; a record of an event or a create request keeps it empty.
     */
    public java.util.List<QueueItem> moves = new java.util.ArrayList<>();
}
