package unnamed;

/**
 * Launcher of the admin picker screens, as PageLauncher and ScreenCommand launch theirs: it wraps
 * the screen that the theme registry built (wrapper kind 10, like the other launchers) and is
 * what the root window shows (UiApplication.show(DelegatingWrapper)). Kind 5 is the award picker
 * of the admin panel's "Awards..." button (SwitchCallback k29, after TaskCallback8 k1 has fetched
 * the award list; the picker's screen is AdjustAwardsDialog, "Adjust Awards").
 * resultHandler is the handler the opener hands over for when the picker is done (the request's
 * owner, ScreenActionTask k3's EventRouter k14).
 */
public final class PanelDialog extends DelegatingWrapper {
    /** Which picker screen the delegate is. */
    public final byte screenId;
    /** Handed over by the opener before the launcher is shown; may stay null. */
    public Object resultHandler;

    public PanelDialog(CoinsScreenBase screen, byte screenId) {
        super(screen, (byte) 10);
        this.screenId = screenId;
    }

    /** The picker screen this launcher holds, whatever its kind. */
    @Override
    public final CoinsScreenBase getScreen() {
        return (CoinsScreenBase) this.delegate;
    }
}
