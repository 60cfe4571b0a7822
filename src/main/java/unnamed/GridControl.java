/*
 * Shows one number from the current document's movie in a text field on each input pass and
 * enables or disables the field to match. Mode 0 shows startTime, mode 1 startOffset, and any
 * other mode the movie length. Text is rewritten only when the number changes, tracked in
 * lastValue. Without a movie the field is disabled and cleared.
 */
package unnamed;

public final class GridControl extends TextBuffer {


    public final byte mode;
    public final RhythmEditorPanel source;
    /**
     * -1 is the value before any number has been shown and after the field is cleared.
     */
    public int lastValue = -1;

    public GridControl
            (
                    final RhythmEditorPanel source,
                    final LabelPanel toUpdate,
                    final byte part
            ) {
        super(toUpdate);
        mode = part;
        this.source = source;
    }

    @Override
    public final void onInput(final Canvas context) {
        int val;
        String text;
        switch (mode) {
            case 0:
                final FilmData ctSeqInfo0 = source.model.getDocument().movieSource;
                if (ctSeqInfo0 != null) {
                    setEnabledState(Enabled.ENABLED);
                    val = ctSeqInfo0.startTime;
                    text = String.valueOf(val);
                    if (val != lastValue) {
                        lastValue = val;
                        setText(text);
                    }
                }
                else {
                    setEnabledState(Enabled.DISABLED);
                    setText((String) null);
                    // Restoring -1 along with the cleared text lets the next movie's number be
                    // written again even when it matches the one shown before.
                    lastValue = -1;
                }
                break;
            case 1:
                final FilmData ctSeqInfo = source.model.getDocument().movieSource;
                if (ctSeqInfo != null) {
                    // A repeatCount of Integer.MAX_VALUE disables the field, while startOffset is
                    // still shown.
                    setEnabledState(ctSeqInfo.repeatCount == 0x7FFFFFFF ? Enabled.DISABLED : Enabled.ENABLED);
                    val = ctSeqInfo.startOffset;

                    text = String.valueOf(val);
                    if (val != lastValue) {
                        lastValue = val;
                        setText(text);
                    }
                }
                else {
                    setEnabledState(Enabled.DISABLED);
                    setText((String) null);
                    lastValue = -1;
                }
                break;
            default:
                final FilmData ctSeqInfo2 = source.model.getDocument().movieSource;
                if (null != ctSeqInfo2) {
                    // The field is disabled while cachedLength is 0, yet the text comes from
                    // getLength.
                    setEnabledState((ctSeqInfo2.cachedLength == 0) ? Enabled.DISABLED : Enabled.ENABLED);
                    val = ctSeqInfo2.getLength();

                    text = String.valueOf(val);
                    if (val != lastValue) {
                        lastValue = val;
                        setText(text);
                    }
                }
                else {
                    setEnabledState(Enabled.DISABLED);
                    setText((String) null);
                    lastValue = -1;
                }
                break;
        }

        // The inherited onInput runs after the text and enabled state are updated.
        super.onInput(context);
    }

}
