/*
 * Text push button whose look moves among NORM, ROLL and PUSH in response to keys, mouse and
 * touch. An activation key, while the button is focused and enabled, sets PUSH on key down and
 * NORM on key up. The mouse sets PUSH while a button is held over it and ROLL while it hovers, and
 * release or exit returns it to NORM. Touch uses the pointer count in place of button flags.
 * Whenever the state is not NORM, setRenderer registers the widget as the root's pending listener.
 */
package unnamed;

public final class PushButtonWidget extends ViewComponent implements Renderable2 {
    public ActionMode state;
    public CharSequence text;

    public PushButtonWidget(ScrollingLabel scrollingLabel, CharSequence text) {
        super(scrollingLabel);
        this.state = ScrollingState.NORM;
        // A null text leaves the field null, so getText returns null.
        if(text != null) {
            this.text = text;
        }
    }

    @Override
    public final void attach(NestedScreen entityHolder) {
        super.setRenderer(entityHolder);
    }

    @Override
    public final void onPointerExit() {
        // Leaving always resets to NORM, even in the middle of a press; this is the only handler
        // that clears ROLL when the pointer is outside.
        this.state = ScrollingState.NORM;
    }

    @Override
    public final boolean onKeyEvent(ActionRecorder input, KeyCode key, boolean keyDown) {
        // Returns true only for activation keys the button handled, so other keys and a disabled
        // or unfocused button pass through.
        if(this.focused && this.enabledState.isEnabled() && KeyCode.isActivation(key)) {
            if(keyDown) {
                this.state = ScrollingState.PUSH;
            }
            else {
                this.state = ScrollingState.NORM;
            }
            return true;
        }
        return false;
    }

    @Override
    public final IntPairPredicate getViewModel() {
        // Assumes the model is a ScrollingLabel; any other model throws ClassCastException.
        return (ScrollingLabel)this.model;
    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }

    @Override
    public final void setRenderer(DrawSurface surface) {
        // The surface is ignored. In NORM the root's pending listener is left as it is, and with
        // no root nothing is registered.
        if(this.state != ScrollingState.NORM) {
            CompositeWidget compositeWidget = this.getRoot();
            if(compositeWidget != null) {
                compositeWidget.pendingListener = this;
            }
        }
    }

    @Override
    public final void applyTheme(ThemeFactory theme) {
        this.setViewModel(theme.newMarginLayer());
    }

    @Override
    public final boolean onDragEvent(boolean mouseLeftDown, boolean mouseRightDown, int mouseX, int mouseY, GestureTracker pointerEvent) {
        // Inside the bounds and not pushed, a held button gives PUSH and no button gives ROLL;
        // while pushed, only a full release returns to NORM. Outside, a release ends PUSH, a
        // button still held keeps PUSH, and ROLL stays until onPointerExit. A disabled button is
        // forced to NORM and returns false.
        if(this.enabledState != Enabled.DISABLED) {
            if(this.hitTestSelf(mouseX, mouseY)) {
                ActionMode currentState = this.state;
                ActionMode pushState = ActionMode.PUSH;
                if(currentState != pushState) {
                    if(mouseLeftDown || mouseRightDown) {
                        this.state = pushState;
                    }
                    else {
                        this.state = ScrollingState.ROLL;
                    }
                }
                else if(!mouseLeftDown && !mouseRightDown) {
                    this.state = ScrollingState.NORM;
                }
            }
            else if(!mouseLeftDown && !mouseRightDown && this.state == ScrollingState.PUSH) {
                this.state = ScrollingState.NORM;
            }
            return true;
        }
        this.state = ScrollingState.NORM;
        return false;
    }

    @Override
    public final boolean onScroll(int compositeModifiers, boolean touchDown, float touchX, int touchY, int structureChange, GestureTracker pointerEvent) {
        if(this.enabledState != Enabled.DISABLED) {
            // touchY and structureChange serve as the x and y for the hit test.
            if(this.hitTestSelf(touchY, structureChange)) {
                ActionMode currentState = this.state;
                ActionMode pushState = ActionMode.PUSH;
                if(currentState != pushState) {
                    // Touch has no hover, so an untouched button inside its bounds goes to NORM
                    // rather than ROLL.
                    if(pointerEvent.pointerCount > 0) {
                        this.state = pushState;
                    }
                    else {
                        this.state = ScrollingState.NORM;
                    }
                }
                else if(pointerEvent.pointerCount == 0) {
                    this.state = ScrollingState.NORM;
                }
            }
            else if(pointerEvent.pointerCount == 0 && this.state == ScrollingState.PUSH) {
                this.state = ScrollingState.NORM;
            }
            return true;
        }
        this.state = ScrollingState.NORM;
        return false;
    }

    public PushButtonWidget(CharSequence text) {
        // Takes the theme's margin layer as its model.
        this(AppContext.theme.newMarginLayer(), text);
    }
}
