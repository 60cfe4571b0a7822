package unnamed;

/**
 * The residents panel of the nations screen: the residents of all settlements of the world and
 * those of the player's nation. A settlement is an effect with a settlement state (titleEnabled),
 * and its residents are that state's troopCount.
 */
public final class InhabitantsPanel extends ComponentHandle {
  public final ViewHost host;
  public final TextLabel6 globalLabel;
  public final TextLabel6 nationLabel;

  public InhabitantsPanel(ViewHost host) {
    this.host = host;
    TextLabel6 global = this.globalLabel = new TextLabel6();
    TextLabel6 nation = this.nationLabel = new TextLabel6();
    StringBuilder globalSb = new StringBuilder();
    String globalText = Formatter.translateWithSuffix(LogSettings.instance, "Global[i18n]: Global", globalSb, ": ");
    Content[] globalRow = new Content[]{UiFactory.createColorBox(-2130706433, UiFactory.centered(new TextLabel6((CharSequence)globalText))), global};
    StringBuilder nationSb = new StringBuilder();
    String nationText = Formatter.translateWithSuffix(LogSettings.instance, "Nation[i18n]: Nation", nationSb, ": ");
    Content[] nationRow = new Content[]{UiFactory.createColorBox(-2130706433, UiFactory.centered(new TextLabel6((CharSequence)nationText))), nation};
    Content[] rows = new Content[]{new GameDisplayOptionsPanel("-.", globalRow, (byte)1), new GameDisplayOptionsPanel("-.", nationRow, (byte)1)};
    this.setContent(new GameDisplayOptionsPanel("..", rows, (byte)2));
    this.refreshValues();
  }

  /** Sums the residents of every settlement, and of the settlements the player's nation owns. */
  public final void refreshValues() {
    GameWorld world = (GameWorld)this.host.getGame();
    PlayerState player = this.host.getPlayer();
    long total = 0L;
    long own = 0L;
    for(int i = 0; i < world.effectCount(); ++i) {
      Effect effect = world.getEffect(i);
      if (effect.titleEnabled) {
        total += effect.titleState.troopCount;
        if (player != null && player.equals(effect.owner.getLink().owner)) {
          own += effect.titleState.troopCount;
        }
      }
    }
    Constants5 format = Constants5.PLAIN;
    this.globalLabel.setText(format.formatValue(format.pattern, total, 1L));
    this.nationLabel.setText(format.formatValue(format.pattern, own, 1L));
  }
}
