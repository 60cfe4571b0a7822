package unnamed;

/**
 * Wrapper carrying a labelled value with enabled and visible flags. The handler is made last,
 * after all fields are set, because it receives this.
 */
public final class LabeledContent extends DelegatingWrapper {
  public final String label;
  public final TimeoutTracker handler;
  public final ComparableValueBox content;
  public final boolean enabled;
  public final boolean visible;
  public final ChatChannel channel;

  public LabeledContent(ChatChannel channel, final ComparableValueBox content, final String label, final boolean enabled, final boolean visible) {
    super(channel, (byte) 0);
    this.channel = channel;
    this.content = content;
    this.label = label;
    this.enabled = enabled;
    this.visible = visible;
    this.handler = new TimeoutTracker(this);
  }

  /** The user that the chat's connection is logged in as, the one whose own lines the chat marks. */
  public final MapTexture getUser() {
    return this.channel.owner.getCurrentUser();
  }

  @Override
  public final CachedLoader getConnection() {
    // The delegate is always the ChatChannel from the constructor.
    return (ChatChannel)(CachedLoader) super.delegate;
  }
}
