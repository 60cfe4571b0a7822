package unnamed;

/**
 * The answer to a message dialog (DialogAction hands the pressed button to setLevel, a cancelled
 * dialog to reset). Kind 1 is the unsaved-changes question of GameUtil.confirmUnsaved: its first
 * button, "Continue", lets the job go on; "Cancel" or a cancelled dialog leave it stopped.
 */
public final class Task1 implements Resettable {
    public final Object target;
    public final byte kind;

    public Task1(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void setLevel(int button) {
        switch (this.kind) {
            case 1:
                if (button == 0) {
                    ((JobBase) this.target).proceed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void reset() {
        // A cancelled dialog counts as "Cancel": the job is not continued.
    }
}
