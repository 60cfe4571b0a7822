/*
 * A queued action bound to one ButtonBarPage whose execute drives the page's map selector
 * according to phase: 0 and 1 refresh it, 2 shows the next entry, 3 the previous one, and any
 * other value resets it.
 */
package unnamed;

public final class StateTask extends QueuedAction {
    public final byte phase;
    public final ButtonBarPage owner;

    public StateTask(ButtonBarPage o, byte ordinal) {
        phase = ordinal;
        owner = o;
    }

    @Override
    public final void execute() {
        switch (phase) {
            case 0 -> owner.mapSelector.refresh();
            case 1 -> owner.mapSelector.refresh();
            case 2 -> owner.mapSelector.showNext();
            case 3 -> owner.mapSelector.showPrevious();
            default -> owner.mapSelector.reset();
        }
    }
}
