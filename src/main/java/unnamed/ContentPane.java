package unnamed;

/**
 * Displays a map view beside a settings page.
 */
public final class ContentPane extends CoinsScreenBase
{
// -------------------------
// FIELDS
// -------------------------

  public final ChildContainer layout;

  public final SettingsPage provider;

  public final ChoiceController scrollbar;

  /** The settings page, under the name the match info rows reach the channel panel by (its view). */
  public final Adapter headerAdapter;

  /**
   * The settings page once more, under the name the player panel reaches the channel panel it
   * was built on by (body.panel, as headerAdapter.view).
   */
  public final Adapter body;

  /** The map controller, under the name the match info rows show and select an identity by. */
  public final ChoiceController detailsView;

  public Model2 model;
  public Listener listener;
  /** The entry the pane currently shows; null until one is shown (nothing sets it yet). */
  public PaneEntry current;

  public static final Defaults2 defaults = new Defaults2((byte) 14);
  /** The same style key, under the name the nation overview reads to have the pane's class set up. */
  public static final Defaults2 STYLE = defaults;

// -------------------------
// CONSTRUCTORS
// -------------------------

  public ContentPane(IconLinkResolver context)
  {
    super(context, (byte) 9);

    ChannelPanel ctrlButton = (ChannelPanel) context.getCachedFont(ChannelPanel.FACTORY);
    provider = new SettingsPage(ctrlButton);
    headerAdapter = provider;
    body = provider;

    // Wire the panel's control to the settings page and set its states.
    {
      AsyncSelect runnable = new AsyncSelect(provider, (byte) 12);
      ctrlButton.control.runnable = new VRendEnum(runnable, (byte) 22);
      BaseWrapper bw = ctrlButton.minField;
      // The flags are set three times in this order. The last call leaves the first value true,
      // with the second reflecting whether the button is the primary or the secondary.
      ctrlButton.setValues(false, bw.child == ctrlButton.config.onSecondary
      || bw.child                  == ctrlButton.config.offSecondary);
      ctrlButton.setValues(ctrlButton.grid.mode != 0, false);
      ctrlButton.setValues(true, bw.child == ctrlButton.config.onSecondary
      || bw.child                  == ctrlButton.config.offSecondary);
    }

    // Init the map.
    {
      MapViewScreen mvStyle = (MapViewScreen) context.getCachedFont(MapViewScreen.mapViewStyle);
      scrollbar = new ChoiceController(mvStyle);
      detailsView = scrollbar;

      mvStyle.view.setZoom(-7);
      mvStyle.syncMarkerState();

      // Selections from the map controller are routed back to this pane.
      AsyncSelect runnable = new AsyncSelect(this, (byte) 14);
      scrollbar.controller = runnable;
    }
    layout = new ChildContainer(2);
    // The map is placed first and the settings page second, in that order; both are 50 by 50
    // pixels, the map 43 pixels in, so it overlaps the page's last 7 pixels.
    layout.placeWithBounds(scrollbar, 43, 0, 50, 50);
    layout.placeWithBounds(provider , 0 , 0, 50, 50);
  }

  @Override
  public final Content getContent() {
    // The layout built in the constructor is the pane's whole content.
    return layout;
  }
}
