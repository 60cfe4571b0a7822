/*
 * Close listener that turns a SelectBox's selected index into one GameSettings field chosen by
 * kind. It calls save only when the value differs from the stored one. Kind 0 also copies the
 * tooltip delay into AppContext, and kind 5 also saves the notification colour. Any kind above 5
 * sets the render mode.
 */
package unnamed;

public final class SettingsApplier2 implements CloseListener {

    public final byte kind;
    public final GameSettings settings;
    public final SelectBox control;

    public SettingsApplier2(SelectBox n, GameSettings settings, byte b1) {
        kind = b1;
        control = n;
        this.settings = settings;
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters in swapped
     * order.
     */
    public SettingsApplier2(GameSettings settings, SelectBox n, byte b1) {
        kind = b1;
        this.settings = settings;
        control = n;
    }

    @Override
    public final void onClose() {
        switch (kind) {
            case 0:
                int i = control.selectedIndex;
                int i1 = control.getItemCount() - 1;
                GameSettings settings = this.settings;

                // The last item stores Long.MAX_VALUE; any other index i stores i*100, so index 3
                // gives 300.
                if (i >= i1) {
                    long j = Long.MAX_VALUE;
                    if (j != settings.tooltipDelay) {
                        settings.tooltipDelay = j;
                        settings.save();
                    }
                } else {
                    long l = control.selectedIndex * 100L;
                    if (l != settings.tooltipDelay) {
                        settings.tooltipDelay = l;
                        settings.save();
                    }
                }

                // The global copy is updated even when nothing changed, so after a close it
                // matches the stored setting.
                AppContext.tooltipDelay = settings.tooltipDelay;
                break;

            case 1:
                // Index 0 gives 50, and each step adds 5: index 4 gives 70.
                int i0 = control.selectedIndex * 5 + 50;
                settings = this.settings;
                if (i0 != settings.scrollFactor) {
                    settings.scrollFactor = i0;
                    settings.save();
                }
                break;

            case 2:
                // Index 0 gives 25, and index 10 gives 35; case 3 maps the vertical speed the same
                // way.
                i1 = control.selectedIndex + 25;
                settings = this.settings;
                if (i1 != settings.scrollSpeedDx) {
                    settings.scrollSpeedDx = i1;
                    settings.save();
                }
                break;

            case 3:
                i1 = control.selectedIndex + 25;
                settings = this.settings;
                if (i1 != settings.scrollSpeedDy) {
                    settings.scrollSpeedDy = i1;
                    settings.save();
                }
                break;

            case 4:
                // The index must lie within MouseCaptureMode.VALUES, or an
                // ArrayIndexOutOfBoundsException is thrown.
                final MouseCaptureMode q = MouseCaptureMode.VALUES[control.selectedIndex];
                settings = this.settings;
                if (q != settings.mouseCapture) {
                    settings.mouseCapture = q;
                    settings.save();
                }
                break;

            case 5:
                int i4 = control.selectedIndex;
                int value;
                // An index past the end of the colour table stores 0.
                if (i4 < NotificationColors.VALUES.length) {
                    value = NotificationColors.VALUES[i4].value;
                } else {
                    value = 0;
                }

                settings = this.settings;
                if (settings.notifyCol != value) {
                    settings.notifyCol = value;
                    settings.save();
                }

                // Runs on every close of this kind, changed or not; a failure is logged and the
                // changed setting is kept.
                try {
                    NotificationColors.save(value);
                } catch (Exception e) {
                    AppHelpers.logError("Error saving daemon configuration.", e);
                }
                break;

            default:
                // Selection indexes ShowMode.VALUES directly; a null entry is reported before
                // assigning.
                ShowMode mode = ShowMode.VALUES[control.selectedIndex];
                settings = this.settings;
                if (mode != settings.renderCandy) {
                    if (mode == null) {
                        RenderMode.reportMissing();
                    }

                    // Entering the empty block waits until no other thread holds ShowMode.LOCK
                    // before the field is changed.
                    synchronized (ShowMode.LOCK) {
                    }

                    settings.renderCandy = mode;
                    settings.save();
                }
        }
    }

}
