package unnamed;

/**
 * Completes a request that a ResultDispatcher sent on: kind 4 the saving of a room (opcodes 3 and
 * 4 of the group service, dispatcher kind 23), every other kind the posting of a report to a
 * discussion (dispatcher default kind). Both hide the progress label the dispatcher holds.
 */
public final class ProfileCallback extends BaseTask {
    public final byte kind;
    public final ResultDispatcher target;

    public ProfileCallback(final ResultDispatcher target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same undo as the dispatcher's own failure path of that kind: the room editor gets its apply
     * button back so the user can retry.
     */
    @Override
    public final void fail(final Exception cause) {
        switch (this.kind) {
            case 4: {
                ((TextLabel) this.target.context).dismiss();
                GdxUtils.showError(cause, null);
                ((ScreenPanel) ((CommandHandler) this.target.target).target).icon.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                return;
            }
            default: {
                ((TextLabel) this.target.callback).dismiss();
                GdxUtils.showError(cause, null);
                return;
            }
        }
    }

    /** The saved room's editor closes; a posted report only ends its progress label. */
    @Override
    public final void finish() {
        switch (this.kind) {
            case 4: {
                ((TextLabel) this.target.context).dismiss();
                ((ScreenPanel) ((CommandHandler) this.target.target).target).icon.dismiss();
                return;
            }
            default: {
                ((TextLabel) this.target.callback).dismiss();
                return;
            }
        }
    }
}
