/*
 * Applies a three-way list choice to one of two bidirectional-text settings: mode 0 sets the input
 * text direction, and any other mode sets the input cursor flag. Each apply maps the selected
 * index, writes the value to the settings view, saving only when it changed, and then copies it
 * into a static field.
 */
package unnamed;

public final class DirectionSetter implements ChoiceListener {
    public final byte mode;

    public final ListContainer source;

    public final GameSettings view;

    /**
     * mode picks which setting apply changes; source is the list whose selected index is read.
     */
    public DirectionSetter(ListContainer source, GameSettings view, byte mode) {
        this.mode = mode;
        this.source = source;
        this.view = view;
    }

    @Override public void apply() {
        switch (this.mode) {
        case 0:{
                ListContainer list = source;
                TextDirection orientation;
                // Indices 0, 1 and 2 map to L2R, null and R2L, so null is the middle choice.
                switch (list.getSelectedIndex()) {
                case 0:
                    orientation = TextDirection.L2R;
                    break;
                case 1:
                    orientation = null;
                    break;
                case 2:
                    orientation = TextDirection.R2L;
                    break;
                // Any other index goes to Checks.unsupportedIndex and returns before the view or
                // the static field is touched.
                default:
                    Checks.unsupportedIndex(list.getSelectedIndex(), "Index not implemented: ");
                    return;
                }
                if (orientation != view.bidiInput) {
                    view.bidiInput = orientation;
                    view.save();
                }
                // Assigned even when the view did not change, so the static copy matches the
                // choice after every apply.
                DrawableFactory.bidiInput = orientation;
            }
            break;
        default:{

                ListContainer list = source;
                Boolean cursor;
                // Same order as above: 0 is TRUE, 1 is null and 2 is FALSE.
                switch (list.getSelectedIndex()) {
                case 0:
                    cursor = Boolean.TRUE;
                    break;
                case 1:
                    cursor = null;
                    break;
                case 2:
                    cursor = Boolean.FALSE;
                    break;
                default:
                    Checks.unsupportedIndex(list.getSelectedIndex(), "Index not implemented: ");
                    return;
                }
                if (cursor != view.bidiInputCursor) {
                    view.bidiInputCursor = cursor;
                    view.save();
                }
                GameUtils.bidiInputCursor = cursor;
            }
            break;
        }
    }
}
