/*
 * Tracks pointer drags and scroll gestures over one selectable entry of a TreeNodeList, moving
 * dragMode between NORM, ROLL and PUSH. When an event arrives inside the entry while it is in PUSH
 * and that event ends the press, the entry is selected in the list's owner, the click sound plays
 * and the owner's listener is notified. The press ends on a drag event that is neither first nor
 * last, or on a scroll event with no pointers left. onDragEvent and onScroll run the same state
 * machine, and the renderer is rebuilt from the owner's PopupStyles whenever parameters are
 * applied.
 */
package unnamed;

public final class ButtonDragTracker extends ViewComponent {
    public final CharSequence label;
    /**
     * When true, a pointer entering the entry leaves dragMode unchanged and the event is refused,
     * and a press ending from PUSH resets the state without selecting.
     */
    public boolean blocked;
    public final TreeNodeList owner;
    /**
     * Starts and resets to NORM; PUSH marks a press that may end in selection, ROLL a pointer
     * moving over the entry mid-drag, which never selects by itself.
     */
    public TransitionMode dragMode;
    public byte phase;

    public ButtonDragTracker(
        final TreeNodeList owner,
        final CharSequence label) {
        // The renderer is built from the style held as the owner list's owner's layoutRoot, the
        // same source applyParams reads later.
        super(new ToggleBoxRenderer((PopupStyles) owner.owner.layoutRoot));
        this.dragMode = TransitionMode.NORM;
        this.blocked = false;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onDetach() {
        // Detaching drops any PUSH, so no selection can complete from a press begun before.
        this.dragMode = TransitionMode.NORM;
    }

    @Override
    public final IntPairPredicate getLayoutRoot() {
        return (ToggleBoxRenderer) this.layoutRoot;
    }

    @Override
    public final void applyParams(final ThemeFactory context) {
        // The context argument is not used; the style is read fresh from the owner chain.
        final PopupStyles style = (PopupStyles) this.owner.owner.layoutRoot;
        this.replaceLayoutRoot(new ToggleBoxRenderer(style));
    }

    @Override
    public final boolean onDragEvent(boolean isFirst, final boolean isLast, final int x, final int y,
                                     final GestureTracker touchMap) {
        if (this.enabledState == Enabled.DISABLED) {
            this.dragMode = TransitionMode.NORM;
            return false;
        }
        final boolean curCoin = this.hitTestSelf(x, y);
        final TransitionMode oldMode = this.dragMode;
        // Example: a first event inside sets PUSH and returns true; a following middle event
        // inside resets to NORM and selects; if the pointer instead moves outside, PUSH drops to
        // NORM and false is returned. A first or last event inside while already in PUSH keeps
        // PUSH.
        if (curCoin) {
            if (oldMode != TransitionMode.PUSH) {
                if (this.blocked) {
                    return false;
                }
                if (isFirst || isLast) {
                    this.dragMode = TransitionMode.PUSH;
                } else {
                    this.dragMode = TransitionMode.ROLL;
                }
            } else if (!isFirst && !isLast) {
                // released over the button: select it
                this.dragMode = TransitionMode.NORM;
                if (!this.blocked) {
                    final TreeNodeList node = this.owner;
                    // The selection index is this tracker's position within its owning
                    // TreeNodeList.
                    final int index = node.indexOf(this);
                    node.owner.select(index);
                    final ToggleBoxRenderer uiSounds = (ToggleBoxRenderer) this.layoutRoot;
                    uiSounds.owner.clickSound.play();
                    final ChangeCallback listener = node.owner.listener;
                    if (listener != null) {
                        listener.onChange();
                    }
                }
            }
        } else if (oldMode == TransitionMode.PUSH) {
            this.dragMode = TransitionMode.NORM;
            return false;
        }
        return true;
    }

    @Override
    public final boolean onScroll(final int code, final boolean isError, final float value, final int x, final int y,
                                  final GestureTracker gesture) {
        if (this.enabledState == Enabled.DISABLED) {
            this.dragMode = TransitionMode.NORM;
            return false;
        }
        final boolean curCoin = this.hitTestSelf(x, y);
        final TransitionMode oldMode = this.dragMode;
        if (curCoin) {
            if (oldMode != TransitionMode.PUSH) {
                if (this.blocked) {
                    return false;
                }
                // Any pointer still down turns the entry to PUSH; with none left, entering it only
                // clears the state.
                if (gesture.pointerCount > 0) {
                    this.dragMode = TransitionMode.PUSH;
                } else {
                    this.dragMode = TransitionMode.NORM;
                }
            } else if (gesture.pointerCount == 0) {
                // last pointer lifted over the button: select it
                this.dragMode = TransitionMode.NORM;
                if (!this.blocked) {
                    final TreeNodeList node = this.owner;
                    final int index = node.indexOf(this);
                    node.owner.select(index);
                    final ToggleBoxRenderer uiSounds = (ToggleBoxRenderer) this.layoutRoot;
                    uiSounds.owner.clickSound.play();
                    final ChangeCallback listener = node.owner.listener;
                    if (listener != null) {
                        listener.onChange();
                    }
                }
            }
        } else if (oldMode == TransitionMode.PUSH) {
            this.dragMode = TransitionMode.NORM;
            return false;
        }
        return true;
    }
}
