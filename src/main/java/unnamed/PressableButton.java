/*
 * Turns key, drag and scroll input into a press-state machine over NORM, ROLL and PUSH, and
 * activates on release. Activation is the same in each handler: state returns to NORM, toggled
 * flips, the layout root's background plays, and listener, when set, gets activate(). A point
 * outside the button drops any state to NORM, cancelling a pending press, and a disabled button
 * resets to NORM and refuses input. pressState persists between events and is reset by onDetach.
 */
package unnamed;

public class PressableButton extends ViewComponent implements TextLayout2 {


    public boolean toggled;
    public AppContext listener;
    public ScrollMode2 pressState;


    /**
     * Builds its scene from a box made with DEFAULT_THEME for both arguments.
     */
    public PressableButton() {
        this(BrushFactory.createBox(AppContext.DEFAULT_THEME, AppContext.DEFAULT_THEME));
    }

    public PressableButton(SceneContext layer) {
        super(layer);
        this.pressState = ScrollMode2.NORM;
        this.toggled = false;
    }

    @Override
    public final void onDetach() {
        pressState = ScrollMode2.NORM;
    }


    @Override
    public final boolean canFocus() {
        return enabledState != Enabled.DISABLED;
    }


    @Override
    public final boolean onKeyEvent(ActionRecorder action, KeyCode kcode, boolean pressed) {
        if (!focused) {
            return false;
        }

        if (!enabledState.isEnabled()) {
            return false;
        }

        if (!KeyCode.isConfirm(kcode)) { // confirm key
            return false;
        }

        // Pressing the confirm key sets PUSH; releasing it activates whatever the prior state, so
        // a release alone counts as a click.
        if (!pressed) {
            pressState = ScrollMode2.NORM;
            toggled = !toggled;
            ((SceneContext) layoutRoot).background.play();

            AppContext listener = this.listener;
            if (listener != null) {
                listener.activate();
            }
        } else {
            pressState = ScrollMode2.PUSH;
        }

        return true;
    }



    @Override
    public final IntPairPredicate getLayoutRoot() {
        return (SceneContext) layoutRoot;
    }

    /**
     * Replaces the layout root with a new SceneContext built from the given factory; getLayoutRoot
     * and activation cast the root back to SceneContext.
     */
    @Override
    public final void applyParams(ThemeFactory cb) {
        replaceLayoutRoot(new SceneContext(cb));
    }



    @Override
    public final boolean onDragEvent(boolean start, boolean stop, int x, int y, GestureTracker tracker) {
        if (enabledState == Enabled.DISABLED) {
            pressState = ScrollMode2.NORM;

            return false;
        }

        boolean containsPoint = hitTestSelf(x, y);

        // Outside PUSH, a start or stop event inside presses the button and any other event inside
        // hovers as ROLL; while in PUSH, an event inside that is neither start nor stop completes
        // the click.
        if (pressState != ScrollMode2.PUSH) {
            if (!containsPoint) {
                if (pressState != ScrollMode2.NORM) {
                    pressState = ScrollMode2.NORM;
                }
            } else {
                // Combo (NORM | ROLL) := PUSH on drag(pressed) otherwise ROLL
                if (start || stop) {
                    pressState = ScrollMode2.PUSH;
                } else {
                    pressState = ScrollMode2.ROLL;
                }
            }
        } else if (!containsPoint) {
            if (pressState != ScrollMode2.NORM) {
                pressState = ScrollMode2.NORM;
            }
        } else if (!start && !stop) {
            pressState = ScrollMode2.NORM;
            toggled = !toggled;
            ((SceneContext) layoutRoot).background.play();

            AppContext listener = this.listener;
            if (listener != null) {
                listener.activate();
            }
        }

        // Any event on an enabled button is reported as handled, even when the state does not
        // change.
        return true;
    }

    @Override
    public final boolean onScroll(int pointer, boolean stop, float distance, int x, int y, GestureTracker tracker) {
        if (enabledState == Enabled.DISABLED) {
            pressState = ScrollMode2.NORM;

            return false;
        }

        boolean containsPoint = hitTestSelf(x, y);

        // Here the pointer count decides: inside with at least one pointer down presses, and when
        // the count drops to 0 while still inside in PUSH the button activates; inside with no
        // pointer and not pressed falls back to NORM.
        if (pressState != ScrollMode2.PUSH) {
            if (!containsPoint) {
                if (pressState != ScrollMode2.NORM) {
                    pressState = ScrollMode2.NORM;
                }
            } else if (tracker.pointerCount > 0) {
                pressState = ScrollMode2.PUSH;
            } else {
                pressState = ScrollMode2.NORM;
            }
        } else if (!containsPoint) {
            if (pressState != ScrollMode2.NORM) {
                pressState = ScrollMode2.NORM;
            }
        } else if (tracker.pointerCount == 0) {
            pressState = ScrollMode2.NORM;
            toggled = !toggled;
            ((SceneContext) layoutRoot).background.play();

            AppContext listener = this.listener;
            if (listener != null) {
                listener.activate();
            }
        }

        return true;
    }
}
