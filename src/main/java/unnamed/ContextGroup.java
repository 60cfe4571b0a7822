package unnamed;

/** The group of a bundle mode (BundleEntryMode.group) as MultiActionCallback's entry selection reads its channel state. */
public final class ContextGroup {
    public ChannelState channel;
}
