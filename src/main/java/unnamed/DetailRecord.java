package unnamed;

/**
 * The details slot of a Friend record (Friend.details). Nothing reads or writes its content: the
 * record codec stores only whether the slot is set, so it holds no fields.
 */
public final class DetailRecord {
}
