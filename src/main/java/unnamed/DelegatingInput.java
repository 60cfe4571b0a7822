package unnamed;

/**
 * The "Push Key" prompt of the key remapping dialog: a panel on its own layer that takes the next
 * key pressed and hands it to the dialog as its mapped key, then closes. The adapter's target is
 * the remapping dialog (an AvatarPanel), as in ActionAdapter.setState, which opens this prompt.
 */
public final class DelegatingInput extends ScreenRenderer {
    public final ActionAdapter adapter;

    public DelegatingInput(final ActionAdapter adapter, final ScreenContext host) {
        super(host, null);
        this.adapter = adapter;
    }

    /** Only a key press counts; releases and keys before the panel is active are passed on. */
    @Override
    public boolean handleInput(final ActionRecorder recorder, final KeyCode keyCode, final boolean down) {
        if (!down || keyCode == null) {
            return super.handleInput(recorder, keyCode, down);
        }
        final AvatarPanel dialog = (AvatarPanel) this.adapter.target;
        dialog.mappedKey = keyCode;
        dialog.refresh();
        this.dismiss();
        return true;
    }
}
