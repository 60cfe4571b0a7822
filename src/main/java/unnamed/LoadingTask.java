/*
 * Runs one of three loading steps, chosen by kind, when doUpdate is called. Kind 0 packs three
 * textures into a TileSet registered with DisposableCache. Kind 1 shows a loading label and hands
 * a PendingAction to the game context. Any other kind hides that label and pushes a login page as
 * a profile view, whose DeferredAction7 points back to this task; ActionDispatcher5 later reaches
 * context and second through it.
 */
package unnamed;

public final class LoadingTask extends ThreadedUpdateTask {

  public final byte kind;

  public final Object context;

  public final Object first;

  public final Object second;

  @Override
  public final void doUpdate() {
    byte kind = this.kind;
    Object context = this.context;
    Object first = this.first;
    switch(kind) {
      case 0: {
        ValueHolder3 primaryHolder = (ValueHolder3) first;
        Object primary = primaryHolder.value;
        // Without the first texture no tile set is built; the other two may still be null.
        if(primary != null) {
          TileSet tiles = new TileSet();
          tiles.primary = (Texture) primary;
          tiles.secondary = (Texture) ((ValueHolder3) second).value;
          tiles.tertiary = (Texture) ((ValueHolder3) context).value;
          DisposableCache.add(tiles);
        }
        return;
      }
      case 1: {
        StringBuilder builder = new StringBuilder();
        TextLabel message = Formatter.progressLabel(LogSettings.logger, "loading[i18n]: loading", builder, "...", false);
        PendingAction action = new PendingAction(this, message, (byte) 17);
        GameContext.instance().execute(action, SizeLevel.STD);
        return;
      }
      default: {
        TextLabel loadingLabel = (TextLabel) first;
        loadingLabel.hide();
        ActionHandler6 loginHandler = new ActionHandler6(this, (byte) 5);
        NetworkComponentsProvider networkParts = ((ClientHolder) context).components;
        Listener loginState = ((NetworkInitializer) networkParts.appContext).peerStore;
        LoginPanel2 loginPanel = (LoginPanel2) MarkupText.dictionary.getCachedFont(LoginPanel2.DEFAULT_SPEC);
        ProfileView profile = new ProfileView(loginPanel, (byte) 3);
        loginPanel.loginHandler = loginHandler;
        loginPanel.state = loginState;
        loginPanel.autoLogin = true;
        // Wrapping the profile lets ActionDispatcher5.refresh reach the DeferredAction7 set just
        // below.
        loginPanel.dismissListener = new ActionDispatcher5(profile, (byte) 26);
        String loginUsername = ((GameSettings) networkParts.screenFactory).loginUsername;
        profile.data = new DeferredAction7((byte) 7, this, loginUsername, false);
        AppHelpers.app.push(profile);
        return;
      }
    }
  }

  public LoadingTask(ValueHolder3 p1, ValueHolder3 p2, ValueHolder3 p3) {
    super();
    this.kind = (byte) 0;
    this.first = p1;
    this.second = p2;
    this.context = p3;
  }

  /**
   * Argument order differs from field order: the first argument becomes context, the second first,
   * the third second.
   */
  public LoadingTask(Object p1, Object p2, Object p3, byte p4) {
    super();
    byte kind = (byte) p4;
    Object first = p2;
    Object second = p3;
    Object context = p1;
    this.kind = kind;
    this.context = context;
    this.first = first;
    this.second = second;
  }
}
