/*
 * A push button that moves between NORM, ROLL and PUSH as drag and scroll events arrive. A press
 * over the button enters PUSH. The releasing event over it plays the click sound, dispatches the
 * host's selection for this button to the owner's model when one exists, and notifies the owner.
 * Moving off while pushed returns to NORM and reports the event unhandled. A disabled button
 * always resets to NORM and declines the event.
 */
package unnamed;

public final class PushButtonControl extends ViewComponent {

    public final VerticalPanel host;
    public final String label;
    public final MarginWrapper callback;
    public ScrollMode state;

    public PushButtonControl(VerticalPanel host, String label, MarginWrapper callback) {
        // The layout root is built from the owner's style config, reached through host.host.owner.
        // applyParams rebuilds it the same way when a theme is applied.
        super(new AlignedLayout2(host.host.owner.getStyleConfig()));
        this.state = ScrollMode.NORM;
        this.host = host;
        this.label = label;
        this.callback = callback;
    }

    @Override
    public final void onDetach() {
        // Detaching clears any hover or press, so a button that is attached again starts in NORM.
        this.state = ScrollMode.NORM;
    }

    @Override
    public final IntPairPredicate getLayoutRoot() {
        return (AlignedLayout2) this.layoutRoot;
    }

    @Override
    public final void applyParams(ThemeFactory params) {
        StyledTextConfig style = this.host.host.owner.getStyleConfig();
        // getClass() throws a NullPointerException for a missing style config before any layout is
        // built from it.
        style.getClass();
        this.replaceLayoutRoot(new AlignedLayout2(style));
    }

    @Override
    public final boolean onDragEvent(boolean start, boolean end, int x, int y, GestureTracker pointers) {
        if (this.enabledState == Enabled.DISABLED) {
            this.state = ScrollMode.NORM;
            return false;
        }
        boolean isHit = this.hitTestSelf(x, y);
        ScrollMode state = this.state;
        if (isHit) {
            if (state != ScrollMode.PUSH) {
                // An event with neither flag set only marks ROLL while not pushed. A start or end
                // event over the button enters PUSH.
                if (!start && !end) {
                    this.state = ScrollMode.ROLL;
                } else {
                    this.state = ScrollMode.PUSH;
                }
            } else if (!start && !end) {
                this.state = ScrollMode.NORM;
                AlignedLayout2 root = (AlignedLayout2) this.layoutRoot;
                root.layout.clickSound.play();
                VerticalPanel host = this.host;
                GameUtils pl = host.host.owner.model;
                if (null != pl)
                    pl.dispatch(host.buildSelection(this));
                host.host.owner.notifyChanged();
            }
        } else if (state == ScrollMode.PUSH) {
            this.state = ScrollMode.NORM;
            return false;
        }
        return true;
    }

    @Override
    public final boolean onScroll(int horizontal, boolean vertical, float amount, int x, int y, GestureTracker pointers) {
        if (this.enabledState == Enabled.DISABLED) {
            this.state = ScrollMode.NORM;
            return false;
        }
        boolean isHit = this.hitTestSelf(x, y);
        ScrollMode state = this.state;
        if (isHit) {
            if (state != ScrollMode.PUSH) {
                // Scroll events use the pointer count instead of the flags. Pointers down over the
                // button press it; with none down it stays NORM.
                if (pointers.pointerCount > 0) {
                    this.state = ScrollMode.PUSH;
                } else {
                    this.state = ScrollMode.NORM;
                }
            } else if (pointers.pointerCount == 0) {
                this.state = ScrollMode.NORM;
                AlignedLayout2 root = (AlignedLayout2) this.layoutRoot;
                root.layout.clickSound.play();
                VerticalPanel host = this.host;
                GameUtils pl = host.host.owner.model;
                if (null != pl)
                    pl.dispatch(host.buildSelection(this));
                host.host.owner.notifyChanged();
            }
        } else if (state == ScrollMode.PUSH) {
            this.state = ScrollMode.NORM;
            return false;
        }
        return true;
    }
}
