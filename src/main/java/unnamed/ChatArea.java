package unnamed;

/**
 * The chat panel's channel area: it holds the one channel view, or the channel tab bar when there
 * are several, as ChatPanel.refreshChannels puts them in. Filled across and down.
 */
public final class ChatArea extends AlignedLayout {
  public final ChatPanel owner;

  public ChatArea(ChatPanel owner) {
    super();
    this.owner = owner;
  }
}
