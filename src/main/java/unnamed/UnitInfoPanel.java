/*
 * Shows a unit's or a unit type's combat details as a vertical stack of rows, most of them a
 * caption, a value or bar, and a help button. The constructor builds every row once, plus one
 * icon-and-bar cell per combat type from the game state, and keeps the parts that change in final
 * fields. setUnit, or bind, then fills those parts from either a UnitDefenseState or a bare
 * GameSettingsState. It also shows or collapses rows: the per-unit rows need a state, and the
 * modifier rows need a non-zero value. Two horizontal ActionButtons divide the groups, and each is
 * collapsed when every row in its group is.
 */
package unnamed;

public final class UnitInfoPanel extends BoxLayoutPanel {

    /**
     * Supplies the combat-type list and the map whose segmentMap gives each icon; it is read at
     * construction and on every setUnit.
     */
    public final ViewHost gameState;
    public final IconWidget unitIcon;
    public final BoxLayoutPanel experiencePanel;
    public final TextLabel6 experienceValue;
    public final BoxLayoutPanel attritionPanel;
    public final TextLabel6 attritionValue;
    public final BoxLayoutPanel attritionModPanel;
    public final TextLabel6 attritionModValue;
    /**
     * Bar in the strength row. setUnit sets its value and text from the type's baseValue, and the
     * constructor turns its label off.
     */
    public final ProgressBarPainter strengthBar;
    /**
     * Holds only the strength caption and value, not the icon or bar, so for a bare type setUnit
     * collapses it while the icon and bar stay.
     */
    public final BoxLayoutPanel strengthPanel;
    public final TextLabel6 strengthValue;
    /**
     * Horizontal divider placed after the offense row. setUnit shows it only when the hidden,
     * defense or offense row is shown.
     */
    public final ActionButton offenseRow;
    public final BoxLayoutPanel offensePanel;
    public final TimedValueRange offenseBar;
    /**
     * Horizontal divider placed above the rain/snow row. setUnit shows it only when the rain,
     * snow, forest or hidden modifier is non-zero.
     */
    public final ActionButton weatherRow;
    public final BoxLayoutPanel weatherPanel;
    public final TextLabel6 weatherValue;
    public final BoxLayoutPanel snowPanel;
    public final TextLabel6 snowValue;
    public final BoxLayoutPanel forestPanel;
    public final TextLabel6 forestValue;
    public final BoxLayoutPanel concealPanel;
    public final TextLabel6 concealValue;
    /**
     * The object now shown, a UnitDefenseState or a GameSettingsState. setUnit compares against it
     * by reference to skip repeat calls.
     */
    public Object unit;
    /**
     * One padded, tooltipped cell per combat type, in getCombatTypes order at construction.
     * combatTypeBars holds each cell's bar at the same index.
     */
    public final Content[] combatTypeRows;
    public final ProgressBarPainter[] combatTypeBars;
    /**
     * Row with a fixed "yes" value, so only its visibility tells whether the unit is hidden.
     */
    public final BoxLayoutPanel hiddenPanel;
    public final BoxLayoutPanel defensePanel;
    public final TimedValueRange defenseBar;

    public UnitInfoPanel(ViewHost gameState) {
        // Rows are added top to bottom in display order: hidden, defense, offense, divider,
        // experience, attrition, attrition modifiers, strength, divider, combat-type grid,
        // divider, rain/snow, snow cover, forest, hidden modifier.
        super(Orientation.VERTICAL);
        this.gameState = gameState;
        hiddenPanel = AppHelpers.createHorizontalBox();
        add(hiddenPanel, false);
        // Each captioned row follows one pattern. A translated caption, built by
        // Formatter.translatedLabel with a colon suffix, goes in a left-middle box, then comes the
        // value widget, then a PushButtonWidget carrying the translated tooltip.
        StringBuilder hiddenBuilder = new StringBuilder();
        String hiddenLabel = Formatter.translatedLabel(LogSettings.instance, "Hidden[i18n]: Hidden", hiddenBuilder, ":");
        hiddenPanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, hiddenLabel, false)), true);
        String yesText = LogSettings.instance.translate("yes[i18n]: yes");
        // The value is always the translated "yes", in a colour other than the captions'. setUnit
        // collapses the whole row when the unit is not hidden.
        hiddenPanel.add(new TextLabel6(-16711936, yesText, false), false);
        String hiddenTooltip = LogSettings.instance.translate("HiddenTooltipETC[i18n]: If the unit is hidden to enemy nations.");
        hiddenPanel.add(new PushButtonWidget(hiddenTooltip), false);
        defensePanel = AppHelpers.createHorizontalBox();
        add(defensePanel, false);
        StringBuilder defenseBuilder = new StringBuilder();
        String defenseLabel = Formatter.translatedLabel(LogSettings.instance, "Defense[i18n]: Defense", defenseBuilder, ":");
        defensePanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, defenseLabel, false)), true);
        // The defense and offense bars get their values only in setUnit, from the type's
        // defenseEffect and listing.
        defenseBar = new TimedValueRange((byte) 0);
        defensePanel.add(defenseBar, false);
        String defenseTooltip = LogSettings.instance.translate("DefenseTooltipETC[i18n]: Special defensive capabilities available.");
        defensePanel.add(new PushButtonWidget(defenseTooltip), false);
        offensePanel = AppHelpers.createHorizontalBox();
        add(offensePanel, false);
        StringBuilder offenseBuilder = new StringBuilder();
        String offenseLabel = Formatter.translatedLabel(LogSettings.instance, "Offense[i18n]: Offense", offenseBuilder, ":");
        offensePanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, offenseLabel, false)), true);
        offenseBar = new TimedValueRange((byte) 0);
        offensePanel.add(offenseBar, false);
        String offenseTooltip = LogSettings.instance.translate("OffenseTooltipETC[i18n]: Special offensive capabilities available.");
        offensePanel.add(new PushButtonWidget(offenseTooltip), false);
        Orientation horizontal = Orientation.HORIZONTAL;
        // Divider after the offense row, kept in offenseRow so setUnit can collapse it. The same
        // horizontal orientation is reused for the divider above the combat grid.
        offenseRow = new ActionButton(horizontal);
        add(offenseRow, false);
        experiencePanel = AppHelpers.createHorizontalBox();
        add(experiencePanel, false);
        StringBuilder experienceBuilder = new StringBuilder();
        String experienceLabel = Formatter.translatedLabel(LogSettings.instance, "Experience[i18n]: Experience", experienceBuilder, ": ");
        experiencePanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, experienceLabel, false)), true);
        // Value labels start empty, and setUnit fills them.
        experienceValue = new TextLabel6((Object) null);
        experiencePanel.add(experienceValue, false);
        String experienceTooltip = LogSettings.instance.translate("ExperienceTooltipETC[i18n]: The more experience, the stronger your unit. Experience is gained via training and combat successes.");
        experiencePanel.add(new PushButtonWidget(experienceTooltip), false);
        attritionPanel = AppHelpers.createHorizontalBox();
        add(attritionPanel, false);
        StringBuilder attritionBuilder = new StringBuilder();
        String attritionLabel = Formatter.translatedLabel(LogSettings.instance, "Attrition[i18n]: Attrition", attritionBuilder, ": ");
        attritionPanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, attritionLabel, false)), true);
        attritionValue = new TextLabel6((Object) null);
        attritionPanel.add(attritionValue, false);
        // Like the strength and forest rows, the attrition help button is wrapped by
        // AppContext.withHelp with a help topic; the other rows use a plain button.
        HelpTopic attritionTopic = HelpTopics.ATTRITION;
        String attritionTooltip = LogSettings.instance.translate("AttritionTooltipETC[i18n]: Higher attrition weakens your unit and is influenced by movements and combat.");
        attritionPanel.add(AppContext.withHelp(attritionTopic, new PushButtonWidget(attritionTooltip)), false);
        attritionModPanel = AppHelpers.createHorizontalBox();
        add(attritionModPanel, false);
        StringBuilder attritionModBuilder = new StringBuilder();
        String attritionModLabel = Formatter.translatedLabel(LogSettings.instance, "AttritionModifiers[i18n]: Attrition Modifiers", attritionModBuilder, ": ");
        attritionModPanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, attritionModLabel, false)), true);
        attritionModValue = new TextLabel6((Object) null);
        attritionModPanel.add(attritionModValue, false);
        String attritionModTooltip = LogSettings.instance.translate("AttritionSpecTooltipETC[i18n]: Attrition modifiers for when the (1) unit moves or (2) is involved in combat.");
        attritionModPanel.add(new PushButtonWidget(attritionModTooltip), false);
        // The strength row is not kept in a field. It holds the type icon, a spacer, the bar, the
        // strengthPanel caption and value, and the help button, so only strengthPanel can be
        // collapsed.
        BoxLayoutPanel strengthRow = AppHelpers.createHorizontalBox();
        add(strengthRow, false);
        unitIcon = new IconWidget();
        strengthRow.add(AppContext.withHelp(HelpTopics.UNIT_TYPE, unitIcon), false);
        strengthRow.add(Widgets.spacer(3), false);
        strengthBar = new ProgressBarPainter();
        // The bar's own label is turned off, unlike the combat-type bars, which show theirs.
        strengthBar.showLabel = false;
        strengthRow.add(strengthBar, true);
        strengthPanel = AppHelpers.createHorizontalBox();
        strengthRow.add(strengthPanel, false);
        StringBuilder strengthBuilder = new StringBuilder();
        String strengthLabel = Formatter.translatedLabel(LogSettings.instance, "Strength[i18n]: Strength", strengthBuilder, ": ");
        strengthPanel.add(new TextLabel6(strengthLabel, false), false);
        strengthValue = new TextLabel6((Object) null);
        strengthPanel.add(strengthValue, false);
        HelpTopic strengthTopic = HelpTopics.STRENGTH;
        String strengthTooltip = LogSettings.instance.translate("StrengthTooltipETC[i18n]: Strength describes how many hit points of damage a unit can take until it is destroyed.");
        strengthRow.add(AppContext.withHelp(strengthTopic, new PushButtonWidget(strengthTooltip)), false);
        // This divider is not kept in a field, so setUnit never collapses it: it always separates
        // the strength row from the combat-type grid.
        add(new ActionButton(horizontal), false);
        GridContainer combatGrid = new WrapGrid();
        add(AppContext.withHelp(HelpTopics.COMBAT_TYPES, combatGrid), false);
        // The grid gets one cell per combat type in list order, and the arrays are sized to this
        // count. setUnit indexes combatTypeBars by the same list, so a longer list there would
        // index past the end.
        CombatTypeList combatTypes = (CombatTypeList) gameState.getCombatTypes();
        int count = combatTypes.size();
        combatTypeRows = new Content[count];
        IconWidget[] icons = new IconWidget[count];
        combatTypeBars = new ProgressBarPainter[count];
        for (int i = 0; i < count; i++) {
            TextKey2 combatType = combatTypes.get(i);
            // The icon is the root image of the map segment stored under the combat type's key,
            // the same lookup setUnit uses for the unit's own icon.
            ImageResource icon = gameState.getMap().segmentMap.get(combatType.key).root;
            icons[i] = new IconWidget(icon);
            combatTypeBars[i] = new ProgressBarPainter();
            // These bars show their label, which setUnit sets to the formatted modifier.
            combatTypeBars[i].showLabel = true;
            BoxLayoutPanel cell = AppHelpers.createHorizontalBox();
            cell.add(icons[i], false);
            cell.add(Widgets.spacer(3), false);
            cell.add(combatTypeBars[i], false);
            cell.add(Widgets.spacer(4), false);
            // The tooltip names the combat type through its toString. The cell is padded with 0,
            // 0, 1, 1 before it joins the grid.
            String tooltip = Messages.format("CombatTypeX[i18n]: Combat Type: {0}", combatType.toString());
            combatTypeRows[i] = AppHelpers.pad(new HoverTextNode(cell, tooltip), 0, 0, 1, 1);
            combatGrid.addCell(combatTypeRows[i]);
        }
        weatherRow = new ActionButton(Orientation.HORIZONTAL);
        add(weatherRow, false);
        weatherPanel = AppHelpers.createHorizontalBox();
        add(weatherPanel, false);
        StringBuilder weatherBuilder = new StringBuilder();
        String weatherLabel = Formatter.translatedLabel(LogSettings.instance, "RainSnowModifier[i18n]: Rain/Snow Modifier", weatherBuilder, ":");
        weatherPanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, weatherLabel, false)), true);
        weatherValue = new TextLabel6((Object) null);
        weatherPanel.add(weatherValue, false);
        String weatherTooltip = LogSettings.instance.translate("WeatherEffectTooltipETC[i18n]: Combat modifier when it is raining or snowing.");
        weatherPanel.add(new PushButtonWidget(weatherTooltip), false);
        snowPanel = AppHelpers.createHorizontalBox();
        add(snowPanel, false);
        StringBuilder snowBuilder = new StringBuilder();
        String snowLabel = Formatter.translatedLabel(LogSettings.instance, "SnowCoverModifier[i18n]: Snow Cover Modifier", snowBuilder, ":");
        snowPanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, snowLabel, false)), true);
        snowValue = new TextLabel6((Object) null);
        snowPanel.add(snowValue, false);
        String snowTooltip = LogSettings.instance.translate("FrozenEffectTooltipETC[i18n]: Combat modifier if a battle is fought in an area covered by snow.");
        snowPanel.add(new PushButtonWidget(snowTooltip), false);
        forestPanel = AppHelpers.createHorizontalBox();
        add(forestPanel, false);
        StringBuilder forestBuilder = new StringBuilder();
        String forestLabel = Formatter.translatedLabel(LogSettings.instance, "ForestModifier[i18n]: Forest Modifier", forestBuilder, ":");
        forestPanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, forestLabel, false)), true);
        forestValue = new TextLabel6((Object) null);
        forestPanel.add(forestValue, false);
        HelpTopic terrainTopic = HelpTopics.TERRAIN;
        String forestTooltip = LogSettings.instance.translate("TerrainEffectTooltipETC[i18n]: Combat modifier if a battle is fought in a forested area.");
        forestPanel.add(AppContext.withHelp(terrainTopic, new PushButtonWidget(forestTooltip)), false);
        concealPanel = AppHelpers.createHorizontalBox();
        add(concealPanel, false);
        StringBuilder concealBuilder = new StringBuilder();
        String concealLabel = Formatter.translatedLabel(LogSettings.instance, "HiddenModifier[i18n]: Hidden Modifier", concealBuilder, ":");
        concealPanel.add(AppHelpers.createLeftMiddleBox(new TextLabel6(-6776680, concealLabel, false)), true);
        concealValue = new TextLabel6((Object) null);
        concealPanel.add(concealValue, false);
        String concealTooltip = LogSettings.instance.translate("ConcealEffectTooltipETC[i18n]: Combat modifier if the unit is hidden for the opponent during attack or defense (suprise).");
        concealPanel.add(new PushButtonWidget(concealTooltip), false);
        setUnit(null);
    }

    /** The same as setUnit, under the name that the province panel fills its sections by. */
    public final void bind(Object o) {
        setUnit(o);
    }

    // Accepts either a unit state or a bare unit type.
    public final void setUnit(Object o) {
        // PLAIN formats both strength numbers below, each with the argument 10.
        Constants5 scaled = Constants5.PLAIN;
        // Nothing is redrawn when o is the object already shown. A null o is only recorded, and
        // the rows are left as they were.
        if (o != unit) {
            unit = o;
            if (o != null) {
                ViewHost host = gameState;
                CombatTypeList combatTypes = (CombatTypeList) host.getCombatTypes();
                Object current = unit;
                UnitDefenseState state;
                GameSettingsState type;
                // A unit state brings its type from owner.background. Any other non-null object is
                // cast to GameSettingsState, which throws ClassCastException if it is not one.
                if (current instanceof UnitDefenseState) {
                    state = (UnitDefenseState) current;
                    type = state.owner.background;
                } else {
                    type = (GameSettingsState) current;
                    state = null;
                }
                BoxLayoutPanel attritionRow = attritionPanel;
                BoxLayoutPanel experienceRow = experiencePanel;
                // Experience and attrition belong to a unit, so they are shown only with a state
                // and collapsed for a bare type.
                if (state != null) {
                    Constants5 experienceFormat = Constants5.EXPERIENCE;
                    long experience = state.bonusMoves;
                    // Experience is state.bonusMoves formatted by the EXPERIENCE pattern with the
                    // argument 1.
                    String experienceText = experienceFormat.format(experienceFormat.pattern, experience, 1L);
                    experienceValue.setText(experienceText);
                    Visibility visible = Visibility.VISIBLE;
                    experienceRow.setVisibility(visible);
                    // Attrition 0 shows the translated "none"; any other value shows the stance
                    // number followed by "%".
                    String attritionText = state.stance == 0 ? LogSettings.instance.translate("none[i18n]: none") : UiUtils.appendWithSuffix(new StringBuilder(), state.stance, "%");
                    attritionValue.setText(attritionText);
                    attritionRow.setVisibility(visible);
                } else {
                    Visibility gone = Visibility.INVISIBLE_GONE;
                    experienceRow.setVisibility(gone);
                    attritionRow.setVisibility(gone);
                }
                TextLabel6 modifierText = attritionModValue;
                if (modifierText != null) {
                    int moveAttrition = type.moveAttrition;
                    BoxLayoutPanel modifierRow = attritionModPanel;
                    // The modifier row is collapsed only when both values are 0. Otherwise it
                    // reads "move / combat", with each part MODIFIER-formatted, or "none" when it
                    // is 0. So move 5 with combat 0 gives the formatted 5, then " / none".
                    if (moveAttrition == 0 && type.combatAttrition == 0) {
                        modifierRow.setVisibility(Visibility.INVISIBLE_GONE);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        int moveValue = type.moveAttrition;
                        String moveText;
                        if (moveValue != 0) {
                            Constants5 modifierFormat = Constants5.MODIFIER;
                            moveText = modifierFormat.format(modifierFormat.pattern, moveValue, 1L);
                        } else {
                            moveText = LogSettings.instance.translate("none[i18n]: none");
                        }
                        StringBuilder combined = builder.append(moveText).append(" / ");
                        int combatValue = type.combatAttrition;
                        String combatText;
                        if (combatValue != 0) {
                            Constants5 modifierFormat = Constants5.MODIFIER;
                            combatText = modifierFormat.format(modifierFormat.pattern, combatValue, 1L);
                        } else {
                            combatText = LogSettings.instance.translate("none[i18n]: none");
                        }
                        modifierText.setText(combined.append(combatText).toString());
                        modifierRow.setVisibility(Visibility.VISIBLE);
                    }
                }
                ActionButton separator = offenseRow;
                BoxLayoutPanel hiddenRow = hiddenPanel;
                BoxLayoutPanel strengthRow = strengthPanel;
                BoxLayoutPanel offenseRowPanel = offensePanel;
                BoxLayoutPanel defenseRow = defensePanel;
                boolean anyCombatModifier = false;
                boolean showCombatSeparator = true;
                // Strength, hidden, defense and offense describe a unit, so a bare type collapses
                // them and the divider after them.
                if (state != null) {
                    // The strength value is state.movesUsed, while the bar below shows the type's
                    // baseValue.
                    String strengthText = scaled.format(state.movesUsed, 10L);
                    strengthValue.setText(strengthText);
                    Visibility visible = Visibility.VISIBLE;
                    strengthRow.setVisibility(visible);
                    // anyCapability records whether the hidden, defense or offense row is shown.
                    // The divider after them follows it, so a unit that is neither hidden,
                    // defending nor attacking also loses the divider.
                    boolean anyCapability;
                    if (hiddenRow != null) {
                        if (state.visible) {
                            hiddenRow.setVisibility(visible);
                            anyCapability = true;
                        } else {
                            hiddenRow.setVisibility(Visibility.INVISIBLE_GONE);
                            anyCapability = false;
                        }
                    } else {
                        anyCapability = false;
                    }
                    if (defenseRow != null) {
                        boolean hasDefense = state.defending;
                        if (hasDefense) {
                            // The bar shows the type's defenseEffect; owner.background is the same
                            // object as type here.
                            long defense = hasDefense ? state.owner.background.defenseEffect : 0;
                            defenseBar.setValue(defense);
                            defenseRow.setVisibility(visible);
                            anyCapability = true;
                        } else {
                            defenseRow.setVisibility(Visibility.INVISIBLE_GONE);
                        }
                    }
                    if (offenseRowPanel != null) {
                        boolean hasOffense = state.attacked;
                        if (hasOffense) {
                            // The offense bar value comes from the type's listing field.
                            long offense = hasOffense ? state.owner.background.listing : 0;
                            offenseBar.setValue(offense);
                            offenseRowPanel.setVisibility(visible);
                            anyCapability = true;
                        } else {
                            offenseRowPanel.setVisibility(Visibility.INVISIBLE_GONE);
                        }
                    }
                    separator.setVisibility(!anyCapability ? Visibility.INVISIBLE_GONE : visible);
                } else {
                    Visibility gone = Visibility.INVISIBLE_GONE;
                    strengthRow.setVisibility(gone);
                    hiddenRow.setVisibility(gone);
                    defenseRow.setVisibility(gone);
                    offenseRowPanel.setVisibility(gone);
                    separator.setVisibility(gone);
                }
                // The icon and strength bar are set for states and bare types alike. The icon is
                // looked up by the type's sourceModel key in the map's segmentMap.
                MapModel gameData = host.getMap();
                TextKey2 combatType = type.sourceModel;
                ImageResource icon = gameData.segmentMap.get(combatType.key).root;
                unitIcon.setImage(icon);
                // The bar text and value both come from baseValue. The text is formatted by PLAIN
                // with 10, as for the strength value.
                String maxStrengthText = scaled.format(type.baseValue, 10L);
                ProgressBarPainter bar = this.strengthBar;
                bar.text = maxStrengthText;
                bar.value = type.baseValue;
                int count = combatTypes.size();
                // Each combat type's modifier is read from the type's headerLabel store, keyed by
                // the combat type entry, and a missing entry counts as 0. The bar gets the raw
                // number as its value and the MODIFIER-formatted one as its text.
                for (int index = 0; index < count; index++) {
                    TextKey2 entry = combatTypes.get(index);
                    Integer modifier = (Integer) ((ProbingObjectMap) type.headerLabel.store).get(entry);
                    int modifierValue;
                    if (modifier == null) {
                        modifierValue = 0;
                    } else {
                        modifierValue = modifier;
                    }
                    // Indexes the bars built in the constructor, which relies on the combat-type
                    // list keeping its order and gaining no entries.
                    ProgressBarPainter[] bars = this.combatTypeBars;
                    ProgressBarPainter combatBar = bars[index];
                    Constants5 modifierFormat = Constants5.MODIFIER;
                    combatBar.text = modifierFormat.format(modifierFormat.pattern, modifierValue, 1L);
                    bars[index].value = modifierValue;
                }
                // The rain, snow, forest and hidden rows each collapse at 0; otherwise each shows
                // its MODIFIER-formatted value.
                int rainModifier = type.rainModifier;
                BoxLayoutPanel weatherRowPanel = this.weatherPanel;
                if (rainModifier == 0) {
                    weatherRowPanel.setVisibility(Visibility.INVISIBLE_GONE);
                } else {
                    Constants5 modifierFormat = Constants5.MODIFIER;
                    String rainText = modifierFormat.format(modifierFormat.pattern, rainModifier, 1L);
                    weatherValue.setText(rainText);
                    weatherRowPanel.setVisibility(Visibility.VISIBLE);
                    anyCombatModifier = true;
                }
                int snowModifier = type.snowModifier;
                BoxLayoutPanel snowRow = this.snowPanel;
                if (snowModifier == 0) {
                    snowRow.setVisibility(Visibility.INVISIBLE_GONE);
                } else {
                    Constants5 modifierFormat = Constants5.MODIFIER;
                    String snowText = modifierFormat.format(modifierFormat.pattern, snowModifier, 1L);
                    snowValue.setText(snowText);
                    snowRow.setVisibility(Visibility.VISIBLE);
                    anyCombatModifier = true;
                }
                int forestModifier = type.forestModifier;
                BoxLayoutPanel forestRow = this.forestPanel;
                if (forestModifier == 0) {
                    forestRow.setVisibility(Visibility.INVISIBLE_GONE);
                } else {
                    Constants5 modifierFormat = Constants5.MODIFIER;
                    String forestText = modifierFormat.format(modifierFormat.pattern, forestModifier, 1L);
                    forestValue.setText(forestText);
                    forestRow.setVisibility(Visibility.VISIBLE);
                    anyCombatModifier = true;
                }
                int hiddenModifier = type.hiddenModifier;
                BoxLayoutPanel concealRow = this.concealPanel;
                // showCombatSeparator starts true, so a non-zero hidden modifier keeps the
                // divider. With it at 0 the divider depends on the other three: rain 0, snow 0,
                // forest 5, hidden 0 keeps it, and all four at 0 collapses it.
                if (hiddenModifier == 0) {
                    concealRow.setVisibility(Visibility.INVISIBLE_GONE);
                    showCombatSeparator = anyCombatModifier;
                } else {
                    Constants5 modifierFormat = Constants5.MODIFIER;
                    String concealText = modifierFormat.format(modifierFormat.pattern, hiddenModifier, 1L);
                    concealValue.setText(concealText);
                    concealRow.setVisibility(Visibility.VISIBLE);
                }
                Visibility separatorVisibility = showCombatSeparator ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
                // weatherRow is the divider above these four rows, not the rain row itself.
                weatherRow.setVisibility(separatorVisibility);
            }
        }
    }
}
