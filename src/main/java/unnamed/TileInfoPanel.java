/*
 * Info panel with two layouts that share one set of fields. The two-argument constructor builds
 * tile rows and is refreshed through bindProvince. Those rows are ground, terrain, resources (only
 * when the world has commanders), climate and weather, and all but ground appear only when city is
 * false. The one-argument constructor reuses groundLabel, terrainLabel, resourcesLabel and
 * climateLabel for possession, population, happiness and pillage turns, stores the whole pillage
 * row in weatherLabel, and is refreshed through bindState. Each update method casts selected and
 * weatherLabel to its own layout's types, so each bind method must only be used on the panel built
 * for it.
 */
package unnamed;

// View for general tile information; the second constructor builds the settlement variant
public final class TileInfoPanel extends BoxLayoutPanel {
	public final TextLabel6 groundLabel;
	// Currently shown tile or settlement state
	public Object selected;

	public TextLabel6 resourcesLabel;
	public TextLabel6 terrainLabel;
	public TextLabel6 climateLabel;
	/**
	 * Holds a TextLabel6 in the tile layout and the pillage BoxLayoutPanel in the settlement
	 * layout.
	 */
	public Content weatherLabel;

	public TileInfoPanel(ViewHost game, boolean city) {
		// Super
		super(Orientation.VERTICAL, 0 + 8);
		// Variables
		BoxLayoutPanel row;
		String text;
		
		// Each row follows one pattern: a grey title in the expanding slot, then the value label,
		// then a tooltip button unless city is set.
		row = AppHelpers.createHorizontalBox();
		this.addChild(row, false);
		text = StringHelper.translateWithSuffix(LogSettings.instance, "Ground[i18n]: Ground", new StringBuilder(), ": ");
		row.addChild(AppHelpers.expand(new TextLabel6(0xff989898, text, false)), true);
		groundLabel = new TextLabel6();
		row.addChild(groundLabel, false);
		if (!city) {
			text = LogSettings.instance.translate("InfoTileGroundTooltipETC[i18n]: Ground information.");
			row.addChild(new PushButtonWidget(text), false);
			// Terrain type
			row = AppHelpers.createHorizontalBox();
			this.addChild(row, false);
			text = StringHelper.translateWithSuffix(LogSettings.instance, "Terrain[i18n]: Terrain", new StringBuilder(), ": ");
			row.addChild(AppHelpers.expand(new TextLabel6(0xff989898, text, false)), true);
			terrainLabel = new TextLabel6();
			row.addChild(terrainLabel, false);
			text = LogSettings.instance.translate("InfoTileTerrainTooltipETC[i18n]: Terrain type information.");
			row.addChild(new PushButtonWidget(text), false);
			// Resources
			if (((GameWorld) game.getWorld()).commanders.order.size > 0) {
				row = AppHelpers.createHorizontalBox();
				this.addChild(row, false);
				text = StringHelper.translateWithSuffix(LogSettings.instance, "Resources[i18n]: Resources", new StringBuilder(), ": ");
				row.addChild(AppHelpers.expand(new TextLabel6(0xff989898, text, false)), true);
				resourcesLabel = new TextLabel6();
				row.addChild(resourcesLabel, false);
				text = LogSettings.instance.translate("InfoTileResourcesTooltipETC[i18n]: Animals and resources at the current tile position.");
				row.addChild(new PushButtonWidget(text), false);
			}
		}
		// Extended weather details
		if (!city) {
			this.addChild(new ActionButton(Orientation.HORIZONTAL), false);
			// Climate
			row = AppHelpers.createHorizontalBox();
			this.addChild(row, false);
			text = StringHelper.translateWithSuffix(LogSettings.instance, "Climate[i18n]: Climate", new StringBuilder(), ": ");
			row.addChild(AppHelpers.expand(new TextLabel6(0xff989898, text, false)), true);
			climateLabel = new TextLabel6();
			row.addChild(climateLabel, false);
			if (!city) {
				text = LogSettings.instance.translate("InfoTileClimateTooltipExtendedETC[i18n]: The climate zone for the location. The climate zone defines temperature and groundwater levels throughout the year.");
				row.addChild(new PushButtonWidget(text), false);
			}
			// Weather
			row = AppHelpers.createHorizontalBox();
			this.addChild(row, false);
			text = StringHelper.translateWithSuffix(LogSettings.instance, "Weather[i18n]: Weather", new StringBuilder(), ": ");
			row.addChild(AppHelpers.expand(new TextLabel6(0xff989898, text, false)), true);
			weatherLabel = new TextLabel6();
			row.addChild(weatherLabel, false);
			if (!city) {
				text = LogSettings.instance.translate("InfoTileWeatherTooltipExtendedETC[i18n]: The current temperature and groundwater levels for the location. Tiles with low groundwater levels are not very suited for building farms.");
				row.addChild(new PushButtonWidget(text), false);
			}
		}
		// selected is still null here, so this call changes nothing and the labels keep their
		// initial empty text.
		updateTile(null);
	}

	public final void updateTile(Province tile) {
		// Local variables
		int n;
		String txt;
		StyledText2 armyU;

		// Check if update required
		if (tile != (Province) selected) {
			selected = tile;
			// Update label
			if (tile != null) {
				// Ground
				if (groundLabel != null) {
					groundLabel.setText(LogSettings.instance.translate(tile.type.label));
				}
				// Entities
				if (resourcesLabel != null) {
					if (((Province) selected).armies.size > 0) {
						txt = null;
						// Builds a comma-separated list of each army entry's content; two entries
						// give their texts joined by ", ".
						for (n = 0; n < ((Province) selected).armies.size; n++) {
							armyU = (StyledText2) ((Province) selected).armies.get(n);
							if (n == 0)
								txt = armyU.content.toString();
							else
								txt = Formatter.startBuilder(txt, ", ").append(armyU.content.toString()).toString();
						}
						resourcesLabel.setText(txt);
					} else {
						resourcesLabel.setText(LogSettings.instance.translate("none[i18n]: none"));
					}
				}
				// Terrain
				if (terrainLabel != null) {
					if (((Province) selected).terrain.features.size != 0) {
						txt = "";
						// Feature names follow Biome.VALUES order, not the province's own feature
						// order. A province with no features shows the translated "normal".
						for (Biome t : Biome.VALUES) {
							if (((Province) selected).hasFeature(t)) {
								if (txt.length() > 0) {
									txt += ", ";
								}
								txt = UiUtils.appendTranslatedTo(LogSettings.instance, t.label, new StringBuilder(txt));
							}
						}
					} else {
						txt = LogSettings.instance.translate("normal[i18n]: normal");
					}
					terrainLabel.setText(txt);
				}
				// Climate
				if (climateLabel != null) {
					climateLabel.setText(tile.region.climate.toString());
				}
				// Weather
				TextLabel6 weather = (TextLabel6) weatherLabel;
				if (weather != null) {
					txt = Constants5.TEMPERATURE.format(Constants5.TEMPERATURE.unit, tile.region.temperature, 1);
					txt += " (";
					txt += Constants5.PERCENT.format(Constants5.PERCENT.unit, tile.region.groundwater, 1);
					txt += ")";
					weather.setText(txt);
				}
			}
		}
	}

	// Update used by the settlement variant
	public final void updateCity(ProvinceState entity) {
		// Check if update required
		if (entity != (ProvinceState) selected) {
			selected = entity;
			// Variables
			BoxLayoutPanel weatherBox;
			String text;
			// Pillage row
			weatherBox = (BoxLayoutPanel) weatherLabel;
			// Update label
			if (entity != null) {
				// Pillage
				if (climateLabel != null) {
					// The settlement constructor always sets climateLabel, so the row's visibility
					// is updated for every new non-null state.
					if (entity.isLocked()) {
						climateLabel.setText(Messages.format("Xturns[i18n]: {0} turns", ((ProvinceState) selected).lockedTurns));
						weatherBox.setVisibility(Visibility.VISIBLE);
					} else {
						weatherBox.setVisibility(Visibility.INVISIBLE_GONE);
					}
				}
				// Population, happiness and possession info.
				text = ProvinceState.formatThousands(((ProvinceState) selected).troopCount);
				terrainLabel.setText(text);
				text = Constants5.PERCENT.format(Constants5.PERCENT.unit, ((ProvinceState) selected).morale, 1);
				resourcesLabel.setText(text);
				if (groundLabel != null) {
					// selected.piece must be an Effect; its ownership.turnsOwned is the possession
					// count.
					text = Messages.format("Xturns[i18n]: {0} turns", ((Effect) ((ProvinceState) selected).piece).ownership.turnsOwned);
					groundLabel.setText(text);
				}
			}
		}
	}

	// Constructor variant for the settlement
	public TileInfoPanel(boolean city) {
		// Super
		super(Orientation.VERTICAL);
		BoxLayoutPanel row;
		String text;
		
		row = AppHelpers.createHorizontalBox();
		this.addChild(row, false);
		text = StringHelper.translateWithSuffix(LogSettings.instance, "Population[i18n]: Population", new StringBuilder(), ": ");
		// Here the title does not expand; an empty spacer takes the free space between the title
		// and the value.
		row.addChild(new TextLabel6(0xff989898, text, false), false); 
		row.addChild(AppHelpers.createEmptySpacer(), true);
		terrainLabel = new TextLabel6();
		row.addChild(terrainLabel, false);
		if (!city) {
			text = LogSettings.instance.translate("ResidentsTooltipETC[i18n]: The population residing at the given location.");
			row.addChild(new PushButtonWidget(text), false);
		}
		row = AppHelpers.createHorizontalBox();
		this.addChild(row, false);
		text = StringHelper.translateWithSuffix(LogSettings.instance, "Happiness[i18n]: Happiness", new StringBuilder(), ": ");
		row.addChild(new TextLabel6(0xff989898, text, false), false);
		row.addChild(AppHelpers.createEmptySpacer(), true);
		resourcesLabel = new TextLabel6();
		row.addChild(resourcesLabel, false);
		if (!city) {
			text = LogSettings.instance.translate("HappinessTooltipETC[i18n]: The population happiness at the given location.");
			row.addChild(new PushButtonWidget(text), false);
		}
		row = AppHelpers.createHorizontalBox();
		this.addChild(row, false);
		text = StringHelper.translateWithSuffix(LogSettings.instance, "Possession[i18n]: Possession", new StringBuilder(), ": ");
		row.addChild(new TextLabel6(0xff989898, text, false), false);
		row.addChild(AppHelpers.createEmptySpacer(), true);
		groundLabel = new TextLabel6();
		row.addChild(groundLabel, false);
		if (!city) {
			text = LogSettings.instance.translate("PossessionTooltipETC[i18n]: The number of turns the settlement belongs to the same owner.");
			row.addChild(new PushButtonWidget(text), false);
		}
		// Pillage row
		weatherLabel =  AppHelpers.createHorizontalBox();
		this.addChild((BoxLayoutPanel) weatherLabel, false);
		// city chooses the shorter pillage title and, as in the other rows, leaves out the tooltip
		// buttons.
		text = city ? "Pillaging[i18n]: Pillaging" : "PillageRemaining[i18n]: Pillage Remaining";
		text = StringHelper.translateWithSuffix(LogSettings.instance, text, new StringBuilder(), ": ");
		((BoxLayoutPanel) weatherLabel).addChild(new TextLabel6(0xff989898, text, false), false);
		((BoxLayoutPanel) weatherLabel).addChild(AppHelpers.createEmptySpacer(), true);
		climateLabel = new TextLabel6(0xffff6000);
		((BoxLayoutPanel) weatherLabel).addChild(climateLabel, false);
		if (!city) {
			text = LogSettings.instance.translate("PillageActiveTooltipETC[i18n]: The duration for which no output is produced due to pillaging.");
			((BoxLayoutPanel) weatherLabel).addChild(new PushButtonWidget(text), false);
		}
		// As in the other constructor, selected is null, so this call changes nothing and the
		// pillage row keeps its default visibility until a non-null state is bound.
		updateCity(null);
	}

	// Binds the tile variant to a province (null clears it).
	public final void bindProvince(Province tile) {
		// Only for the two-argument layout; updateTile applies the identity check.
		updateTile(tile);
	}

	// Binds the settlement variant to a province state (null clears it).
	public final void bindState(ProvinceState entity) {
		// Only for the one-argument layout; updateCity applies the identity check.
		updateCity(entity);
	}
}
