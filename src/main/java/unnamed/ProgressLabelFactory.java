/*
 * Builds two-cell rows that pair a translated caption with a value. The value is shown either as a
 * TimedValueRange bar or as text. The two static builders differ only in their text form: a
 * percent string versus a thousands-formatted number.
 */
package unnamed;

public final class ProgressLabelFactory extends BaseWidget2 {
    public static ColumnLayout buildLabeledRow(final String text, final int value, final boolean asBar) {
        Content label;
        if (asBar) {
            final TimedValueRange x = new TimedValueRange((byte) 0);
            label = x;
            x.setValue(value);
        }
        else {
            // A value of 42 becomes the text "42%"; the bar branch ignores this suffix.
            label = new TextLabel6((CharSequence) (value + "%"));
        }
        // The caption key goes through the logger's translate before display and is aligned by
        // UiFactory; both builders use the same "-." layout spec.
        return new ColumnLayout("-.", new Content[] {
                UiFactory.aligned(new TextLabel6(-6776680, LogSettings.logger.translate(text), false)),
                label,
        }, (byte) 1);
    }

    public static ColumnLayout buildLabeledRowText(final String text, final int n, final boolean asBar) {
        Content label;
        if (asBar) {
            final TimedValueRange x = new TimedValueRange((byte) 0);
            label = x;
            x.setValue(n);
        }
        else {
            label = new TextLabel6((CharSequence) ProvinceState.formatThousands(n));
        }
        return new ColumnLayout("-.", new Content[] {
                UiFactory.aligned(new TextLabel6(-6776680, LogSettings.logger.translate(text), false)),
                label,
        }, (byte) 1);
    }

    public ProgressLabelFactory(final SoundMarker soundMarker, final int n, final int n2, final String s) {
        super(soundMarker, n, n2, s);
    }
}
