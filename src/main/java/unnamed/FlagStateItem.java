/*
 * A toggle button that tracks one bit of the editor's settings flags. It is disabled and untoggled
 * while the editor holds no items.
 */
package unnamed;

public final class FlagStateItem extends PressableButton {
    public final InterpolationPanel model;
    public final int index;

    public FlagStateItem(InterpolationPanel model, SceneContext context, int index) {
        super(context);
        this.model = model;
        this.index = index;

    }

    @Override
    public void onInput(Canvas canvas) {
        InterpolationPanel model = this.model;

        if(model.editor.getCount() < 1) {
            setEnabledState(Enabled.DISABLED);
            toggled = false;
        } else {
            setEnabledState(Enabled.ENABLED);

            final int index = this.index;
            int flag;
            // Index 0 maps to the highest bit: 0→8, 1→4, 2→2, 3→1.
            switch(index) {
                case 0:
                    flag = 8;
                    break;
                case 1:
                    flag = 4;
                    break;
                case 2:
                    flag = 2;
                    break;
                case 3:
                    flag = 1;
                    break;
                default:
                    // Any other index is reported through Log3 and returns early, leaving toggled
                    // unchanged.
                    Log3.throwMessage(Texts.joinInt(index, "Index not implemented: "));
                    return;
            }
            int mask = model.editor.getSettingsFlags().flags;
            // Toggled means the bit is clear. With flags 6 and index 1 (bit 4), 6&4 is 4, which
            // equals the flag, so toggled is false; with index 0 (bit 8), 6&8 is 0, so toggled is
            // true.
            toggled = flag != (mask & flag);
        }
    }
}
