/*
 * A settings screen whose content is a vertical box holding a MultiplayerSetupScreen built from
 * the cached MessageView; the remaining fields, such as the actionHandler that
 * ActionDispatcher5.accept reads, stay null until assigned elsewhere.
 */
package unnamed;

public final class SettingsScreen2 extends CoinsScreenBase {

  public final BoxLayoutPanel rootNode;

  public final MultiplayerSetupScreen view;

  public KeyedSortedCollection panel;

  public ActionDispatcher5 actionHandler;

  public Listener scene;

  public ObjectArrayList listener;

  public static final StageFactory2 SCREEN_FACTORY = new StageFactory2((byte) 23);

  @Override
  public final Content getContent() {
    return rootNode;
  }

  public SettingsScreen2() {
    super(MarkupText.dictionary, (byte) 9);
    rootNode = AppHelpers.createVerticalBoxSpaced(128);
    MessageView model = (MessageView) MarkupText.dictionary.getCachedFont(MessageView.KEY);
    view = new MultiplayerSetupScreen(model, null);
    rootNode.addChild(view, true);
  }
}
