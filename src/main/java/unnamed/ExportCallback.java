/*
 * Reports the end of an export to the UI element that started it: either a progress dialog or the
 * TextLabel held as source by an ImageWorkerTask. Each constructor sets one of progress and owner
 * and leaves the other null. finish and fail test progress first, so the mode byte matters only on
 * the owner path.
 */
package unnamed;

public final class ExportCallback extends LoadScreen {
    public final byte mode;
    public final ImageWorkerTask owner;
    public final ProgressDialog progress;

    /**
     * With this constructor progress is null, so owner and owner.source must be non-null and
     * source must be a TextLabel, or finish and fail throw.
     */
    public ExportCallback(ImageWorkerTask owner, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.progress = null;
    }

    /** Map-editor exports report through a progress dialog instead of an image worker's label. */
    public ExportCallback(ProgressDialog progress, byte mode) {
        super();
        this.mode = mode;
        this.owner = null;
        this.progress = progress;
    }

    // Only the default mode reports the finished RAW export
    @Override public final void finish() {
        // A dialog-backed callback ignores mode entirely.
        if (this.progress != null) {
            this.progress.dismiss();
            return;
        }
        byte mode = this.mode;
        switch (mode) {
            case 0:
                ((TextLabel) this.owner.source).dismiss();
                return;
            case 1:
                ((TextLabel) this.owner.source).dismiss();
                return;
            case 2:
                ((TextLabel) this.owner.source).dismiss();
                return;
            case 3:
                ((TextLabel) this.owner.source).dismiss();
                return;
            default: {
                ((TextLabel) this.owner.source).dismiss();
                // With no active session the label is still dismissed, but nothing is logged.
                NetworkComponentsProvider session = App.session;
                if (session != null) {
                    session.getLog().logMessage(Localizer.INSTANCE.translate("RAWExported[i18n]: RAW Exported"));
                }
                return;
            }
        }
    }

    @Override public final void fail(Exception e) {
        if (this.progress != null) {
            this.progress.dismiss();
            // Dialog-backed failures show the popup through GdxUtils; owner-backed ones use
            // Dialogs in every mode.
            GdxUtils.showThrowablePopup(e, null);
            return;
        }
        byte mode = this.mode;
        switch (mode) {
            case 0: {
                ((TextLabel) this.owner.source).dismiss();
                Dialogs.showThrowablePopup(e, null);
                return;
            }
            case 1: {
                ((TextLabel) this.owner.source).dismiss();
                Dialogs.showThrowablePopup(e, null);
                return;
            }
            case 2: {
                ((TextLabel) this.owner.source).dismiss();
                Dialogs.showThrowablePopup(e, null);
                return;
            }
            case 3: {
                ((TextLabel) this.owner.source).dismiss();
                Dialogs.showThrowablePopup(e, null);
                return;
            }
            default: {
                ((TextLabel) this.owner.source).dismiss();
                Dialogs.showThrowablePopup(e, null);
                return;
            }
        }
    }
}
