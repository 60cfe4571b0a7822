/*
 * A button whose press state (NORM, ROLL, PUSH) follows pointer and touch events. A release inside
 * after a press selects this button in the owner's menu source and plays a sound. While locked,
 * presses never arm; instead a double tap stops the owner's lifecycle and plays the sound. prepare
 * rebuilds the layout root from the owner's tile map, and dispose puts the state back to NORM.
 */
package unnamed;

public final class PushButton extends ViewComponent {
    public CharSequence text;
    public Drawable font;
    public OffsetWrapper sound;
    public ActionMode state = ActionMode.NORM;
    public boolean locked = false;
    public final SourceWrapper2 owner;

    public PushButton(SourceWrapper2 owner, CharSequence text, Drawable font, OffsetWrapper sound) {
        // requireNonNull makes construction throw when the owner's source has no tile map.
        super(new CellLayout2(java.util.Objects.requireNonNull(owner.source.getTileMap())));
        this.owner = owner;
        this.text = text;
        this.font = font;
        this.sound = sound;
    }

    @Override
    public final CellLayout2 getLayoutRoot() {
        return (CellLayout2) this.layoutRoot;
    }

    @Override
    public final void prepare(ThemeFactory themeFactory) {
        TileMap tileMap = this.owner.source.getTileMap();
        // getClass throws on a null tile map before a new layout root is built from it.
        tileMap.getClass();
        replaceLayoutRoot(new CellLayout2(tileMap));
    }

    @Override
    public final boolean onPointerEvent(boolean primary, boolean secondary, int x, int y, GestureTracker gestureTracker) {
        // A disabled button drops back to NORM and returns false, so the event is left for others.
        if (this.enabledState != Enabled.DISABLED) {
            boolean hitTestSelf = hitTestSelf(x, y);
            ActionMode actionMode = this.state;
            if (hitTestSelf) {
                ActionMode pushed = ActionMode.PUSH;
                SourceWrapper2 owner = this.owner;
                if (actionMode != pushed) {
                    if (!this.locked) {
                        // Unlocked and not yet pushed: with neither button down the pointer is
                        // only hovering (ROLL), and any button down arms the press (PUSH).
                        if (!primary && !secondary) {
                            this.state = ActionMode.ROLL;
                            return true;
                        }
                        this.state = pushed;
                        return true;
                    }
                    // Locked: a tap count of 2 or more stops the owner's lifecycle, if it has one,
                    // and plays the sound; with both buttons down the event goes unhandled.
                    if (gestureTracker.getTapCount(false) >= 2) {
                        Lifecycle2 lifecycle = owner.source.lifecycle;
                        if (lifecycle != null) {
                            lifecycle.stop();
                            ((CellLayout2) this.layoutRoot).owner.soundPlayer.play();
                            return true;
                        }
                    } else if (primary && secondary) {
                        return false;
                    }
                } else if (!primary && !secondary) {
                    this.state = ActionMode.NORM;
                    if (!this.locked) {
                        MenuSource menu = owner.source;
                        menu.setSelected(menu.indexOf(this), true);
                        ((CellLayout2) this.layoutRoot).owner.soundPlayer.play();
                        return true;
                    }
                }
            } else if (actionMode == ActionMode.PUSH) {
                this.state = ActionMode.NORM;
                return false;
            }
            return true;
        }
        this.state = ActionMode.NORM;
        return false;
    }

    @Override
    public final boolean onKeyEvent(int pointer, boolean pressed, float pressure, int x, int y, GestureTracker gestureTracker) {
        if (this.enabledState != Enabled.DISABLED) {
            boolean hitTestSelf = hitTestSelf(x, y);
            ActionMode actionMode = this.state;
            if (hitTestSelf) {
                ActionMode pushed = ActionMode.PUSH;
                SourceWrapper2 owner = this.owner;
                if (actionMode != pushed) {
                    if (!this.locked) {
                        // The touch form of the same logic: a pointer count above zero stands for
                        // a press, and zero pointers for the release.
                        if (gestureTracker.pointerCount > 0) {
                            this.state = pushed;
                            return true;
                        }
                        this.state = ActionMode.NORM;
                        return true;
                    }
                    if (gestureTracker.getTapCount(false) >= 2) {
                        Lifecycle2 lifecycle = owner.source.lifecycle;
                        if (lifecycle != null) {
                            lifecycle.stop();
                            ((CellLayout2) this.layoutRoot).owner.soundPlayer.play();
                            return true;
                        }
                    } else if (pressed) {
                        return false;
                    }
                } else if (gestureTracker.pointerCount == 0) {
                    this.state = ActionMode.NORM;
                    if (!this.locked) {
                        MenuSource menu = owner.source;
                        menu.setSelected(menu.indexOf(this), true);
                        ((CellLayout2) this.layoutRoot).owner.soundPlayer.play();
                        return true;
                    }
                }
            } else if (actionMode == ActionMode.PUSH) {
                this.state = ActionMode.NORM;
                return false;
            }
            return true;
        }
        this.state = ActionMode.NORM;
        return false;
    }

    @Override
    public final void dispose() {
        // Disposal forgets any hover or press, so a reused button starts at NORM.
        this.state = ActionMode.NORM;
    }
}
