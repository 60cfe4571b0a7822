package unnamed;

/**
 * The notices a nation's panel raises and the player can open: the ruler and ruler-vote prompts,
 * the tax season and income, missing research, food shortage and unhappy residents, in the order
 * of NationStatusPanel's alert slots.
 */
public enum NoticeKey {
    GRAND_RULER,
    GRAND_RULER_VOTING,
    TAX_SEASON,
    TAX_INCOME,
    NO_RESEARCH,
    LOW_ON_FOOD,
    UNHAPPY_RESIDENTS;

    public static final NoticeKey[] VALUES = values();

    /** Saved as its ordinal byte (TypedRecordCodec kind 2). */
    public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte) 2);
}
