/*
 * A vertical box panel that serves several views, chosen by the constructor and the mode byte, and
 * keeps their parts in the untyped shared slots that each method casts to what it expects. The
 * host-and-key constructor (mode 0) builds income, usage and net income rows and fills them
 * through updateTotals from a DelegatingWrapper. In mode 1, refresh shows the ration choices and
 * their food effects; in any other mode it lays out ledger entry panels under group headers.
 * rebuildEffects lays out one card for each effect that reaches the current player.
 * rebuildRelations files one row for each other player under its diplomatic stance.
 */
package unnamed;

public final class NationOverviewPanel extends BoxLayoutPanel {

	/**
	 * Chooses the branch refresh takes: 1 selects the ration view and any other value the ledger
	 * list. The host-and-key constructor sets 0 and the filter constructor sets 4.
	 */
	public final byte mode;

	// Shared slots; what each one holds depends on the constructor used
	public Object context;
	public Object companion;
	public Object target;
	public Object model;
	public Object delegate;

	/**
	 * The piece overview (mode 4) under the names the manage panel and its sort box read: source
	 * holds the sort options (the same array as context), economy the chosen option (the same as
	 * delegate) and incomeView the piece category shown (the same as model).
	 */
	public Object source;
	public Object economy;
	public Object incomeView;

	/**
	 * Slot use in mode 0: context holds the host, delegate the charge calculator, model the income
	 * label, companion the usage label and target the net income range.
	 */
	public NationOverviewPanel(final ViewHost host, final StateKey key) {
		super(Orientation.VERTICAL, 0x40);

		mode = 0;
		context = host;
		delegate = DelegatingWrapper.create((GameWorld) host.world(), null, key);

		final String incomeText = LogSettings.instance.translate("Income[i18n]: Income");
		final BoxLayoutPanel incomeRow = AppHelpers.labelRow();
		this.addChild(incomeRow, false);
		incomeRow.addChild(new TextLabel6(0xFF989898, incomeText, false), true);
		final TextLabel6 incomeLabel = new TextLabel6();
		incomeRow.addChild(incomeLabel, false);
		model = incomeLabel;

		final String usageText = LogSettings.instance.translate("Usage[i18n]: Usage");
		final BoxLayoutPanel usageRow = AppHelpers.labelRow();
		this.addChild(usageRow, false);
		usageRow.addChild(new TextLabel6(0xFF989898, usageText, false), true);
		final TextLabel6 usageLabel = new TextLabel6();
		usageRow.addChild(usageLabel, false);
		companion = usageLabel;

		final Orientation separatorOrientation = Orientation.HORIZONTAL;
		this.addChild(new ActionButton(separatorOrientation), false);

		final String netIncomeText = LogSettings.instance.translate("NetIncome[i18n]: Net Income");
		final BoxLayoutPanel netIncomeRow = AppHelpers.labelRow();
		this.addChild(netIncomeRow, false);
		netIncomeRow.addChild(new TextLabel6(0xFF989898, netIncomeText, false), true);
		final TimedValueRange netIncomeValue = new TimedValueRange((byte) 1);
		netIncomeRow.addChild(netIncomeValue, false);
		target = netIncomeValue;

		this.addChild(new ActionButton(separatorOrientation), false);

		// Runs only after all three value widgets are in their slots, since updateTotals casts
		// model, companion and target; the null nation gives the rows a first result.
		this.updateTotals(null);
	}

	public final void refresh() {
		switch (mode) {
		case 1: {
			final ViewHost host = (ViewHost) context;
			final PlayerState player = host.currentPlayer();

			// Without a current player the widgets keep whatever they showed before.
			if (player != null) {
				final GameWorld world = (GameWorld) host.world();

				// The military picker and button are optional and are skipped when null; the
				// population picker in target and the button in companion are used without a
				// check.
				final ItemPlaceholder militaryPicker = (ItemPlaceholder) model;
				if (militaryPicker != null) {
					militaryPicker.select(player.militaryRation.ordinal());
				}

				((ItemPlaceholder) target).select(player.populationRation.ordinal());

				final StyledButton militaryButton = (StyledButton) delegate;
				String growthSuffix = "";
				if (militaryButton != null) {
					final Multipliers multipliers = world.regions.multipliers;
					final int baseCost = multipliers.militaryAttritionBase;
					// Each full 50 points of ration away from 100 percent moves the cost by one
					// step, using integer division: 150 gives base + step, 125 stays at base, and
					// 50 gives base - step.
					final int modifiedCost = (player.militaryRation.percent - 100) / 50 * multipliers.militaryAttritionStep + baseCost;
					final StringBuilder builder = new StringBuilder()
							.append(LogSettings.instance.translate("FoodForMilitaryUnits[i18n]: Food for Military Units"));
					final String attritionSuffix;
					// A zero result leaves the label without the bracketed attrition part.
					if (modifiedCost != 0) {
						final StringBuilder suffixBuilder = new StringBuilder(" (");
						final Object[] args = new Object[1];
						final Constants5 format = Constants5.signedFormat;
						args[0] = format.format(format.style, modifiedCost, 1L);
						attritionSuffix = Formatter.formatInto("AttritionX[i18n]: Attrition: {0}", args, suffixBuilder, ")");
					} else {
						attritionSuffix = "";
					}
					militaryButton.setLabel(builder.append(attritionSuffix).toString());
				}

				final Multipliers multipliers = world.regions.multipliers;
				final int baseGrowth = multipliers.populationGrowthBase;
				// Same rule as the attrition cost, using the growth base and step; zero growth
				// keeps the empty suffix.
				final int modifiedGrowth = (player.populationRation.percent - 100) / 50 * multipliers.populationGrowthStep + baseGrowth;
				final StyledButton populationButton = (StyledButton) companion;
				final StringBuilder builder = new StringBuilder()
						.append(LogSettings.instance.translate("FoodForPopulation[i18n]: Food for Population"));
				if (modifiedGrowth != 0) {
					final StringBuilder suffixBuilder = new StringBuilder(" (");
					final Object[] args = new Object[1];
					final Constants5 format = Constants5.signedFormat;
					args[0] = format.format(format.style, modifiedGrowth, 1L);
					growthSuffix = Formatter.formatInto("AnnualGrowthX[i18n]: Annual Growth: {0}", args, suffixBuilder, ")");
				}
				populationButton.setLabel(builder.append(growthSuffix).toString());
			}
			return;
		}
		default: {
			// Any mode other than 1 reads companion and target as lists of group headers and entry
			// panels kept across calls, model as the ledger and context as the host.
			final ObjectList headers = (ObjectList) companion;
			final ObjectList entryPanels = (ObjectList) target;
			final CashLedger ledger = (CashLedger) model;
			final ViewHost host = (ViewHost) context;

			ledger.load(((GameWorld) host.world()).ledgerEntries);

			// Children are rebuilt on every call from the cached headers and panels, so their
			// order follows the ledger.
			this.clearChildren();

			// Grows the panel and header lists together, one header per panel, so there are always
			// enough headers, since at most one is shown per entry.
			while (entryPanels.size < ledger.size) {
				final ButtonActionHandler2 handler = (ButtonActionHandler2) delegate;
				final Orientation orientation = Orientation.VERTICAL;
				final LedgerEntryPanel panel = new LedgerEntryPanel(orientation, 1);
				final EntryTemplate template = (EntryTemplate) AppContext.services.get(EntryTemplate.KEY);
				final TemplateSlot slot = template.slot;
				final EntryView entryView = new EntryView(template);
				final EntryAction entryAction = new EntryAction(entryView, (byte) 24);
				slot.action = new SlotAction(entryAction, (byte) 2);
				((ContentHolder) slot.content).panel.bindHost(host);
				// sync the nested toggle with its current state
				final ToggleWidget toggle = (ToggleWidget) ((PanelHolder) ((ContentHolder) slot.content).panel.content).panel.content;
				toggle.setToggled(toggle.state.flags != 0, false);
				entryView.enabled = true;
				entryView.host = host;
				entryView.clickAction = new ClickAction(handler, (byte) 24);
				panel.entryView = entryView;
				panel.addChild(entryView, false);
				panel.bind((SlotState) null);
				entryPanels.add(panel);
				headers.add(new GroupHeader(host));
			}

			// Trims both lists from the end down to the ledger size: with 5 panels and 3 entries,
			// indices 4 and 3 are removed along with the last two headers.
			while (true) {
				int count = entryPanels.size;
				if (count <= ledger.size) {
					break;
				}
				count--;
				entryPanels.removeAt(count);
				headers.removeAt(headers.size - 1);
			}

			int index = 0;
			int headerIndex = 0;
			int panelIndex = 0;
			// Header and panel indexes advance only when one is used. With owner slots A, A, B,
			// headers go before entries 0 and 2 and panels 0 to 2 follow in order; a world with no
			// groups shows no headers.
			while (index < ledger.size) {
				final SlotState entry = ledger.entry(index);
				// a header is shown whenever the group changes
				if (((GameWorld) host.world()).groupCount() > 0
						&& (index == 0 || ledger.entry(index - 1).owner.observerSlot != entry.owner.observerSlot)) {
					final int nextHeader = headerIndex + 1;
					final GroupHeader header = (GroupHeader) headers.get(headerIndex);
					final ListEntry group = entry.owner.observerSlot;
					if (group != null) {
						header.setGroup(group);
					} else {
						header.setGroup(null);
					}
					this.addChild(header, false);
					headerIndex = nextHeader;
				}
				final int nextPanel = panelIndex + 1;
				final LedgerEntryPanel panel = (LedgerEntryPanel) entryPanels.get(panelIndex);
				panel.bind(entry);
				this.addChild(panel, false);
				index++;
				panelIndex = nextPanel;
			}
			return;
		}
		}
	}

	/** The same as refresh: callers that fill the rows name it so. */
	public final void refreshRows() {
		refresh();
	}

	/** The same as updateTotals: the resource rows name it so. */
	public final void updateBalances(final PlayerState nation) {
		updateTotals(nation);
	}

	/** The same as updateTotals, under the name that the income panel fills its cells by. */
	public final void refreshValues(final PlayerState nation) {
		updateTotals(nation);
	}

	/** The same as rebuildEffects. */
	public final void rebuildPieceRows() {
		rebuildEffects();
	}

	/** The same as highlightEffect: every card but the one showing the effect can be pressed. */
	public final void updateEnabledState(final Effect effect) {
		highlightEffect(effect);
	}

	/**
	 * Recomputes from the world and nation (null is passed at construction). It writes the
	 * subtotal with a plus sign to model, the total with a minus sign to companion and the delta
	 * to target.
	 */
	public final void updateTotals(final PlayerState nation) {
		final DelegatingWrapper chargeWrapper = (DelegatingWrapper) delegate;
		chargeWrapper.calculate((GameWorld) ((ViewHost) context).world(), nation);
		((TextLabel6) model).setText("+" + CostBreakdown.formatAmount(chargeWrapper.getSubtotal()));
		((TextLabel6) companion).setText("-" + CostBreakdown.formatAmount(chargeWrapper.getTotal()));

		final int income = chargeWrapper.getDelta();

		((TimedValueRange) target).setValue(income);
	}

	/**
	 * Slot use: model is the category, target the map actions, companion the card callback and
	 * delegate the sort option. Cards are children reused by position, so the panel must hold only
	 * EffectRow children.
	 */
	public final void rebuildEffects() {
		final PieceCategory type = (PieceCategory) model;

		// Clears any highlight first so that the button on every kept card starts enabled.
		this.highlightEffect(null);

		final MapActions actions = (MapActions) target;
		final GameWorld world = (GameWorld) actions.world();
		final PlayerState nation = actions.currentPlayer();
		int activeEffectCount = 0;
		for (int i = 0; i < world.effectCount(); i++) {
			final Effect effect = world.effect(i);
			// Targeted effects are kept when their target reaches the nation; other effects are
			// kept when their source's owner contains it.
			if (effect.targeted) {
				if (!effect.target.affects(nation)) {
					continue;
				}
			} else {
				if (!effect.source.owner().contains(nation)) {
					continue;
				}
			}

			// Category 0 keeps unit effects, 1 keeps visible town effects that are not civ
			// effects, and 2 keeps civ effects.
			final int ordinal = type.ordinal();
			if (ordinal == 0) {
				if (!effect.unitEffect) {
					continue;
				}
			} else if (ordinal == 1) {
				if (!effect.townEffect || !effect.townVisible || effect.civEffect) {
					continue;
				}
			} else if (ordinal == 2) {
				if (!effect.civEffect) {
					continue;
				}
			} else {
				// If Errors.unsupported returns, the method stops here, before leftover cards are
				// hidden and before sorting.
				Errors.unsupported(type, "Type not implemented: ");
				return;
			}

			// A new card is built only when every existing child is already in use; later rebuilds
			// reuse it.
			if (activeEffectCount >= children.size) {
				final CallbackAdapter callbacks = (CallbackAdapter) companion;
				final EffectRow newCard = new EffectRow(Orientation.VERTICAL, 4);
				newCard.actions = actions;
				newCard.pieceType = type;

				final BoxLayoutPanel headerRow = AppHelpers.row(8);
				newCard.addChild(headerRow, false);
				newCard.addChild(new ActionButton(Orientation.HORIZONTAL), false);

				final HighlightButton button = new HighlightButton();
				newCard.button = button;
				button.setIcon(new ImageDrawable(0x70, 0, 0x18, 0x18, ModMusicAssets.sprites));
				final ImageDrawable glowIcon = new ImageDrawable(0x70, 0, 0x18, 0x18, ModMusicAssets.sprites);
				final OffsetWrapper glow = new OffsetWrapper(glowIcon, 0xFF00DCFF);
				final ScaledDuration pulse = ScaledDuration.repeat(FrameIndicator.pulse(1000L, Easing.LINEAR, 0x60FFFFFF).build(), Integer.MAX_VALUE);
				button.setHighlight(new TransformWrapper(glow, pulse));
				// Pressing the button sends the card to the callback adapter held in companion.
				button.action = new ActionCommand(newCard, callbacks, (byte) 0x17);
				headerRow.addChild(AppHelpers.centered(AppHelpers.sized(button, 0x36, 0x36)), false);

				final BoxLayoutPanel infoColumn = AppHelpers.column(4);
				headerRow.addChild(AppHelpers.padded(infoColumn, 3, 3, 2, 2), true);

				newCard.titleLabel = new TextLabel6(0xFFB0B0B0);
				// Civ cards get one icon slot per world resource. A resource without an icon
				// leaves null entries in both arrays and adds no slot to the row.
				if (type == PieceCategory.PIECE_CIV) {
					newCard.resourceRow = AppHelpers.row(((GameWorld) actions.world()).resourceCount() + 1);
					newCard.resourceSlots = new ComponentHandle[((GameWorld) actions.world()).resourceCount()];
					newCard.resourceIcons = new IconView[((GameWorld) actions.world()).resourceCount()];
					for (int r = 0; r < ((GameWorld) actions.world()).resourceCount(); r++) {
						final ResourceEntry2 resource = ((GameWorld) actions.world()).resourceAt(r);
						final ImageResource icon = actions.getMap().roadMap.get(resource.key).listener;
						if (icon != null) {
							newCard.resourceIcons[r] = AppHelpers.imageCell(-1, new Picture(icon));
							newCard.resourceSlots[r] = AppHelpers.margin(1, AppHelpers.framed(newCard.resourceIcons[r]));
							newCard.resourceRow.addChild(newCard.resourceSlots[r], false);
						}
					}
				} else {
					newCard.resourceRow = AppHelpers.row(0);
					newCard.resourceSlots = null;
					newCard.resourceIcons = null;
				}

				final Content[] titleCells = {newCard.titleLabel, AppHelpers.spacer(), newCard.resourceRow};
				// reading the static field makes sure ContentPane is initialized
				final Object paneStyle = ContentPane.STYLE;
				infoColumn.addChild(new GameDisplayOptionsPanel(".-.", titleCells, (byte) 1), false);
				infoColumn.addChild(AppHelpers.spacer(), true);

				final TextLabel6 populationLabel = newCard.populationLabel = new TextLabel6();
				final String populationText = Formatter.withSuffix(LogSettings.instance, "Population[i18n]: Population", new StringBuilder(), ":");
				final Content[] populationCells = {AppHelpers.labelCell(new TextLabel6(0xFF989898, populationText, false)), populationLabel};
				infoColumn.addChild(newCard.populationRow = new GameDisplayOptionsPanel("-.", populationCells, (byte) 1), false);

				final long maxHappiness = ((GameWorld) actions.world()).regions.multipliers.maxHappiness;
				final Constants5 wholeFormat = Constants5.wholeFormat;
				final MoneyFormatter happinessFormat = new MoneyFormatter(wholeFormat, 1L);
				final TimeLabelWidget happinessStyle = (TimeLabelWidget) AppContext.services.get(TimeLabelWidget.KEY);
				final TimedValueRange happinessBar = new TimedValueRange(happinessStyle, happinessFormat, maxHappiness, maxHappiness - 1L);
				newCard.happinessBar = happinessBar;
				final String happinessText = Formatter.withSuffix(LogSettings.instance, "Happiness[i18n]: Happiness", new StringBuilder(), ":");
				final Content[] happinessCells = {AppHelpers.labelCell(new TextLabel6(0xFF989898, happinessText, false)), happinessBar};
				infoColumn.addChild(newCard.happinessRow = new GameDisplayOptionsPanel("-.", happinessCells, (byte) 1), false);

				final TextLabel6 buildingsLabel = newCard.buildingsLabel = new TextLabel6();
				final String buildingsText = Formatter.withSuffix(LogSettings.instance, "Buildings[i18n]: Buildings", new StringBuilder(), ":");
				final Content[] buildingsCells = {AppHelpers.labelCell(new TextLabel6(0xFF989898, buildingsText, false)), buildingsLabel};
				infoColumn.addChild(newCard.buildingsRow = new GameDisplayOptionsPanel("-.", buildingsCells, (byte) 1), false);

				final TextLabel6 strengthLabel = newCard.strengthLabel = new TextLabel6();
				final String strengthText = Formatter.withSuffix(LogSettings.instance, "Strength[i18n]: Strength", new StringBuilder(), ":");
				final Content[] strengthCells = {AppHelpers.labelCell(new TextLabel6(0xFF989898, strengthText, false)), strengthLabel};
				infoColumn.addChild(newCard.strengthRow = new GameDisplayOptionsPanel("-.", strengthCells, (byte) 1), false);

				final TextLabel6 productionLabel = newCard.productionLabel = new TextLabel6();
				final String productionText = Formatter.withSuffix(LogSettings.instance, "Production[i18n]: Production", new StringBuilder(), ":");
				final Content[] productionCells = {AppHelpers.labelCell(new TextLabel6(0xFF989898, productionText, false)), productionLabel};
				infoColumn.addChild(newCard.productionRow = new GameDisplayOptionsPanel("-.", productionCells, (byte) 1), false);

				final TextLabel6 extraLabel = newCard.extraLabel = new TextLabel6();
				final Content[] extraCells = {AppHelpers.spacer(), extraLabel};
				infoColumn.addChild(newCard.extraRow = new GameDisplayOptionsPanel("-.", extraCells, (byte) 1), false);

				final PiecePreview preview = newCard.preview = new PiecePreview(actions);
				final SliderPanel background = AppHelpers.background(0xFF303030);
				final AspectRatioLimiter limiter = new AspectRatioLimiter(preview, 40, 40);
				final OffsetWrapper tinted = new OffsetWrapper(limiter, 0xC0FFFFFF);
				headerRow.addChild(AppHelpers.inset(3, AppHelpers.layered(background, AppHelpers.inset(4, AppHelpers.sized(AppHelpers.fill(new IconView(tinted)), 40, 40)))), false);

				this.addChild(newCard, false);
			}

			// The card at the running count is bound to this effect and shown, whether it is new
			// or reused.
			final EffectRow card = (EffectRow) this.childAt(activeEffectCount);
			card.bind(effect);
			card.setVisibility(Visibility.VISIBLE);

			activeEffectCount += 1;
		}

		// Cards past the count are unbound and set INVISIBLE_GONE instead of being removed, so
		// later rebuilds can reuse them.
		for (; activeEffectCount < children.size; activeEffectCount++) {
			final EffectRow card = (EffectRow) this.childAt(activeEffectCount);
			card.bind((Effect) null);
			card.setVisibility(Visibility.INVISIBLE_GONE);
		}

		// Only civ cards are sorted, using the option in delegate, which refreshIncome replaces.
		if (type == PieceCategory.PIECE_CIV) {
			this.sortChildren((Combinable) delegate);
		}
	}

	/**
	 * Reads companion as stance groups indexed by stance ordinal (entries may be null), target as
	 * reusable rows and model as the viewed player. Every group is emptied and every row reset
	 * before the rows are filled again.
	 */
	public final void rebuildRelations() {
		final ObjectList stanceGroups = (ObjectList) companion;
		final ObjectList rows = (ObjectList) target;
		final ViewHost host = (ViewHost) context;
		final GameWorld world = (GameWorld) host.world();

		for (int i = 0; i < stanceGroups.size; i++) {
			final BoxLayoutPanel group = (BoxLayoutPanel) stanceGroups.get(i);
			if (group != null) {
				group.clearChildren();
			}
		}

		for (int i = 0; i < rows.size; i++) {
			final RelationRow row = (RelationRow) rows.get(i);
			final CoinsScreenBase content = row.content;
			row.setPlayer(null);

			final RelationView view = (RelationView) content;
			final ZoneField nameField = view.nameField;
			nameField.setText(null);
			final ZoneField valueField = view.valueField;
			valueField.setText(null);
			nameField.setColor(0xFFB8B8B8);
			valueField.setColor(0xFF000000);
		}

		// Keeps one row per other player, playerCount minus one; rows are never removed.
		while (rows.size < world.playerCount() - 1) {
			rows.add(new RelationRow(host, (ButtonActionHandler2) delegate));
		}

		// Without a viewed player the groups stay empty. The viewed player must be one of the
		// world's players, or count could run past the number of rows.
		if ((PlayerState) model != null) {
			int count = 0;

			for (int i = 0; i < world.playerCount(); i++) {
				final PlayerState other = world.player(i);
				final PlayerState self = (PlayerState) model;
				if (self != other) {
					final DiplomaticStance stance = self.diplomacy.stanceTowards(other);

					final String diplomaticDescription = ((PlayerState) model).diplomacy.relationLabel(other);

					// At war the text is the percent per turn, scoreRelation divided by 1000 in
					// integer math (2500 gives 2), or no penalty if the other side applies none.
					// Neutral shows nothing, and other stances show the remaining turns.
					final String penaltyText = (stance == DiplomaticStance.AT_WAR)
							? (other.diplomacy.appliesPenaltyTo((PlayerState) model)
									? GdxUtils.format("XPercentPerTurn[i18n]: {0}% / turn", Integer.valueOf(GameUtils.scoreRelation(world, (PlayerState) model, other) / 1000))
									: LogSettings.instance.translate("noPenalty[i18n]: no penalty"))
							: ((stance == DiplomaticStance.NEUTRAL)
									? ""
									: TurnMarker.formatTurns(((PlayerState) model).diplomacy.turnsRemaining(other)));

					final BoxLayoutPanel group = (BoxLayoutPanel) stanceGroups.get(stance.ordinal());
					// A null group skips the player without using up a row, so the rows in use
					// stay packed from index 0.
					if (group != null) {
						final int nextCount = count + 1;
						final RelationRow row = (RelationRow) rows.get(count);
						final int color = stance.color;
						final CoinsScreenBase content = row.content;
						row.setPlayer(other);

						final RelationView view = (RelationView) content;
						final ZoneField nameField = view.nameField;
						nameField.setText(diplomaticDescription);
						final ZoneField valueField = view.valueField;
						valueField.setText(penaltyText);
						nameField.setColor(color);
						valueField.setColor(0xFF000000);

						group.addChild(row, false);

						count = nextCount;
					}
				}
			}
		}
	}

	/**
	 * Compares with equals, so a null effect, or one that no card holds, leaves every button
	 * enabled.
	 */
	public final void highlightEffect(final Effect effect) {
		for (int i = 0; i < children.size; i++) {
			final EffectRow card = (EffectRow) this.childAt(i);
			final HighlightButton button = card.button;
			if (effect == null || !effect.equals(card.effect)) {
				button.setState(Enabled.ENABLED);
			} else {
				button.setState(Enabled.DISABLED);
			}
		}
	}

	/**
	 * Sorts the cards by another option from source: it becomes the chosen option (delegate and
	 * economy) and the cards are built again, which applies it to the settlement cards.
	 */
	public final void refreshIncome(final Object option) {
		delegate = option;
		economy = option;
		rebuildEffects();
	}

	/** The child at the index, as the effect cards are walked by position. */
	public final Content childAt(final int index) {
		return this.getChild(index);
	}

	/**
	 * Sets only layout and mode and leaves every slot null, so callers must fill the slots before
	 * calling refresh or a rebuild method.
	 */
	public NationOverviewPanel(final Orientation orientation, final int spacing, final byte mode) {
		super(orientation, spacing);

		this.mode = mode;
	}

	public NationOverviewPanel(final CallbackAdapter ep, final MapActions actions) {
		super(Orientation.VERTICAL, 0x100);

		mode = 4;
		final PieceCategory type = PieceCategory.PIECE_CIV;
		// The four options go into context and source. The first becomes the chosen sort in
		// delegate and economy, and the cards are built at once for the civ category.
		final Combinable[] filters = {
				new GameEventHandler((byte) 2),
				new ComparatorOption(this, (byte) 0),
				new GameEventHandler((byte) 3),
				new ComparatorOption(this, (byte) 1)
		};

		context = filters;
		source = filters;
		// The adapter links this panel with ep and is given to every card button as its callback.
		companion = new CallbackAdapter(this, ep, (byte) 18);
		target = actions;
		model = type;

		delegate = filters[0];
		economy = filters[0];
		incomeView = type;

		this.rebuildEffects();
	}

}
