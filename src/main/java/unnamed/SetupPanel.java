/*
 * Side panel of the scenario map editor, with two modes chosen by the editIcon and menuIcon
 * toggles in provinceList. In edit mode a province click opens a dialog built from that province's
 * troops, commando, settlement and claim state. In faction mode a click removes armies, places a
 * leader unit or hands the province to the current player. buildHeaderLayout creates every control
 * and wires SetupDialogAction modes 0 to 3 and the ScenarioListeners. showEditProvince and
 * refreshProvinceList read those fields, so it must run before either of them.
 */
package unnamed;

public final class SetupPanel extends EditorSidePanel
{
	/**
	 * These stay null until buildHeaderLayout runs, and the other methods dereference them without
	 * checks.
	 */
	public Button                  editButton;
	public Button                  plusButton;
	public Button                  minusButton;
	public SelectBox               factionsList;
	public DiscoveryCashierAdapter provinceList;
	public ToggleButton2           editIcon;
	public ToggleButton2           menuIcon;
	
	@Override
	public final BoxLayoutPanel buildHeaderLayout()
	{
		final BoxLayoutPanel content;
		final StringBuilder key;
		final String displayTitle;
		final Button dialogTitle;
		final AbstractLayoutSpec shape;
		final AbstractLayoutSpec shape2;
		final AbstractLayoutSpec shape3;
		final AbstractLayoutSpec shape4;
		final ScaledImageDrawable add;
		final ScaledImageDrawable subtract;
		final ScaledImageDrawable content2;
		final ScaledImageDrawable helper;
		final String provincesText;
		final PaddedBox provincesLabel;
		final Spacer spc1;
		final String provinceText;
		final ColumnLayout inner;
		final String factionsText;
		final PaddedBox factionsLabel;
		final ColumnLayout row2;
		final Content[] rowItems;
		
		content      = AppHelpers.createVerticalBoxSpaced(16);
		key          = new StringBuilder();
		displayTitle = Formatter.format(LogSettings.current, "Setup[i18n]: Setup", key, "...");
		dialogTitle  = new Button(displayTitle);
		dialogTitle.action = new SetupDialogAction(this, (byte) 0);
		
		shape     = AppHelpers.createGlyphShape('+', 12f, 12f);
		add       = new ScaledImageDrawable(shape, -6250336);
		shape2    = AppHelpers.createGlyphShape('-', 12f, 12f);
		subtract  = new ScaledImageDrawable(shape2, -6250336);
		shape3    = AppHelpers.createGlyphShape('✏', 16f, 16f);
		content2  = new ScaledImageDrawable(shape3, -6250336);
		shape4    = AppHelpers.createGlyphShape('=', 12f, 12f);
		// All four glyph icons use the same tint.
		helper    = new ScaledImageDrawable(shape4, -6250336);
		
		this.editIcon = new ToggleButton2(content2, content2);
		this.menuIcon = new ToggleButton2(helper, helper);
		
		this.factionsList          = new SelectBox();
		this.factionsList.listener = new ScenarioListener(this);
		this.minusButton = new Button(content2, content2);
		// SetupDialogAction modes 1, 2 and 3 are bound to minusButton, plusButton and editButton
		// in that order, and mode 0 goes to the title button.
		this.minusButton.action = new SetupDialogAction(this, (byte) 1);
		this.plusButton  = new Button(add, add);
		this.plusButton.action = new SetupDialogAction(this, (byte) 2);
		this.editButton  = new Button(subtract, subtract);
		this.editButton.action = new SetupDialogAction(this, (byte) 3);
		
		this.provinceList = new DiscoveryCashierAdapter(32, (byte) 14);
		this.provinceList.addOption(this.editIcon);
		this.provinceList.addOption(this.menuIcon);
		this.provinceList.listener = new ScenarioListener(this);
		// Both toggles are added as options of provinceList, and editIcon is selected as the
		// starting option.
		this.provinceList.select(this.editIcon);
		
		provincesText  = LogSettings.current.get("Provinces[i18n]: Provinces");
		provincesLabel = AppHelpers.padTop(5, AppHelpers.tinted(-2130706433, new TitleLabel(provincesText)));
		spc1           = AppHelpers.spacer(5);
		provinceText   = LogSettings.current.get("Province[i18n]: Province");
		inner = new ColumnLayout("..-", new Content[] { this.editIcon, spc1, AppHelpers.alignLeft(AppHelpers.tinted(-2130706433, new Label(provinceText))) }, (byte) 1);
		
		factionsText  = LogSettings.current.get("Factions[i18n]: Factions");
		factionsLabel = AppHelpers.padTop(5, AppHelpers.tinted(-2130706433, new TitleLabel(factionsText)));
		row2 = new ColumnLayout(".-", new Content[] { this.menuIcon, this.factionsList }, (byte) 1);
		
		rowItems = new Content[] { this.minusButton, this.plusButton, this.editButton };
		
		content.addChild(new ChildSyncer(this, new Content[] {
			dialogTitle, provincesLabel, inner, factionsLabel, row2, new ColumnLayout("---", rowItems, (byte) 1)
		}), true);
		
		return content;
	}

	/** A click on a province of the scenario map: showEditProvince under the name the map handler calls. */
	public final void selectNode(Province province)
	{
		// Passes the province on unchanged, so a map click goes through the same checks as a
		// direct call.
		showEditProvince(province);
	}

	public final void showEditProvince(Province province)
	{
		// editIcon is tested first: when it is checked, menuIcon is ignored. With neither toggle
		// checked, or with editIcon checked and a null province, nothing happens.
		if (this.editIcon.checked)
		{
			if (province != null)
			{
				final UiApplication windows;
				final MapEditor editor;
				final ConfigureDialog dialog;
				final BoxLayoutPanel root;
				final BoxLayoutPanel rows;
				int troops;
				final TextBuffer troopsTextField;
				final Checkbox hasCommando;
				final SelectBox settlementList;
				final ObjectArrayList settlementTypes;
				final TextBuffer populationTextField;
				final TextBuffer happyTextField;
				final Checkbox isFortified;
				final GameWorld world;
				boolean claimed;
				Value claimType;
				final Checkbox claimCheckbox;
				final Button applyButton;
				
				windows = AppHelpers.app;
				editor  = getEditor();
				dialog  = new ConfigureDialog(LogSettings.current.get("EditProvince[i18n]: Edit Province"));
				root    = AppHelpers.createVerticalBoxSpaced(4);
				dialog.setContent(AppHelpers.withMinSize(root, 480, 380));
				rows    = AppHelpers.createVerticalBoxSpaced(16);
				root.addChild(rows, true);
				
				// The troops row is left out only when the province has no armies and an empty
				// owner; troops then stays 0 and the field null. Otherwise the total is the sum of
				// border.level over all armies, so two armies at 40 and 60 show 100.
				if (province.neighbors.size < 1 && province.owner.isEmpty())
				{
					troops          = 0;
					troopsTextField = null;
				}
				else
				{
					troopsTextField = new TextBuffer();
					troops          = 0;
					
					for (int i = 0; i < province.neighbors.size; ++i)
					{
						troops += province.getArmy(i).border.level;
					}
					
					troopsTextField.setText(String.valueOf(troops));
					rows.addChild(new ColumnLayout(".-", new Content[] {
						AppHelpers.withSize(AppHelpers.alignLeft(new Label(LogSettings.current.get("Troops[i18n]: Troops"))), 180, 0), troopsTextField
					}, (byte) 1), false);
				}
				
				// Because && binds tighter than ||, getArmy(0) is read only when at least one army
				// exists. The checkbox starts ticked if any active army has a commando unit.
				if (province.allowsCommando() || province.neighbors.size >= 1 && province.getArmy(0).active && province.getArmy(0).unit.canBeCommando())
				{
					boolean found;
					
					hasCommando = new Checkbox();
					found       = false;
					
					for (int i = 0; i < province.neighbors.size; ++i)
					{
						final Effect unit;
						
						unit = province.getArmy(i);
						
						if (unit.active && unit.unit.commando)
						{
							found = true;
							break;
						}
					}
					
					hasCommando.toggled = found;
					rows.addChild(new ColumnLayout(".-", new Content[] {
						AppHelpers.withSize(AppHelpers.alignLeft(new Label(LogSettings.current.get("CommandoUnit[i18n]: Commando Unit"))), 180, 0), AppHelpers.alignLeft(hasCommando)
					}, (byte) 1), false);
				}
				else
				{
					hasCommando = null;
				}
				
				if (province.hasSettlement())
				{
					settlementList  = new SelectBox(16);
					settlementTypes = new ObjectList(16, 0);
					
					// Only world types with inset set are listed, and settlementTypes is filled in
					// step, so list item i matches settlementTypes entry i. The type equal to the
					// garrison's config is selected; if none matches, the list keeps its default
					// selection.
					for (int i = 0; i < editor.getWorld().getFrontTotal(); ++i)
					{
						final Value type;
						
						type = editor.getWorld().getFront(i);
						
						if (type.inset)
						{
							settlementList.addItem(type.toString(), null, null);
							settlementTypes.add(type);
							
							if (province.garrison.config.equals(type))
							{
								settlementList.setSelected(settlementList.itemCount() - 1);
							}
						}
					}
					
					rows.addChild(new ColumnLayout(".-", new Content[] {
						AppHelpers.withSize(AppHelpers.alignLeft(new Label(LogSettings.current.get("Settlement[i18n]: Settlement"))), 180, 0), AppHelpers.createFillXMiddleBox(settlementList)
					}, (byte) 1), false);
				}
				else
				{
					settlementList  = null;
					settlementTypes = null;
				}
				
				if (province.hasSettlement())
				{
					populationTextField = new TextBuffer();
					populationTextField.setText(String.valueOf(province.garrison.titleState.population));
					rows.addChild(new ColumnLayout(".-", new Content[] {
						AppHelpers.withSize(AppHelpers.alignLeft(new Label(LogSettings.current.get("Population[i18n]: Population"))), 180, 0), populationTextField
					}, (byte) 1), false);
				}
				else
				{
					populationTextField = null;
				}
				
				if (province.hasSettlement())
				{
					happyTextField = new TextBuffer();
					happyTextField.setText(String.valueOf(province.garrison.titleState.morale));
					rows.addChild(new ColumnLayout(".-", new Content[] {
						AppHelpers.withSize(AppHelpers.alignLeft(new Label(LogSettings.current.get("Happiness[i18n]: Happiness"))), 180, 0), happyTextField
					}, (byte) 1), false);
				}
				else
				{
					happyTextField = null;
				}
				
				// The fortified row also needs a garrison style index other than 0, on top of
				// having a settlement.
				if (province.hasSettlement() && province.garrison.titleStyle.index != 0)
				{
					isFortified = new Checkbox();
					isFortified.toggled = province.garrison.titleState.defending;
					rows.addChild(new ColumnLayout(".-", new Content[] {
						AppHelpers.withSize(AppHelpers.alignLeft(new Label(LogSettings.current.get("Fortified[i18n]: Fortified"))), 180, 0), AppHelpers.alignLeft(isFortified)
					}, (byte) 1), false);
				}
				else
				{
					isFortified = null;
				}
				
				world = editor.getWorld();
				
				// With no visible neighbours, the claim type is the first world type that is not
				// inset, not hidden, claimable and whose rule applies to this province, and the
				// box starts unticked. Otherwise the first visible neighbour's config is used and
				// the box starts ticked. When no type is found, no claim row is added.
				if (province.visibleNeighbors.size < 1)
				{
					// first type that may claim this province
					claimType = null;
					
					for (int i = 0; i < world.getFrontTotal(); ++i)
					{
						final Value type;
						
						type = world.getFront(i);
						
						if (!type.inset && !type.hidden && type.claimable && type.rule.appliesTo(world, province))
						{
							claimType = type;
							break;
						}
					}
					
					claimed = false;
				}
				else
				{
					claimType = province.getVisibleNeighbor(0).config;
					claimed   = true;
				}
				
				if (claimType != null)
				{
					claimCheckbox = new Checkbox();
					claimCheckbox.toggled = claimed;
					rows.addChild(new ColumnLayout(".-", new Content[] {
						AppHelpers.withSize(AppHelpers.alignLeft(new Label(claimType.toString())), 180, 0), AppHelpers.alignLeft(claimCheckbox)
					}, (byte) 1), false);
				}
				else
				{
					claimCheckbox = null;
				}
				
				rows.addChild(AppHelpers.filler(), true);
				
				applyButton = new Button(LogSettings.current.get("Apply[i18n]: Apply"));
				applyButton.setState(Enabled.ENABLED_HIGHLIGHTED);
				// Rows that were not built are passed as null, along with the starting troops
				// total and claimed flag.
				applyButton.action = new ApplyStateAction(
					dialog, troopsTextField, hasCommando, troops, province, editor,
					settlementList, settlementTypes, populationTextField, happyTextField,
					isFortified, claimType, claimCheckbox, claimed
				);
				root.addChild(AppHelpers.alignEnd(AppHelpers.withSize(applyButton, 120, 0)), false);
				
				windows.open(dialog);
				return;
			}
		}
		else if (this.menuIcon.checked)
		{
			// In faction mode the factions listener fires on every click, before the province is
			// checked and even when it is null.
			this.factionsList.listener.onChange();
			
			if (province != null)
			{
				if (province.owner.isEmpty())
				{
					if (province.neighbors.size > 0)
					{
						// The loop ends only because each removeArmy call shrinks neighbors.size;
						// it always removes the army at index 0.
						while (province.neighbors.size > 0)
						{
							getEditor().removeArmy(province.getArmy(0));
						}
						return;
					}
					
					final Value cp;
					
					// An unowned province with no armies gets the current player's leader unit,
					// active and at level 100. If findLeaderUnit returns null, nothing changes.
					cp = GameUtils.findLeaderUnit(getEditor().getWorld(), getEditor().getCurrentPlayer());
					
					if (cp != null)
					{
						final Effect unit;

						unit = getEditor().placeSchema(province.id, cp);
						unit.unit.setOwner(getEditor().getCurrentPlayer());
						unit.unit.setActive(true);
						unit.border.level = 100;
						getEditor().refresh();
						return;
					}
				}
				else
				{
					final MapEditor editor;
					final UnsignedByte position;
					final Province target;
					
					editor   = getEditor();
					position = province.id;
					// The owned province is looked up again in the world's regions by its id. If
					// claimable, it and each active army in it pass to the current player. update
					// runs whether or not the claim happened.
					target   = editor.getWorld().regions.get(position);
					
					if (target.isClaimable())
					{
						final PlayerState player;
						
						player = editor.getCurrentPlayer();
						target.setOwner(player);
						
						for (int i = 0; i < target.neighbors.size; ++i)
						{
							final Effect unit;
							
							unit = target.getArmy(i);
							
							if (unit != null && unit.active)
							{
								unit.unit.setOwner(player);
							}
						}
						
						AppHelpers.finalizeWorld(editor.getWorld());
					}
					
					editor.update();
				}
			}
		}
	}

	public final void refreshProvinceList()
	{
		final int pos;
		final Context4 cb;
		
		pos = this.factionsList.selectedIndex >= 0 ? this.factionsList.selectedIndex : 0;

		this.factionsList.clear();
		cb  = MathUtils.context;
		// The fixed DEL entry takes index 0, so player i appears at list index i + 1.
		this.factionsList.addItem(AppContext.colored(0xFFFFFF00, "DEL"), null, null);

		for (int i = 0; i < getEditor().getWorld().playerCount(); ++i)
		{
			final PlayerState faction;
			final SlotPair owner;
			final String name;
			final SizeBoundsWrapper drawable;
			
			faction  = getEditor().getWorld().getPlayer(i);
			owner    = getEditor().map.mapInfo.getNationInfoFor(faction);
			name     = getEditor().getWorld().getPlayer(i).toString();
			drawable = new SizeBoundsWrapper(20, 20, GameUtils.centerWrap(owner.key));

			this.factionsList.addItem(name, drawable, drawable);
		}

		this.factionsList.setSelected(pos >= this.factionsList.itemCount() ? 0 : pos);
		// The listener is fired after the rebuild so it sees the restored selection.
		this.factionsList.listener.onChange();

		{
			final boolean maxFactionsReached;
			
			// The plus button is disabled once the player count equals getFrontCount.
			maxFactionsReached = getEditor().getWorld().playerCount() == getEditor().getWorld().getFrontCount();
			
			this.plusButton.setState(maxFactionsReached ? Enabled.DISABLED : Enabled.ENABLED);
		}
	}
	
	/**
	 * Constructor.
	 */
	public SetupPanel(byte mode)
	{
		super(mode);
	}
}
