/*
 * Takes a chosen option index and acts on it according to kind. Kind 0 adds an edit action with
 * the matching overlay style to an effects panel. Kind 1 switches a chart editor's text between
 * locales. Any other kind casts a star-rating vote and shows a confirmation. Each kind casts
 * target to its own type, so kind and target must match.
 */
package unnamed;

public final class ChoiceAction extends GameUtils {

    public final byte kind;
    public final Object target;

    public ChoiceAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void select(int option) {
        switch (this.kind) {
            case 0 -> ((EffectsPanel) ((DeferredAction7) this.target).second).effectsBox.add(new EditAction(OverlayStyle.VALUES[option]));
            case 1 -> {
                ChartPanel2 editor = (ChartPanel2) ((Listener2) this.target).target;
                // Option 0 means no locale, and option n picks labels[n-1], so option 2 selects
                // labels[1].
                AppLocale key = option <= 0 ? null : editor.labels[option - 1];
                // Store the text of the previous option and load the one of the new option
                if (!AppContext.areEqual(key, editor.ticks)) {
                    String text = editor.model.getRawText();
                    KeyedSortedCollection texts = editor.legend;
                    AppLocale previous = editor.ticks;
                    // A null text removes the previous locale's entry instead of storing null.
                    if (text != null) {
                        texts.put(previous, text);
                    } else {
                        texts.remove(previous);
                    }
                    editor.ticks = key;
                    editor.model.setText((CharSequence) editor.legend.getOrDefault(key, ""));
                    editor.chart.setText(editor.ticks != null ? editor.ticks.getDisplayName(editor.ticks) + " " : null);
                }
            }
            default -> {
                ((VoteScreen) ((BillingEventLogger) this.target).state).castVote(StarRating.VALUES[option]);
                AppServices.INSTANCE.getNotifier().showMessage(Localizer.INSTANCE.localize("VoteRecorded[i18n]: Vote Recorded"));
            }
        }
    }

}
