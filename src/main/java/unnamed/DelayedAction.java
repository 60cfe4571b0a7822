package unnamed;

public final class DelayedAction extends DrawableFactory implements StateListener {
    public final byte phase;
    public final ObjectPropertiesPanel owner;

    /**
     * The phase is kept, but every phase ends up calling the same selection update.
     */
    public DelayedAction(ObjectPropertiesPanel o, byte ordinal) {
        phase = ordinal;
        owner = o;
    }

    @Override
    public final void perform() {
        // All branches, the default included, call update, so the phase has no effect.
        switch (phase) {
            case 0 -> owner.selection.update();
            case 1 -> owner.selection.update();
            default -> owner.selection.update();
        }
    }

    /** An edit of the name, description or link field (each typed key ends in onFinish) runs it. */
    @Override
    public final void onFinish() {
        perform();
    }

    /** Keys need no step of their own: each edit they make arrives through onFinish. */
    @Override
    public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
    }
}
