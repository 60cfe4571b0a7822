/*
 * Builds a confirmation dialog that, for a chosen Effect, lists the cost in the world's current
 * key and in each ruler resource, shows an output bar, and offers a confirm button and a cancel
 * button. The mode field picks the behaviour: the Selectable2 constructor sets 0, which takes
 * costs from iconState.getBonus, and the RemovalListener constructor sets 1, which takes costs
 * from foreground.getBaseValue. updateSelection, onShow and onHide all branch on mode. Both
 * constructors build the same widget tree into the final fields, and updateSelection later only
 * changes visibility, amounts, colours, labels and the enabled state of those widgets. The Effect
 * last shown is kept in selected, so the widgets refresh only when a different reference, or null,
 * is passed.
 */
package unnamed;

public final class RepairUpgradePanel extends SizedDialog
{
	/**
	 * The Effect now on display, null until updateSelection is given one. updateSelection compares
	 * the new argument against it by reference before doing any work.
	 */
	public Effect selected;
	/**
	 * 0 means the upgrade layout and 1 means restore. updateSelection treats every value other
	 * than 0 as restore.
	 */
	public final byte mode;
	
	/**
	 * Creates a dialog allowing the player to upgrade an icon.
	 */
	public RepairUpgradePanel(final ViewHost viewHost, final Selectable2 context)
	{
		/*
		 * View Basics.
		 */
		super(viewHost, context, Localizer.logger.get("Enhance[i18n]: Enhance"));
		// Mode 0 makes updateSelection read costs from iconState.getBonus and makes onHide do
		// nothing.
		this.mode = 0;

		// Maker content.
		final BoxLayoutPanel contentsBox = UiFactory.createVerticalBox();
		this.addContent(contentsBox);
		
		// Create the header.
		final BoxLayoutPanel headerBox = UiFactory.createVerticalBox();
		contentsBox.addChild(new DefaultPanel(headerBox), true);
		
		// - Add description of selection.
		this.infoLabel = new TextLabel6();
		headerBox.addChild(this.infoLabel, true);

		// Create effects display panel.
		final BoxLayoutPanel effectsPanel = UiFactory.createVerticalBox();
		final String ENF_BUTTON_TEXT = Localizer.logger.get("EffectAndExpenses[i18n]: Effect & Expenses");
		// The effects box becomes the content of this StyledButton. updateSelection hides the
		// button with INVISIBLE_GONE whenever nothing is selected.
		this.effectPanel = new StyledButton(effectsPanel, ENF_BUTTON_TEXT);
		headerBox.addChild(this.effectPanel, false);
		
		// The cost panel.
		final StateKey currentKey = ((GameWorld) viewHost.getGameWorld()).getCurrentKey();

		// The first cost row belongs to the world's current key. Its AmountPanel gets a null key,
		// while each resource row below gets its own StateKey.
		this.costPanel = UiFactory.createHorizontalBox();
		effectsPanel.addChild(this.costPanel, false);
		
		// The label is the localized "Cost {0}" text filled with the current key's name and
		// followed by ": ".
		final String monetaryCostItemName = GameUtils2.appendFormatted("CostX[i18n]: Cost {0}", new Object [] {currentKey.toString()}, new StringBuilder(), ": ");
		this.costPanel.addChild(new TextLabel6(0xFF989898, monetaryCostItemName, false), false);
		this.costPanel.addChild(UiFactory.createEmptySpacer(), true);
		this.monetaryCostBar = new AmountPanel(viewHost, null, 0);
		this.costPanel.addChild(this.monetaryCostBar, false);
		this.costPanel.addChild(new PushButtonWidget(Localizer.logger.get("MonetaryCostETC[i18n]: The monetary cost.")), false);
		
		// Resource costs panels.
		this.costPanels = new BoxLayoutPanel[((GameWorld)viewHost.getGameWorld()).getRulerCount()];
		// Both arrays are sized by getRulerCount when the dialog is built. updateSelection loops
		// to getRulerCount again and indexes the arrays by the same i, so the ruler count must not
		// grow after construction.
		this.costBars = new AmountPanel[((GameWorld)viewHost.getGameWorld()).getRulerCount()];
		for (int i = 0; i < ((GameWorld) viewHost.getGameWorld()).getRulerCount(); i++)
		{
			// Get the current name.
			final StateKey itemName = ((GameWorld) viewHost.getGameWorld()).getRuler(i);
			
			// Create cost panel.
			this.costPanels[i] = UiFactory.createHorizontalBox();
			// Rows are appended in ruler order, so costPanels[i] and costBars[i] belong to
			// getRuler(i).
			effectsPanel.addChild(this.costPanels[i], false);
			final String itemWidgetName = GameUtils2.appendFormatted("CostX[i18n]: Cost {0}", new Object [] {itemName.toString()}, new StringBuilder(), ": ");
			this.costPanels[i].addChild(new TextLabel6(0xFF989898, itemWidgetName, false), false);
			this.costPanels[i].addChild(UiFactory.createEmptySpacer(), true);
			this.costBars[i] = new AmountPanel(viewHost, itemName, 0);
			this.costPanels[i].addChild(this.costBars[i], false);
			this.costPanels[i].addChild(new PushButtonWidget(GdxUtils.formatText("NeededXTooltipETC[i18n]: {0} required.", itemName.toString())), false);
		}
		
		// The output panel.
		final BoxLayoutPanel outputPanel = UiFactory.createHorizontalBox();
		effectsPanel.addChild(outputPanel, false);
		
		final String effectWidgetName = Formatter.format(Localizer.logger, "Output[i18n]: Output", new StringBuilder(), ": ");
		outputPanel.addChild(new TextLabel6(0xFF989898, effectWidgetName, false), false);
		outputPanel.addChild(UiFactory.createEmptySpacer(), true);
		// The bar starts empty, and updateSelection sets its offset through setOffset.
		this.outputBar = new TimedValueRange((byte) 0);
		outputPanel.addChild(this.outputBar, false);
		outputPanel.addChild(new PushButtonWidget(Localizer.logger.get("OutputEffectETC[i18n]: Increased production relative to the base value.")), false);
		
		// Create the footer.
		final BoxLayoutPanel footerBox = UiFactory.createHorizontalBox();
		contentsBox.addChild(footerBox, false);
		
		// - Add the upgrade button.
		final String UPG_UPGBUTTON_LABEL = Localizer.logger.get("Upgrade[i18n]: Upgrade");
		// In this mode the label is fixed here, whereas the restore constructor passes null and
		// leaves the text to updateSelection.
		this.upgradeButton = new HighlightButton(UPG_UPGBUTTON_LABEL, null, true);
		// Byte 0 on the first button and byte 1 on cancel tell the two CloseAction instances apart.
		this.upgradeButton.action = new CloseAction(this, context, (byte)0);
		// Only the upgrade layout wraps its main button with createTagged and TAG_19.
		footerBox.addChild(ActionHandler.createTagged(Tags.TAG_19, this.upgradeButton), true);
		// - Add the cancel button.
		final String UPG_CANBUTTON_LABEL = Localizer.logger.get("Cancel[i18n]: Cancel");
		final Button cancelButton = new HighlightButton(UPG_CANBUTTON_LABEL);
		cancelButton.action = new CloseAction(this, context, (byte)1);
		footerBox.addChild(cancelButton, true);
		
		this.updateSelection(null);
	}
	
	/**
	 * Updates this window with a new item.
	 *
	 * @param newInfo The new item selected to display.
	 */
	public final void updateSelection(final Effect newInfo)
	{
		// Both branches store the new Effect in selected. For a non-null Effect, each cost row
		// whose cost is above 0 is shown and the rest are hidden with INVISIBLE_GONE. The main
		// button is enabled only if no shown cost exceeds what the current player holds. For
		// example, a gold cost of 50 against 30 gold shows -50 in 0xFFFF6000 and disables the
		// button, while a cost equal to the holding passes because the test is strictly greater.
		switch ( this.mode ) {
			case 0: {
				// This branch copies the fields into locals, while the restore branch below reads
				// the same fields directly.
				final PositionedLayer output = this.outputBar;
				final BoxLayoutPanel[] resPanels = this.costPanels;
				final BoxLayoutPanel monPanel = this.costPanel;
				final Client map = this.world;
				final TextLabel6 descWidget = this.infoLabel;
				final HighlightButton upgrButton = this.upgradeButton;
				final AmountPanel monEdit = this.monetaryCostBar;
			
				// Init.
				final AmountPanel[] resEdits = this.costBars;
				final StyledButton enfButton = this.effectPanel;
			
				// Passing the Effect already shown, or null a second time, leaves every widget as
				// it was.
				if (newInfo != this.selected) {
					this.selected = newInfo;
					if (newInfo != null)
					{
						// Show the box.
						descWidget.setContent(GdxUtils.formatText("UpgradeX[i18n]: Upgrade the {0}?", newInfo.type.toString()));
					
						// Setup the cost displays.
						boolean enableButton = true;
						// - Gold cost.
						if (this.selected.iconState.getBonus(((GameWorld)map.getGameWorld()).getCurrentKey()) > 0) {
							// The gold row appears only when the bonus for the current key is
							// positive; zero or a negative value hides it.
							monPanel.setVisibility(SkipState.VISIBLE);
						
							// Costs are displayed negated, so a bonus of 50 shows as -50.
							monEdit.setAmount( -(this.selected.iconState.getBonus(((GameWorld)map.getGameWorld()).getCurrentKey())) );
							final int colourValue;
							// The cost is compared with the current player's gold field; any
							// shortfall clears enableButton for the rest of the call.
							if (this.selected.iconState.getBonus(((GameWorld)map.getGameWorld()).getCurrentKey()) > map.getCurrentPlayer().gold) {
								enableButton = false;
								colourValue = 0xFFFF6000;
							} else {
								colourValue = 0xFFD0D0D0;
							}
							monEdit.setColor(colourValue);
						} else {
							monPanel.setVisibility(SkipState.INVISIBLE_GONE);
						}
					
						// - Resource cost(s).
						for (int i = 0; i < ((GameWorld)map.getGameWorld()).getRulerCount(); i++) {
							// Ruler i maps to costPanels[i] and costBars[i] from the constructor.
							final StateKey currentResource = ((GameWorld) map.getGameWorld()).getRuler(i);
						
							// Set the amount for the resource widget.
							if (this.selected.iconState.getBonus(currentResource) > 0) {
								resPanels[i].setVisibility(SkipState.VISIBLE);
							
								resEdits[i].setAmount( -(this.selected.iconState.getBonus(currentResource)) );
								final int colourValue;
								// Each resource is compared with getGold(currentResource) for that
								// resource. No later row sets enableButton back to true once one
								// row has cleared it.
								if (this.selected.iconState.getBonus(currentResource) > map.getCurrentPlayer().getGold(currentResource)) {
									enableButton = false;
									colourValue = 0xFFFF6000;
								} else {
									colourValue = 0xFFD0D0D0;
								}
								resEdits[i].setColor(colourValue);
							} else {
								resPanels[i].setVisibility(SkipState.INVISIBLE_GONE);
							}
						}
					
						// - Enable the upgrade button if all costs can be covered.
						if (enableButton) {
							upgrButton.setEnabledState( Enabled.ENABLED );
						} else {
							upgrButton.setEnabledState( Enabled.DISABLED );
						}
					
						// Prepare content info.
						final int initialValue = this.selected.iconState.getPercentFor(this.selected.iconState.level);
						// The offset is the getPercentFor result for level.getValue() minus the
						// result for level itself, which is held in initialValue.
						output.setOffset( this.selected.iconState.getPercentFor(this.selected.iconState.level.getValue()) - initialValue);
					
						// Allow showing the effects panel.
						enfButton.setVisibility(SkipState.VISIBLE);
					} else {
						// Clean up.
						descWidget.setContent(null);
						// With no selection, only the description and the effects button are
						// reset; the cost rows keep whatever visibility and amounts they last had.
						enfButton.setVisibility(SkipState.INVISIBLE_GONE);
					}
				}

			} break;
			
			// This is the restore branch for every mode other than 0. It uses the same cost and
			// button logic as above, but the costs come from foreground.getBaseValue. The output
			// bar shows the current level as an integer percent of the maximum: for example, level
			// 3 of 4 gives 300 / 4 = 75. This relies on getMaxLevel being nonzero.
			default:
				if (newInfo != this.selected) {
					this.selected = newInfo;
					if (newInfo != null)
					{
						// Show the box.
						if (this.selected.selectable) {
							// selectable chooses the Heal wording and anything else gets Repair.
							// The label is written on every change because the restore constructor
							// leaves it null.
							this.upgradeButton.setLabel(Localizer.logger.get("Heal[i18n]: Heal"));
							this.infoLabel.setContent(GdxUtils.formatText("HealX[i18n]: Heal the {0}?", this.selected.type.toString()));
						} else {
							this.upgradeButton.setLabel(Localizer.logger.get("Repair[i18n]: Repair"));
							this.infoLabel.setContent(GdxUtils.formatText("RepairX[i18n]: Repair the {0}?", this.selected.type.toString()));
						}
					
						// Setup the cost displays.
						boolean enableButton = true;
						// - Gold cost.
						if (this.selected.foreground.getBaseValue(((GameWorld)world.getGameWorld()).getCurrentKey()) > 0) {
							this.costPanel.setVisibility(SkipState.VISIBLE);
						
							this.monetaryCostBar.setAmount( -(this.selected.foreground.getBaseValue(((GameWorld)world.getGameWorld()).getCurrentKey())) );
							final int colourValue;
							// The cost is compared with the current player's gold, so an amount
							// equal to the holding still keeps the button enabled.
							if (this.selected.foreground.getBaseValue(((GameWorld)world.getGameWorld()).getCurrentKey()) > world.getCurrentPlayer().gold) {
								enableButton = false;
								colourValue = 0xFFFF6000;
							} else {
								colourValue = 0xFFD0D0D0;
							}
							this.monetaryCostBar.setColor(colourValue);
						} else {
							this.costPanel.setVisibility(SkipState.INVISIBLE_GONE);
						}
					
						// - Resource cost(s).
						for (int i = 0; i < ((GameWorld)world.getGameWorld()).getRulerCount(); i++) {
							final StateKey currentResource = ((GameWorld) world.getGameWorld()).getRuler(i);
						
							// Set the amount for the resource widget.
							if (this.selected.foreground.getBaseValue(currentResource) > 0) {
								this.costPanels[i].setVisibility(SkipState.VISIBLE);
							
								this.costBars[i].setAmount( -(this.selected.foreground.getBaseValue(currentResource)) );
								final int colourValue;
								if (this.selected.foreground.getBaseValue(currentResource) > world.getCurrentPlayer().getGold(currentResource)) {
									enableButton = false;
									colourValue = 0xFFFF6000;
								} else {
									colourValue = 0xFFD0D0D0;
								}
								this.costBars[i].setColor(colourValue);
							} else {
								this.costPanels[i].setVisibility(SkipState.INVISIBLE_GONE);
							}

						}
					
						// - Enable the upgrade button if all costs can be covered.
						if (enableButton) {
							this.upgradeButton.setEnabledState( Enabled.ENABLED );
						} else {
							this.upgradeButton.setEnabledState( Enabled.DISABLED );
						}
					
						// Prepare content info.
						this.outputBar.setOffset( this.selected.foreground.getCurrentLevel() * 100 / this.selected.foreground.getMaxLevel() );
					
						// Allow showing the effects panel.
						this.effectPanel.setVisibility(SkipState.VISIBLE);
					} else {
						// Clean up.
						this.infoLabel.setContent(null);
						this.effectPanel.setVisibility(SkipState.INVISIBLE_GONE);
					}
				}
				break;
		}
	}
	
	/**
	 * Clean up the window before it's displayed.
	 */
	@Override
	public final void onShow()
	{
		// Both modes reach the default branch, so showing the dialog always passes null to
		// updateSelection. That clears the display unless selected is already null.
		switch ( this.mode ) {
			default:
				this.updateSelection(null);
				break;
		}
	}

	/**
	 * These final fields are declared after the methods. Each constructor assigns every one of
	 * them before calling updateSelection, which reads them.
	 */
	public final StyledButton effectPanel;
	public final HighlightButton upgradeButton;
	public final TextLabel6 infoLabel;
	public final AmountPanel monetaryCostBar;
	public final BoxLayoutPanel costPanel;
	/**
	 * These are parallel arrays with one entry per ruler, both indexed as getRuler(i).
	 */
	public final BoxLayoutPanel[] costPanels;
	public final AmountPanel[] costBars;
	public final TimedValueRange outputBar;

	// Create a new UI Screen to execute repairs.
	public RepairUpgradePanel(final ViewHost viewHost, final RemovalListener context) {
		// View basics
		super(viewHost, context, Localizer.logger.get("Restore[i18n]: Restore"));
		// Mode 1 sends updateSelection to the restore branch and makes onHide call onActivate on
		// the main button.
		this.mode = 1;
		
		// Maker content.
		final BoxLayoutPanel contentsBox = UiFactory.createVerticalBox();
		this.addContent(contentsBox);
		
		// Create the header.
		final BoxLayoutPanel headerBox = UiFactory.createVerticalBox();
		contentsBox.addChild(new DefaultPanel(headerBox), true);
		
		// - Add description of selection.
		this.infoLabel = new TextLabel6();
		headerBox.addChild(this.infoLabel, true);
		
		// Create effects display panel.
		final BoxLayoutPanel effectsPanel = UiFactory.createVerticalBox();
		final String ENF_BUTTON_TEXT = Localizer.logger.get("EffectAndExpenses[i18n]: Effect & Expenses");
		this.effectPanel = new StyledButton(effectsPanel, ENF_BUTTON_TEXT);
		headerBox.addChild(this.effectPanel, false);
		
		// The cost panel.
		final StateKey currentKey = ((GameWorld) viewHost.getGameWorld()).getCurrentKey();
		
		this.costPanel = UiFactory.createHorizontalBox();
		effectsPanel.addChild(this.costPanel, false);
		
		final String monetaryCostItemName = GameUtils2.appendFormatted("CostX[i18n]: Cost {0}", new Object [] {currentKey.toString()}, new StringBuilder(), ": ");
		this.costPanel.addChild(new TextLabel6(0xFF989898, monetaryCostItemName, false), false);
		this.costPanel.addChild(UiFactory.createEmptySpacer(), true);
		this.monetaryCostBar = new AmountPanel(viewHost, null, 0);
		this.costPanel.addChild(this.monetaryCostBar, false);
		this.costPanel.addChild(new PushButtonWidget(Localizer.logger.get("MonetaryCostETC[i18n]: The monetary cost.")), false);
		
		// Resource costs panels.
		this.costPanels = new BoxLayoutPanel[((GameWorld)viewHost.getGameWorld()).getRulerCount()];
		this.costBars = new AmountPanel[((GameWorld)viewHost.getGameWorld()).getRulerCount()];
		for (int i = 0; i < ((GameWorld) viewHost.getGameWorld()).getRulerCount(); i++)
		{
			// Get the current name.
			final StateKey itemName = ((GameWorld) viewHost.getGameWorld()).getRuler(i);
			
			// Create cost panel.
			this.costPanels[i] = UiFactory.createHorizontalBox();
			effectsPanel.addChild(this.costPanels[i], false);
			final String itemWidgetName = GameUtils2.appendFormatted("CostX[i18n]: Cost {0}", new Object [] {itemName.toString()}, new StringBuilder(), ": ");
			this.costPanels[i].addChild(new TextLabel6(0xFF989898, itemWidgetName, false), false);
			this.costPanels[i].addChild(UiFactory.createEmptySpacer(), true);
			this.costBars[i] = new AmountPanel(viewHost, itemName, 0);
			this.costPanels[i].addChild(this.costBars[i], false);
			this.costPanels[i].addChild(new PushButtonWidget(GdxUtils.formatText("NeededXTooltipETC[i18n]: {0} required.", itemName.toString())), false);
		}
		
		// The output panel.
		final BoxLayoutPanel outputPanel = UiFactory.createHorizontalBox();
		effectsPanel.addChild(outputPanel, false);
		
		// The restore layout labels this row Effect and describes it as healing or fixing, where
		// mode 0 labels it Output.
		final String effectWidgetName = Formatter.format(Localizer.logger, "Effect[i18n]: Effect", new StringBuilder(), ": ");
		outputPanel.addChild(new TextLabel6(0xFF989898, effectWidgetName, false), false);
		outputPanel.addChild(UiFactory.createEmptySpacer(), true);
		this.outputBar = new TimedValueRange((byte) 0);
		outputPanel.addChild(this.outputBar, false);
		outputPanel.addChild(new PushButtonWidget(Localizer.logger.get("RestoreEffectETC[i18n]: The effect on healing/fixing a unit.")), false);
		
		// Create the footer.
		final BoxLayoutPanel footerBox = UiFactory.createHorizontalBox();
		contentsBox.addChild(footerBox, false);
		
		// - Add the upgrade button.
		this.upgradeButton = new HighlightButton(null, null, true);
		// ResourceCloser takes the place of CloseAction here, with byte 0 on the main button and
		// byte 1 on cancel.
		this.upgradeButton.action = new ResourceCloser(this, context, (byte)0);
		footerBox.addChild(this.upgradeButton, true);
		// - Add the cancel button.
		final String UPG_CANBUTTON_LABEL = Localizer.logger.get("Cancel[i18n]: Cancel");
		final Button cancelButton = new HighlightButton(UPG_CANBUTTON_LABEL);
		cancelButton.action = new ResourceCloser(this, context, (byte)1);
		footerBox.addChild(cancelButton, true);
		
		this.updateSelection(null);
	}
	/**
	 * Cleans up the window when hidden.
	 */
	@Override
	public final void onHide()
	{
		// Only mode 1 does anything when the dialog is hidden.
		switch ( this.mode ) {
			case 1:
				// In restore mode, hiding the dialog resets the main button, as the other dialogs do.
				this.upgradeButton.onActivate();
				break;
			default:
				break;
		}
	}

}
