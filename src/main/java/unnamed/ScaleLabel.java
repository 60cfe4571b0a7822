/*
 * A toolbar label showing either the document's scale (mode 0) or its duration (any other mode).
 * It is refreshed on each input call, and its text is replaced only when the shown value changes.
 */
package unnamed;

public final class ScaleLabel
        extends Label {
    public final byte mode;
    public final TimelineToolbar owner;

    /**
     * Long.MIN_VALUE makes the first input call always set the text.
     */
    public long lastValue = Long.MIN_VALUE;

    public ScaleLabel(TimelineToolbar owner, StyleSheet style, byte mode) {
        super(style);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onInput(Canvas ev) {
        switch (mode) {
            case 0: {
                long visual = Math.round(owner.document.getScale());
                if (visual != lastValue) {
                    lastValue = visual;
                    // The rounded scale is shown with a multiplication sign; a value equal to
                    // Integer.MAX_VALUE is shown as an infinity sign in brackets.
                    setText(visual == Integer.MAX_VALUE ? "[\u221E]" : visual + "\u00D7");
                }
                break;
            }
            default: {
                long seconds = owner.document.getDocument().getDuration();
                if (seconds != lastValue) {
                    lastValue = seconds;
                    StringBuilder sb = new StringBuilder();
                    long fmt = MathUtils.pow(10, 3);
                    // Dividing by 1000 and multiplying by 10^3 leaves the value itself, rounded.
                    // It is handed over as a fixed-point number with scale 1000 and given an "s"
                    // unit.
                    String s = Formatter.appendWithUnit(FractionFormat.INSTANCE.formatWithUnit(Math.round(seconds / 1000D * fmt), fmt), "s", sb);
                    setText(ActionHandler.withColor(0xFF4EFF00, s));
                }
                break;
            }
        }
    }
}
