package unnamed;

/**
 * Listens to one of the two number fields of the time adjustment row (OptionsPanel; kind 0 the
 * first field, 1 the second): an edit highlights Apply, as the value shown is not applied yet,
 * and Enter in either field applies both, as pressing Apply does.
 */
public final class TextChangeListener implements StateListener {
    public final OptionsPanel owner;
    public final byte kind;

    public TextChangeListener(OptionsPanel owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
        if (!cycling && KeyCode.isEnter(key)) {
            Button apply = this.owner.applyButton;
            // A released press runs the button's action (BaseAction.setState).
            if (apply.action != null) {
                apply.action.setState(false, false);
            }
        }
    }

    @Override
    public final void onFinish() {
        this.owner.applyButton.setState(Enabled.ENABLED_HIGHLIGHTED);
    }
}
