/*
 * Runs one of two follow-ups when a completion fires, chosen by mode: mode 0 starts a data save
 * that carries a copying status label, and any other mode shows a text popup.
 */
package unnamed;

public final class CopyTask implements CompletionCallback {
    public final byte mode;
    public final byte[] data;

    public CopyTask(final byte[] data, final byte mode) {
        this.mode = mode;
        this.data = data;
    }

    @Override public final void onComplete() {
        switch (this.mode) {
            case 0:
                final StringBuilder bytes = new StringBuilder();
                // The status label is built from an empty builder and a trailing "...", so it
                // starts with no count in it.
                final TextLabel copying = Formatter.formatStatus(LogSettings.logger, "copying[i18n]: copying", bytes, "...", false);
                final PendingAction complete = new PendingAction(this, copying, (byte) 27);
                GameContext.getCurrent().saveData(complete);
                break;
            default:
                final ActionHandler6 confirm = new ActionHandler6(this, (byte) 19);
                final PlatformBase ctx = GameContext.getCurrent();
                // getClass() throws NullPointerException when there is no current context, which
                // stops before the popup is built.
                ctx.getClass();
                PopupScreen.showText(confirm, ctx.resolveFile(StorageRoot.STORE_HOME, "bin/"), "binary.unknown");
                break;
        }
    }
}
