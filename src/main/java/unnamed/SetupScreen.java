package unnamed;

/**
 * Setup screen that shows a chess panel, a spacer and a paged text feed together in one ranking
 * list.
 */
public final class SetupScreen extends CoinsScreenBase
{
	public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 17);
	public final ScopedView settings;
	public final TextFieldHolder gameFeed;
	public final RankingList gameList;

	public SetupScreen(Context4 app, DownloadQueue queue)
	{
		super(app, (byte) 9);
		Player player = (Player) app.get(Player.KEY);
		ScopedView panel = new ScopedView(player);
		GameEventHandler handler = new GameEventHandler(panel, (byte) 14);
		// The panel's handler is installed as the player's event bridge, so player events reach
		// this screen's panel.
		player.controller.runnable = new EventBridge(handler, (byte) 2);
		settings = panel;
		LabelFieldView fieldSource = (LabelFieldView) app.getCachedFont(LabelFieldView.TYPE);
		this.gameFeed = new TextFieldHolder(fieldSource);
		Object emptyRow = RankingList.EMPTY_ROW;
		Orientation orientation = Orientation.HORIZONTAL;
		// The children are added in display order; only the feed box gets true, unlike the panel
		// and spacer.
		this.gameList = new RankingList(this, queue);
		((RankingList) gameList).addChild(settings, false);
		((RankingList) gameList).addChild(UiFactory.createHorizontalSpacer(5), false);
		((RankingList) gameList).addChild(
			UiFactory.createLeftMiddleBox(UiFactory.createPagedLayout(gameFeed)), true);
	}

	@Override
	public final Content getContent()
	{
		return gameList;
	}

	/**
	 * The button that shows one icon of the console in the settings (kind 0 left, 1 right, 2 front,
	 * other back), disabled when there is no console.
	 * It is the forwarding view over the console's icon picker view (Integrator), on which it installs
	 * its press action, as ConfigPanel2 and SettingsPage do over their screens.
	 */
	public static final class ConsoleIconButton extends DelegatingView2 {

  public final GameSettings settings;
  public ConsoleIconButton(GameSettings workspace, Integrator svg, byte kind)
  {
    super(svg);
    this.kind = kind;
    this.settings = workspace;

    this.setImage(null);
    svg.listener = new ButtonAction(this, (byte) 28);
  }

  @Override
  public final void update(Canvas ev) {
    GameConsole eng;
    // Kinds 0 and 1 show the console's left and right icons; kind 2 shows the front icon and any
    // other kind the back icon.
    switch ( kind ) {
      case 0: {
        if ( settings.settings.console != null ) {
          setState(Enabled.ENABLED);
          this.setImage( settings.settings.console.leftIcon );
        }
        else {
          setState(Enabled.DISABLED);
          this.setImage(null);
        }
        super.update( ev );
        return;
        }

      case 1: {
        if ( settings.settings.console != null ) {
          setState(Enabled.ENABLED);
          this.setImage( settings.settings.console.rightIcon );
        }
        else {
          setState(Enabled.DISABLED);
          this.setImage(null);
        }
        super.update( ev );
        return;
        }

      case 2: {
        eng = settings.settings.console;
        // A missing console or one with Shape.NONE disables the button and clears the image.
        if ( eng == null || eng.shape == Shape.NONE ) {
          setState(Enabled.DISABLED);
          this.setImage( null );
        }
        else if( eng.isLinked() ) {
          setState(Enabled.DISABLED);
          this.setImage( eng.linkSource.frontIcon );
        }
        else {
          setState(Enabled.ENABLED);
          this.setImage( eng.frontIcon );
        }
        super.update(ev);
        return;
        }

      default:
    }

    eng = settings.settings.console;
    if ( eng == null || eng.shape == Shape.NONE ) {
      setState(Enabled.DISABLED);
      this.setImage( null );
    }
    else if( eng.isLinked() ) {
      setState(Enabled.DISABLED);
      this.setImage( eng.linkSource.backIcon );
    }
    else {
      setState(Enabled.ENABLED);
      this.setImage( eng.backIcon );
    }

    super.update(ev);
    return;
  }
  /**
   * Declared after the methods but final and set in the constructor before super runs.
   */
  public final byte kind;

  /** The button's state, as a widget's setState sets its enabled state (the frame update above). */
  public final void setState(Enabled state) {
    setEnabledState(state);
  }

  /**
   * Shows the icon on the view's button, untinted as the image views show one (AssemblyLayer), or
   * nothing for null.
   */
  public final void setImage(ImageResource image) {
    ((Integrator) this.owner).button.setIcon(image != null ? new AssemblyLayer(image, null, null, -1, -1) : null);
  }


}
}
