/*
 * Completion callback that, once fired, either posts a localized copying status message to the
 * client session or shows a text popup for an image file in the screenshot directory, depending on
 * the mode byte.
 */
package unnamed;

public final class CopyAction implements CompletionCallback {
    public final byte mode;
    public final Drawable source;

    public CopyAction(Drawable source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            // Mode 0 builds the status message and queues it on the shared client session as a
            // pending action tagged 26.
            case 0: {
                StatusMessage message = Formatter.format(Localizer.logger, "copying[i18n]: copying", new StringBuilder(), "...", false);
                PendingAction action = new PendingAction(this, message, (byte) 26);
                ClientSession.getInstance().post(action);
                return;
            }
            // Any other mode opens a popup for image.png under the screenshot directory.
            default: {
                ActionHandler6 handler = new ActionHandler6(this, (byte) 16);
                PopupScreen.showText(handler, LayoutBase.getScreenshotDir(), "image.png");
                return;
            }
        }
    }
}
