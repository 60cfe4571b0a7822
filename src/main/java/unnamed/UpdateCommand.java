package unnamed;

/**
 * A command that carries an appearance update; its kind tells which command it is (TaskRunner2
 * kind 2 posts one of kind 13 through an UpdateCommandTask).
 */
public final class UpdateCommand {
    public final AppearanceUpdate update;
    public final byte kind;

    public UpdateCommand(AppearanceUpdate update, byte kind) {
        this.update = update;
        this.kind = kind;
    }

    /** Runs the command: applies its update. plainest. */
    public final void run() {
        this.update.apply();
    }
}
