package unnamed;

/**
 * One card of the nation overview: a piece of the viewed nation with its select button, name,
 * preview, the festivals it can hold now, and (for a settlement) population, happiness, buildings,
 * strength, production and the pillage turns left. NationOverviewPanel builds the widgets and
 * stores them here; the cards are pooled, and bind shows another piece (or none) in the same card.
 * The sort options (ComparatorOption reads effect; GameEventHandler kinds 2 and 3 read ContentNode.ref, kept
 * equal to it) and the select button (ActionCommand kind 23) read the piece.
 */
public final class EffectRow extends ContentNode {

	public MapActions actions;
	public PieceCategory pieceType;
	public HighlightButton button;
	public PiecePreview preview;
	/** The piece shown, or null while the card is unused. */
	public Effect effect;

	public TextLabel6 titleLabel;
	public TextLabel6 populationLabel;
	public TimedValueRange happinessBar;
	public TextLabel6 buildingsLabel;
	public TextLabel6 strengthLabel;
	public TextLabel6 productionLabel;
	public TextLabel6 extraLabel;

	/** One slot and icon per festival profile (same index as GameWorld.resourceAt); null where a profile has no icon. Null arrays for non-civ cards. */
	public BoxLayoutPanel resourceRow;
	public ComponentHandle[] resourceSlots;
	public IconView[] resourceIcons;

	public BoxLayoutPanel populationRow;
	public BoxLayoutPanel happinessRow;
	public BoxLayoutPanel buildingsRow;
	public BoxLayoutPanel strengthRow;
	public BoxLayoutPanel productionRow;
	public BoxLayoutPanel extraRow;

	public EffectRow(final Orientation orientation, final int spacing) {
		super(orientation, spacing);
	}

	/**
	 * Shows the piece in the card. A null piece empties the labels (the panel then hides the card).
	 * The settlement rows are shown only for a piece with a settlement (title) state; the pillage
	 * row only while the settlement is locked.
	 */
	public final void bind(final Effect effect) {
		this.effect = effect;
		this.ref = effect;
		if (this.preview != null) {
			this.preview.setPiece(effect);
		}

		if (effect == null) {
			this.titleLabel.setText(null);
			this.populationLabel.setText(null);
			this.buildingsLabel.setText(null);
			this.strengthLabel.setText(null);
			this.productionLabel.setText(null);
			this.extraLabel.setText(null);
			return;
		}

		final GameWorld world = (GameWorld) this.actions.world();
		this.titleLabel.setText(effect.getTitle());

		final boolean settlement = effect.titleEnabled;
		final Visibility rowVisibility = settlement ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
		this.populationRow.setVisibility(rowVisibility);
		this.happinessRow.setVisibility(rowVisibility);
		this.buildingsRow.setVisibility(rowVisibility);
		this.strengthRow.setVisibility(rowVisibility);
		this.productionRow.setVisibility(rowVisibility);

		if (!settlement) {
			this.populationLabel.setText(null);
			this.buildingsLabel.setText(null);
			this.strengthLabel.setText(null);
			this.productionLabel.setText(null);
			this.extraLabel.setText(null);
			this.extraRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.showResources(world, null);
			return;
		}

		final ProvinceState state = effect.titleState;
		this.populationLabel.setText(ProvinceState.formatThousands(state.troopCount));
		this.happinessBar.setValue(state.morale);
		// The buildings are the inventions built in the settlement (its category filter).
		this.buildingsLabel.setText(Integer.toString(state.categoryFilter.size));
		this.strengthLabel.setText(ProvinceState.formatThousands(state.getDefense(world, true)));
		this.productionLabel.setText(ProvinceState.formatThousands(state.getOutput(world, true)));

		// While pillaged the settlement produces nothing; the extra row says for how long.
		if (state.isLocked()) {
			this.extraLabel.setText(Messages.format("Xturns[i18n]: {0} turns", state.lockedTurns));
			this.extraRow.setVisibility(Visibility.VISIBLE);
		} else {
			this.extraLabel.setText(null);
			this.extraRow.setVisibility(Visibility.INVISIBLE_GONE);
		}

		this.showResources(world, state);
	}

	/**
	 * One slot per festival profile (GameWorld.resourceAt, the order the panel built them in): a
	 * festival's icon is shown while the settlement can hold it now (ProvinceState.canAttack: the
	 * profile is allowed there and its cooldown has run out), as the sort options rank cities by.
	 */
	private void showResources(final GameWorld world, final ProvinceState state) {
		if (this.resourceSlots == null) {
			return;
		}
		for (int r = 0; r < this.resourceSlots.length; r++) {
			final ComponentHandle slot = this.resourceSlots[r];
			if (slot == null) {
				continue;
			}
			final boolean available = state != null && r < world.resourceCount()
					&& state.canAttack(world, world.resourceAt(r));
			slot.setVisibility(available ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		}
	}
}
