/*
 * A step button bound to an owner's pager that tracks press state and advances the pager when a
 * press is released over it. The pointer handlers move state between NORM, PUSH and ROLL, and only
 * a PUSH released inside calls playRollSound. That method adds a mapped step to the pager value,
 * plays a sound, refreshes the owner's enabled states and runs the pager listener if one is set.
 * Detaching resets state to NORM.
 */
package unnamed;

public final class RollController extends ViewComponent {
    public final PageNavigatorPanel owner;
    public MoveMode state = MoveMode.NORM;
    public final boolean flag;
    public final String label;
    public final int index;
    public byte mode;

    @Override
    public final void onDetach() {
        this.state = MoveMode.NORM;
    }

    @Override
    public final IntPairPredicate getLayoutRoot() {
        return (BoxRenderer) this.layoutRoot;
    }

    public final void playRollSound() {
        PageNavigatorPanel arrow = this.owner;
        BoxLayoutView spinner = arrow.pager;
        BoxLayoutView spinner2 = arrow.pager;
        // mapIndex turns index into a step; fast mode and turbo mode each multiply it by 10, so a
        // step of 5 becomes 500 with both on.
        int step = spinner.mapIndex(this.index);
        if (ActionHandler.current().settings.isFastMode()) {
            step *= 10;
        }
        if (ActionHandler.current().settings.isTurbo()) {
            step *= 10;
        }
        spinner2.setStep(spinner2.value + step);
        ((BoxRenderer) this.layoutRoot).owner.fontMetrics.play();
        arrow.updateEnabledStates();
        Task3 onChanged = spinner2.listener;
        if (onChanged != null) {
            onChanged.execute2();
        }
    }

    @Override
    public final void bindLayout(ThemeFactory parent) {
        ChartLayout pager = (ChartLayout) this.owner.pager.layoutRoot;
        pager.getClass();
        replaceLayoutRoot(new BoxRenderer(pager));
    }

    @Override
    public final boolean onDragEvent(boolean start, boolean current, int x, int y, GestureTracker pointers) {
        if (this.enabledState == Enabled.DISABLED) {
            this.state = MoveMode.NORM;
            return false;
        }
        boolean result = hitTestSelf(x, y);
        MoveMode next = this.state;
        // Inside the button, a press moves to PUSH, hovering with nothing pressed moves to ROLL,
        // and releasing a PUSH fires the step. Leaving the button during a PUSH cancels it without
        // stepping and reports the event as unhandled.
        if (result) {
            if (next != MoveMode.PUSH) {
                if (start || current) {
                    this.state = MoveMode.PUSH;
                } else {
                    this.state = MoveMode.ROLL;
                }
            } else if (!start && !current) {
                this.state = MoveMode.NORM;
                playRollSound();
            }
        } else if (next == MoveMode.PUSH) {
            this.state = MoveMode.NORM;
            return false;
        }
        return true;
    }

    @Override
    public final boolean onScroll(int amount, boolean negative, float speed, int x, int y, GestureTracker pointers) {
        if (this.enabledState == Enabled.DISABLED) {
            this.state = MoveMode.NORM;
            return false;
        }
        boolean start = hitTestSelf(x, y);
        MoveMode next = this.state;
        // Same rules as onDragEvent, except that pointerCount decides press versus release, and
        // hovering with no pointers leaves the state at NORM rather than ROLL.
        if (start) {
            if (next != MoveMode.PUSH) {
                if (pointers.pointerCount > 0) {
                    this.state = MoveMode.PUSH;
                } else {
                    this.state = MoveMode.NORM;
                }
            } else if (pointers.pointerCount == 0) {
                this.state = MoveMode.NORM;
                playRollSound();
            }
        } else if (next == MoveMode.PUSH) {
            this.state = MoveMode.NORM;
            return false;
        }
        return true;
    }

    public RollController(PageNavigatorPanel owner, boolean isForward, int stepIndex, String label) {
        super(new BoxRenderer((ChartLayout) owner.pager.layoutRoot));
        this.owner = owner;
        this.flag = isForward;
        this.index = stepIndex;
        this.label = label;
    }
}
