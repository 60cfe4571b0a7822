/*
 * A label that shows how many characters an editor can still take. It recomputes on every update
 * but resets its text only when the count changes.
 */
package unnamed;

public final class CountLabel extends TextWidget2 {

    public final AbstractTextEditor source;
    public int shownCount;

    public CountLabel(SelectionPanel ui, AbstractTextEditor source) {
        super(ui);

        // Starting at -1 makes the first update set the text, unless the remaining count is itself
        // -1.
        this.shownCount = -1;

        this.source = source;
    }

    @Override
    public final void onUpdate(Canvas canvas) {
        AbstractTextEditor editor = this.source;

        int remainingCharacters = editor.maxLength - editor.buffer.length;

        if (remainingCharacters != this.shownCount) {
            this.shownCount = remainingCharacters;

            String text = String.valueOf(remainingCharacters);
            // The text is grey from 10 upward and orange below 10, so 9 remaining shows orange.
            int color = remainingCharacters >= 10 ? 0xFFA0A0A0 : 0xFFFF6000;
            Context4 markupContext = TextMarkup.context;
            CharSequence message = AppContext.colorize(color, text);

            setText(message);
        }
    }
}
