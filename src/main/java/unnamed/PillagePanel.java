/*
 * Shows what a pillage effect or an output definition means for an entity, in four rows: pillage
 * duration, output amount, temperature range and groundwater range. setState takes either an
 * UpgradeProperty, whose definition's owner supplies the output definition and the tile's region,
 * or a bare Widget definition, and fills or hides each row from it. With an effect the rows also
 * show live values: the stack count as turns, a computed amount against a base total, and the
 * region's current temperature and groundwater, tinted when outside the allowed range. Each row is
 * a label, a spacer, a value and a help button.
 */
package unnamed;

public final class PillagePanel extends BoxLayoutPanel {

        public final BoxLayoutPanel durationRow;
        public final TextLabel6 durationLabel;
        public final BoxLayoutPanel outputRow;
        public final TextLabel6 outputLabel;
        public final AmountPanel outputAmount;
        public final BoxLayoutPanel temperatureRow;
        public final TextLabel6 temperatureLabel;
        public final BoxLayoutPanel groundwaterRow;
        public final TextLabel6 groundwaterLabel;

        /**
         * The object last passed to setState: an UpgradeProperty, a Widget or null, compared by
         * identity.
         */
        public Object state;

        public PillagePanel(final ViewHost game) {
                super(Orientation.VERTICAL);
                this.durationRow = AppHelpers.createHorizontalBox();
                this.addChild(this.durationRow, false);
                this.durationRow.addChild(new TextLabel6(-6776680, AppContext.INSTANCE.translate("PillageEffect[i18n]: Pillage Effect") + ": ", false), false);
                this.durationRow.addChild(AppHelpers.createEmptySpacer(), true);
                this.durationLabel = new TextLabel6((Object) null);
                this.durationRow.addChild(this.durationLabel, false);
                this.durationRow.addChild(new PushButtonWidget(AppContext.INSTANCE.translate("PillageActiveTooltipETC[i18n]: The duration for which no output is produced due to pillaging.")), false);

                this.outputRow = AppHelpers.createHorizontalBox();
                this.addChild(this.outputRow, false);
                // Starts with no text; setState writes "Output {parent}: " into it.
                this.outputLabel = new TextLabel6(-6776680, null, false);
                this.outputRow.addChild(this.outputLabel, false);
                this.outputRow.addChild(AppHelpers.createEmptySpacer(), true);
                // Created with no fund key; setState sets it to the definition's parent before
                // showing an amount.
                this.outputAmount = new AmountPanel(game, null, 0);
                this.outputAmount.setAmountKind(1);
                this.outputRow.addChild(this.outputAmount, false);
                this.outputRow.addChild(new PushButtonWidget(AppContext.INSTANCE.translate("OutputInfoETC[i18n]: Output produced by the entity.")), false);

                this.temperatureRow = AppHelpers.createHorizontalBox();
                this.addChild(this.temperatureRow, false);
                this.temperatureRow.addChild(new TextLabel6(-6776680, AppContext.INSTANCE.translate("Temperature[i18n]: Temperature") + ": ", false), false);
                this.temperatureRow.addChild(AppHelpers.createEmptySpacer(), true);
                this.temperatureLabel = new TextLabel6((Object) null);
                this.temperatureRow.addChild(this.temperatureLabel, false);
                this.temperatureRow.addChild(new PushButtonWidget(AppContext.INSTANCE.translate("TemperatueRangeTooltipETC[i18n]: The temperature range for which output is produced.")), false);

                this.groundwaterRow = AppHelpers.createHorizontalBox();
                this.addChild(this.groundwaterRow, false);
                this.groundwaterRow.addChild(new TextLabel6(-6776680, AppContext.INSTANCE.translate("Groundwater[i18n]: Groundwater") + ": ", false), false);
                this.groundwaterRow.addChild(AppHelpers.createEmptySpacer(), true);
                this.groundwaterLabel = new TextLabel6((Object) null);
                this.groundwaterRow.addChild(this.groundwaterLabel, false);
                this.groundwaterRow.addChild(new PushButtonWidget(AppContext.INSTANCE.translate("GroundwaterRangeTooltipETC[i18n]: The groundwater levels for which output is produced.")), false);
                // state is already null, so this call returns at once and the rows keep their
                // initial state until a value is set.
                this.setState(null);
        }

        /**
         * Passing the same object again, by identity, does nothing. null is stored but changes no
         * row, so the rows keep whatever the previous value set.
         */
        public final void setState(final Object value) {
                if (value != this.state) {
                        this.state = value;
                        if (value != null) {
                                UpgradeProperty effect;
                                Widget local;
                                if ((value instanceof UpgradeProperty)) {
                                        effect = (UpgradeProperty) value;
                                        local = effect.definition.owner.output;
                                }
                                else {
                                        local = (Widget) value;
                                        effect = null;
                                }
                                int turns;
                                // The duration row appears only for an effect with a non-zero
                                // stack count, e.g. 3 stacks show "3 turns"; a bare definition
                                // always hides it.
                                if (null != effect && (turns = effect.stacks) != 0) {
                                        this.durationLabel.setContent(GdxUtils.formatText("Xturns[i18n]: {0} turns", turns));
                                    this.durationRow.setVisibility(Visibility.VISIBLE);
                                } else {
                                    this.durationRow.setVisibility(Visibility.INVISIBLE_GONE);
                                }
                                // The output row needs a positive id. With an effect the amount is
                                // computeAmount() and the total is getBaseValue(); with a bare
                                // definition the id itself is the amount and the total is 0.
                                if (local.id > 0) {
                                        this.outputLabel.setContent((GdxUtils.formatText("OutputX[i18n]: Output {0}", local.parent) + ": "));
                                        final AmountPanel amountPanel = this.outputAmount;
                                        final StateKey parent = local.parent;
                                        amountPanel.setFundType(parent);
                                        int baseValue;
                                        if (effect != null) {
                                                amountPanel.setAmount(effect.computeAmount());
                                                baseValue = effect.getBaseValue();
                                                // total is a plain field, so refreshLabels is called
                                                // after changing it and skipped when it already
                                                // matches.
                                                if (baseValue != amountPanel.total) {
                                                        amountPanel.total = baseValue;
                                                    amountPanel.refreshLabels();
                                                }
                                        }
                                        else {
                                                amountPanel.setAmount(local.id);
                                                if (amountPanel.total != 0) {
                                                        amountPanel.total = 0;
                                                    amountPanel.refreshLabels();
                                                }
                                        }
                                    this.outputRow.setVisibility(Visibility.VISIBLE);
                                }
                                else {
                                    this.outputRow.setVisibility(Visibility.INVISIBLE_GONE);
                                }
                                // The row is hidden when the allowed range spans at least -80 to
                                // 70, e.g. -90 to 80; a range of -80 to 60 is still shown.
                                if (local.minTemp <= -80 && local.maxTemp >= 70) {
                                    this.temperatureRow.setVisibility(Visibility.INVISIBLE_GONE);
                                }
                                else {
                                        String s;
                                        if (effect != null) {
                                                final Constants5 temperatureScale = Constants5.TEMPERATURE;
                                                // The region's temperature is a byte, widened to
                                                // long for the converter; the formatted value gets a
                                                // trailing space before the range.
                                                final long current = effect.definition.owner.tile.region.temperature;
                                                s = temperatureScale.getConvertedValue(temperatureScale.formatStyle, current, 1L).concat(" ");
                                                final byte temperature = effect.definition.owner.tile.region.temperature;
                                                final Widget output = effect.definition.owner.output;
                                                // Example: a region at 45 against a range of 10 to
                                                // 40 is outside, so replaceTag is given the text,
                                                // the {/TINT} closing tag and a {TINT:...} opening
                                                // tag built from -40960.
                                                if (temperature < output.minTemp || temperature > output.maxTemp) {
                                                        s = Formatter.replaceTag(s, "{/TINT}", new StringBuilder("{TINT:").append(GameUtils.toHexString(-40960, true, true)).append("}"));
                                                }
                                        }
                                        else {
                                                s = null;
                                        }
                                        // Without an effect only the bracketed range is shown;
                                        // with one, the current value and its space come first,
                                        // then the range.
                                        final StringBuilder builder = new StringBuilder(s == null ? "" : s).append("[");
                                        final Constants5 scale = Constants5.TEMPERATURE;
                                        builder
                                                .append(scale.getConvertedValue(scale.formatStyle, local.minTemp, 1L))
                                                .append(", ")
                                                .append(scale.getConvertedValue(scale.formatStyle, local.maxTemp, 1L))
                                                .append("]");
                                        this.temperatureLabel.setContent(MarkupText.toCharSequence(builder.toString()));
                                    this.temperatureRow.setVisibility(Visibility.VISIBLE);
                                }
                                // Same logic for groundwater with 0 to 100 as the bound for
                                // hiding; this is the last row, so the method returns at once when
                                // it is hidden.
                                if (local.minWater <= 0 && local.maxWater >= 100) {
                                    this.groundwaterRow.setVisibility(Visibility.INVISIBLE_GONE);
                                    return;
                                }
                                String s;
                                if (effect != null) {
                                        final Constants5 groundwaterScale = Constants5.GROUNDWATER;
                                        final long current = effect.definition.owner.tile.region.groundwater;
                                        s = groundwaterScale.getConvertedValue(groundwaterScale.formatStyle, current, 1L).concat(" ");
                                        final byte groundwater = effect.definition.owner.tile.region.groundwater;
                                        final Widget output = effect.definition.owner.output;
                                        // Same tint rule as temperature, e.g. groundwater 20
                                        // against an allowed 30 to 70 gets the tint.
                                        if (groundwater < output.minWater || groundwater > output.maxWater) {
                                                s = Formatter.replaceTag(s, "{/TINT}", new StringBuilder("{TINT:").append(GameUtils.toHexString(-40960, true, true)).append("}"));
                                        }
                                }
                                else {
                                        s = null;
                                }
                                final StringBuilder builder = new StringBuilder(s != null ? s : "").append("[");
                                final Constants5 scale = Constants5.GROUNDWATER;
                                builder
                                        .append(scale.getConvertedValue(scale.formatStyle, local.minWater, 1L))
                                        .append(", ")
                                        .append(scale.getConvertedValue(scale.formatStyle, local.maxWater, 1L))
                                        .append("]");
                                this.groundwaterLabel.setContent(MarkupText.toCharSequence(builder.toString()));
                            this.groundwaterRow.setVisibility(Visibility.VISIBLE);
                        }
                }
        }
}
