package unnamed;

/**
 * Listens to the clan name field for the create button it is given: typing a name highlights the
 * button, and Enter presses it as a click would.
 */
public final class ClanNameHandler implements StateListener {
    public final Button target;
    public final byte kind;

    public ClanNameHandler(Button target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
        if (!cycling && KeyCode.isEnter(key) && target.action != null && target.enabledState.isEnabled()) {
            target.action.setState(false, true);
        }
    }

    @Override
    public final void onFinish() {
        this.target.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
    }
}
