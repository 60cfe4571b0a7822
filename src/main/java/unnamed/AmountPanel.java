/*
 * Shows a fund's icon with hover text next to an amount label, in one horizontal row.
 * refreshLabels rebuilds both from fundType, amount, total, amountKind and showPercent. Each
 * setter stores its value and refreshes only when the value actually changes. With a positive
 * total the label reads amount/total, with a percent by default. Otherwise amountKind picks a
 * plain, per-turn or signed form.
 */
package unnamed;

public final class AmountPanel extends BoxLayoutPanel {
  public final ImageView fundsTable;
  public final HoverTextNode fundsRow;
  public final TextLabel6 amountLabel;
  public final MapActions gameSource;

  public StateKey fundType;
  public int amount;
  public int total;
  public int amountKind;
  public boolean showPercent;

  /**
   * A null or root fund gives the label the game's default store color; it ends with refreshLabels
   * so the label shows 0 at once.
   */
  public AmountPanel(final MapActions gameSource, final StateKey fundType, final int amountKind) {
    super(Orientation.HORIZONTAL);
    this.gameSource = gameSource;

    fundsTable = new ImageView();
    fundsRow = new HoverTextNode(GameUtils2.createHoverStyle(AppContext.theme, AppContext.theme), AppHelpers.createLeftMiddleBox(fundsTable), null);
    this.addChild(fundsRow, false);
    this.addChild(AppHelpers.createHorizontalSpacer(3), false);
    amountLabel = new TextLabel6((Object)null);
    if (fundType == null || fundType.isRoot())
      amountLabel.setLimit(((GameWorld) gameSource.getGame()).getDefaultStore().color);
    amountLabel
      .alignment = FitMode.POPULAR_OPPOSITE;
    this.addChild(amountLabel, false);
    this.fundType = fundType;
    this.amount = 0;
    this.total = 0;
    this.amountKind = amountKind;
    this.showPercent = true;
    refreshLabels();
  }

  public AmountPanel(final MapActions gameSource, final StateKey ms) {
    this(gameSource, ms, 0);
  }

  /**
   * Rebuilds icon, hover text and amount text from the current fields; a positive total wins over
   * amountKind.
   */
  public final void refreshLabels() {
    final var monetaryAsset = fundsTable;
    if (monetaryAsset != null) {
      monetaryAsset.setImage(gameSource.getFunds().get(fundType).icon);
      if (fundType != null) {
        fundsRow.text = fundType.toString();
      }
      else fundsRow.text = LogSettings.current.translate("MonetaryFunds[i18n]: Monetary Funds");
    }
    if (total > 0) {
      if (showPercent) {
        // Percent by int arithmetic, truncated: 3 of 12 gives 300/12 = 25, shown as "3/12 (25)"
        // through formatScaled at scale 1.
        amountLabel.setContent(amount +
          "/" + total +
          " (" + Constants5.INSTANCE.formatScaled(Constants5.INSTANCE.defaultStyle,
            (long) (amount * 100 / total), 1L) + ")");
      }
      else amountLabel.setContent(amount + "/" + total);
    }
    else {
      if (amountKind != 0) {
        // Non-zero kinds go by their ordinal: 0 gives the per-turn text, 1 a bare number; only
        // positive amounts get a plus, e.g. 5 shows +5 and -2 shows -2. Any other ordinal reports
        // an error and leaves the label as it was.
        switch (Formatter.ordinalOf(amountKind)) {
          case 0:
            amountLabel.setContent(GdxUtils.formatText("Xperturn[i18n]: {0} per turn",
              (amount > 0 ? "+" : "") + amount));
            break;
          case 1:
            amountLabel.setContent((amount > 0 ? "+" : "") + amount);
            break;
          default:
            final var kind = amountKind;
            Errors.throwMessage("Amount type not implemented: " +
              (kind == 1 ? "PER_TURN" : kind == 2 ? "PLUS_MINUS" : "null"));
            return;
        }
      }
      else amountLabel.setContent(String.valueOf(amount));
    }
  }

  /**
   * Refreshes only on a change, so setting the current value again does no work.
   */
  public final void setAmount(int value) {
    if (value != amount) {
      amount = value;
      refreshLabels();
    }
  }

  public final void setAmountKind(int value) {
    if (value != amountKind) {
      amountKind = value;
      refreshLabels();
    }
  }

  /** setAmountKind under the name that the experience rows use. */
  public final void setAlignment(int value) {
    setAmountKind(value);
  }

  public final void setColor(int color) {
    final var label = amountLabel;
    // The value -3092272 is replaced by the game's default store color only for a null or root
    // fund; every other color passes through as given.
    if (color == -3092272 && (fundType == null || fundType.isRoot()))
      color = ((GameWorld) gameSource.getGame()).getDefaultStore().color;
    label.setLimit(color);
  }

  /** setColor under the name that the cost rows use. */
  public final void setTextColor(int color) {
    setColor(color);
  }

  /**
   * Compares by reference, so an equal but different StateKey still counts as a change and
   * refreshes.
   */
  public final void setFundType(final StateKey fundType) {
    if (fundType != this.fundType) {
      this.fundType = fundType;
      refreshLabels();
    }
  }

  /** setFundType under the name that the production panel sets its output resource by. */
  public final void setResource(final StateKey fundType) {
    setFundType(fundType);
  }

  /** Shows icon in place of the fund's icon; null shows none. */
  public final void setIcon(ImageDrawable icon) {
    fundsTable.setImage(icon);
  }

  /** Shows a resource's own icon (its fund's picture) in place of the fund's icon; null shows none. */
  public final void setIcon(ImageResource icon) {
    fundsTable.setImage(icon);
  }
}
