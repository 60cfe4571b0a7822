package unnamed;

/** The owner of a link in a text (AppHelpers.getLinkValue): text with an owner is not charged. */
public final class LinkOwner {
}
