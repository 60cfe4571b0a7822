package unnamed;

public final class PromptCard extends BaseWidget2 {

  public final byte kind;

  public ViewHost context;
  public Object currentItem;
  public Object valueLabel;
  public Object primaryButton;
  public Object secondaryButton;
  /** What the card's choice is handed to, and the value handed with it. */
  public Object handler;
  public Object payload;
  /**
   * What the ballot details' player rows (UiActionTask kind 14) are built with, and the play
   * state's end-turn dialog; while that dialog is null the rows are shown but not interactive.
   */
  public Object contentPanel;
  public Object endTurnDialog;

  public PromptCard(SoundMarker provider, int unlocalizableResId, int essentialForStyle, String description, byte kind) {
    super(provider, unlocalizableResId, essentialForStyle, description);
    this.kind = kind;
  }

  /**
   * A plain window that only shows the content set on it (kind 1, as the ballot details): the
   * diplomacy and the transfers overviews open their lists in it.
   */
  public PromptCard(SoundMarker provider, int x, int y, String title) {
    this(provider, x, y, title, (byte) 1);
  }

  /**
   * Fills the card from an insight; null clears the title and text and leaves the buttons as they
   * were.
   */
  public final void applyItem(final NamedValueNode insight) {
    final TextFieldHolder insightText = (TextLabel6) valueLabel;
    final Client ctx = context;
    final Button primary = (HighlightButton) primaryButton;
    final HighlightButton secondary = (HighlightButton) secondaryButton;
    currentItem = insight;

    if (insight != null) {
      setTitle(insight.title((GameWorld) ctx.getGame(), AppLocale.getCurrent()));
      insightText.setContent(insight.description((GameWorld) ctx.getGame(), AppLocale.getCurrent()));

      // The resolver decides the button labels; kinds without a second choice hide the secondary
      // button entirely.
      switch (insight.resolver.ordinal()) {
        case 0 -> {
          primary.setLabel(LogSettings.current.translate("Adjust[i18n]: Adjust") + "...");
          secondary.setLabel(LogSettings.current.translate("Later[i18n]: Later"));
          secondary.setVisibility(Visibility.VISIBLE);
        }
        case 1 -> {
          primary.setLabel(LogSettings.current.translate("Dismiss[i18n]: Dismiss"));
          secondary.setVisibility(Visibility.INVISIBLE_GONE);
        }
        case 2 -> {
          primary.setLabel(LogSettings.current.translate("Invent[i18n]: Invent") + "...");
          secondary.setLabel(LogSettings.current.translate("Later[i18n]: Later"));
          secondary.setVisibility(Visibility.VISIBLE);
        }
        case 3, 4 -> {
          primary.setLabel(LogSettings.current.translate("Understood[i18n]: Understood"));
          secondary.setVisibility(Visibility.INVISIBLE_GONE);
        }
        case 5 -> {
          primary.setLabel(LogSettings.current.translate("Consider[i18n]: Consider") + "...");
          secondary.setLabel(LogSettings.current.translate("Ignore[i18n]: Ignore"));
          secondary.setVisibility(Visibility.VISIBLE);
        }
        case 6 -> {
          primary.setLabel(LogSettings.current.translate("Vote[i18n]: Vote") + "...");
          secondary.setLabel(LogSettings.current.translate("Ignore[i18n]: Ignore"));
          secondary.setVisibility(Visibility.VISIBLE);
        }
        // A resolver ordinal other than 0..6 throws.
        default -> ThrowHelper.throwWithPrefix(insight.resolver, "Not implemented: ");
      }
    } else {
      setTitle(null);
      insightText.setContent(null);
    }
  }

  @Override
  public final void reset() {
    // Only kind 0 clears its item on reset; other kinds keep their content.
    switch (kind) {
      case 0 -> applyItem(null);
    }
  }
}
