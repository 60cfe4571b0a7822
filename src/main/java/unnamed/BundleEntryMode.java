package unnamed;

/**
 * The mode of a bundle entry (Bundle.mode) as MultiActionCallback's entry selection from a tree
 * reads it: it holds the context group whose channel state leads to the zone card. The first
 * commit named it Mode, which is also the name of the enum of modes NORM, ROLL and PUSH; that
 * enum has no group.
 */
public final class BundleEntryMode {
    public ContextGroup group;
}
