/*
 * Fills a country detail widget with what the viewing player may know about a chosen country.
 * showCountry stores the country and writes its name, strength, output, unit count, trade
 * direction per ruler and intention. Values that the viewer's diplomatic stance does not reveal
 * are hidden or replaced with "unknown". It also sets which buttons and rows are visible or
 * enabled; passing null clears the labels and hides the panels.
 */
package unnamed;

public final class PropertyBinder extends BaseWidget2
{
    public PlayerState selectedCountry;
    public int rowIndex;
    public TurnInfoPanel2 selector;
    public TextLabel6 nameLabel;
    public TextLabel6 strengthLabel;
    public TextLabel6 detailLabel;
    public TextLabel6 valueLabel;
    public TextLabel6[] rowLabels;
    public BoxLayoutPanel intentionRow;
    public TextLabel6 intentionLabel;
    public TextLabel6 intentionText;
    public BoxLayoutPanel otherRow;
    public TextLabel6 unknownLabel;
    public HighlightButton allianceButton;
    public HighlightButton statusIcon;
    public HighlightButton enableTarget;
    public HighlightButton resetButton;
    public RenameNationDialog subPanel;
    public ViewHost context;

    public final void showCountry(PlayerState dipdata)
    {HighlightButton resetbutton = this.resetButton;

		HighlightButton allianceButton1 = this.allianceButton;
		TextLabel6 nameLabel1 = this.nameLabel;
		TextFieldHolder strengthLabel1 = this.strengthLabel;
		TextFieldHolder detailLabel1 = this.detailLabel;
		TextFieldHolder valueLabel1 = this.valueLabel;
		BoxLayoutPanel intentionpanel = this.intentionRow;
		BoxLayoutPanel otherpanel = this.otherRow;
		ViewComponent statusIcon1 = this.statusIcon;
		TextLabel6[] rowLabels = this.rowLabels;
		TurnInfoPanel2 vp = this.selector;


        ViewHost context = this.context;
        this.selectedCountry = dipdata;
        // The row index is reset on every call, including the null case.
        rowIndex = 0;

        if (dipdata != null)
        {
            vp.setTurnInfo(dipdata);
            // The name reads n/a when there is no viewing player and self for the viewer's own
            // country. Otherwise it is the relation name from the viewer's diplomacy table.
            if (context.getPlayer() == null)
            {nameLabel1.setText(Localizer.logger.translate("na[i18n]: n/a"));
            }
            else if (dipdata.equals(context.getPlayer()))
            {nameLabel1.setText(Localizer.logger.translate("self[i18n]: self"));
            }
            else
            {
                final DiplomacyTable name = context.getPlayer().diplomacy;
                final PlayerState country1 = dipdata;
                nameLabel1.setText(name.getRelationName(country1));
            }
            // Strength and output are revealed when there is no viewing player, when the country
            // is the viewer's own, when the flagC setting is off, or when the country stands as
            // ally or protector toward the viewer.
            if (context.getPlayer() == null || dipdata.equals(context.getPlayer()) || !((GameWorld) context.getGame()).settings.flagC || dipdata.diplomacy.getStance(context.getPlayer()) == DiplomaticStance.ALLIANCE || dipdata.diplomacy.getStance(context.getPlayer()) == DiplomaticStance.PROTECTOR)
            {
                final int armysize = dipdata.countUnits((GameWorld) context.getGame());
                final int provinceCount = ((GameWorld) context.getGame()).regions.countTotal((GameWorld) context.getGame());
                final int percenDifference;
                // The share uses integer division, so 7 units against a total of 20 gives 35. A
                // total of 0 yields 0 instead of dividing by zero.
                if (provinceCount != 0)
                {percenDifference = armysize * 100 / provinceCount;
                }
                else
                {percenDifference = 0;
                }
                strengthLabel1.setText(armysize + " (" + Constants5.percentFormat.formatSigned(Constants5.percentFormat.base, percenDifference, 1L) + ")");
                detailLabel1.setText(ProvinceState.formatThousands(dipdata.sumOutput((GameWorld) context.getGame())));
            }
            else
            {
                strengthLabel1.setText(Localizer.logger.translate("unknown[i18n]: unknown"));
                detailLabel1.setText(Localizer.logger.translate("unknown[i18n]: unknown"));
            }

            // The unit count is hidden unless there is no viewing player, the country is the
            // viewer's own, it is a protector, or it is an ally with relation level 5 or more. An
            // ally at level 4 shows unknown.
            if (context.getPlayer() != null && !dipdata.equals(context.getPlayer()) && (dipdata.diplomacy.getStance(context.getPlayer()) != DiplomaticStance.ALLIANCE || dipdata.diplomacy.getRelationLevel(context.getPlayer()) < 5) && dipdata.diplomacy.getStance(context.getPlayer()) != DiplomaticStance.PROTECTOR)
            {valueLabel1.setText(Localizer.logger.translate("unknown[i18n]: unknown"));
            }
            else
            {valueLabel1.setText(String.valueOf(dipdata.sumUnitCount((GameWorld) context.getGame())));
            }

            if (rowLabels != null)
            {
                // Labels are indexed by ruler position, so rowLabels needs an entry for each
                // ruler. A positive silver balance reads Import, a negative one Export, and zero
                // n/a.
                for (int i = 0; i < ((GameWorld) context.getGame()).getRulerCount(); i++)
                {
                     StateKey keyaux = ((GameWorld) context.getGame()).getRuler(i);
                     String value;

                    if (dipdata.getSilver(keyaux) > 0)
                    {
                    	value = Localizer.logger.translate("Import[i18n]: Import");
                    }
                    else if (dipdata.getSilver(keyaux) < 0)
                    {
                    	value = Localizer.logger.translate("Export[i18n]: Export");
                    }
                    else
                    {
                    	value = Localizer.logger.translate("na[i18n]: n/a");
                    }
                    rowLabels[i].setText(value);
                }
            }


            // Intentions are shown only for countries whose civ key the difficulty table knows.
            // Any other country is treated as human, and the other row with its message is shown
            // instead.
            if (context.getPlayer() != null && AiDifficulty.isKnownKey(dipdata.civKey))
            {
                intentionpanel.setVisibility(Visibility.VISIBLE);
                otherpanel.setVisibility(Visibility.INVISIBLE_GONE);
                byte intentionBalance;
                final ActionRecorder diptable = context.getSlotTable();
                final SlotTable intention = diptable.findSlot(dipdata);
                // Without a slot for the country, the balance shown is 0.
                if (intention != null && context.getPlayer() != null)
                {intentionBalance = intention.getEntry(context.getPlayer()).level;
                }
                else
                {intentionBalance = 0;
                }
                intentionLabel.setText(Constants5.balanceFormat.formatSigned(Constants5.balanceFormat.base, intentionBalance, 1L));
                intentionText.setText(Localizer.logger.translate(AiDifficulty.findByKey(dipdata.civKey).label));
            }
            else
            {
                intentionpanel.setVisibility(Visibility.INVISIBLE_GONE);
                otherpanel.setVisibility(Visibility.VISIBLE);
                unknownLabel.setText(Localizer.logger.translate("UnableToDetermineIntentionsHuman[i18n]: Unable to determine intentions (human)."));
            }
            // The alliance button is hidden through its parent, so the whole container goes with
            // it. When shown, it is enabled only for a living country.
            if (context.getPlayer() == null || dipdata.equals(context.getPlayer()))
            {((Content) allianceButton1.parent).setLayoutParams(Visibility.INVISIBLE_GONE);
            }
            else
            {
                ((Content) allianceButton1.parent).setLayoutParams(Visibility.VISIBLE);
                allianceButton1.setEnabledState(dipdata.alive ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
            }

            // The status icon marks the viewer's own country and is hidden in every other case.
            if (context.getPlayer() != null)
            {
                if (dipdata.equals(context.getPlayer()))
                {statusIcon1.setVisibility(Visibility.VISIBLE);
                }
                else
                {statusIcon1.setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
            else
            {statusIcon1.setVisibility(Visibility.INVISIBLE_GONE);
            }

            HighlightButton enableTarget1 = this.enableTarget;
        	PlayerState player1 = context.getPlayer();


            // Both buttons depend only on whether a viewing player exists, not on the chosen
            // country.
            if (player1 != null)
            {
                enableTarget1.setEnabledState(Enabled.ENABLED);
                resetbutton.setEnabledState(Enabled.ENABLED);
            }
            else
            {
                enableTarget1.setEnabledState(Enabled.DISABLED);
                resetbutton.setEnabledState(Enabled.DISABLED);
            }
        }
        else
        {
            // The null branch does not touch the two action buttons or the per-ruler labels, so
            // they keep their last state.
            vp.setTurnInfo(null);
            nameLabel1.setText(null);
            strengthLabel1.setText(null);
            detailLabel1.setText(null);
            valueLabel1.setText(null);
            intentionpanel.setVisibility(Visibility.INVISIBLE_GONE);
            otherpanel.setVisibility(Visibility.INVISIBLE_GONE);
            ((Content) allianceButton1.parent).setLayoutParams(Visibility.INVISIBLE_GONE);
            statusIcon1.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }

    @Override
    public final void close()
    {
        // The superclass closes first, then the rename dialog if one was opened.
        super.close();
        if (this.subPanel != null)
        {this.subPanel.close();
        }
    }

    public PropertyBinder(SoundMarker host, int width, int height, String title)
    {
        super(host, width, height, title);
    }


    /** Shows the country again, under the name that the rename command refreshes the renamed country by. */
    public final void select(PlayerState country)
    {
        showCountry(country);
    }
}
