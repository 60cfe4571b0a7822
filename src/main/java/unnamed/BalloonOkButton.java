/*
 * Keeps a dialog's first child, its confirm button, enabled only when there is something to apply.
 * Before every base state update, it compares a track's name, hidden flag and a length selection
 * against the editor controls. When args[0] is non-null the check is skipped and the button stays
 * enabled and highlighted.
 */
package unnamed;

public final class BalloonOkButton extends Dialog {
    public final TrackHolder source;
    public final Object[] args;
    public final TextBuffer textSource;
    public final SelectBox lengthSource;
    public final PressableButton toggleSource;

    public BalloonOkButton(TrackHolder source, DialogNode op, Object[] args, TextBuffer textSource, SelectBox lengthSource, PressableButton toggleSource) {
        super(op);
        this.source = source;
        this.args = args;
        this.textSource = textSource;
        this.lengthSource = lengthSource;
        this.toggleSource = toggleSource;
    }

    @Override
    public final void updateState(Canvas renderer) {
        // The test reads as: src == null OR (name equal AND selectedIndex + 1 == 100 AND hidden
        // equal). So the button is disabled with no track, or when nothing differs, for example at
        // selectedIndex 99 with the same text and toggle.
        if (args[0] == null) {
            InnerRecord src = source.track;
            if (src == null || GameUtils.objectsEqual(src.name, textSource.getRawText())
                    && lengthSource.selectedIndex + 1 == 100
                    && source.track.hidden == toggleSource.toggled)
                setChildState(0, Enabled.DISABLED);
            else
                setChildState(0, Enabled.ENABLED_HIGHLIGHTED);
        } else
            setChildState(0, Enabled.ENABLED_HIGHLIGHTED);

        // The child state is set first so that the base update works with it.
        super.updateState(renderer);
    }
}
