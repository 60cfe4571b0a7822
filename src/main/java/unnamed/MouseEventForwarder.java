/*
 * Relays viewport pointer events to an InputScreen. Positions are shifted by the screen's top
 * offset, the screen's inputListener hears the move or button event first, and handlePointer then
 * gets the same position with the first two pressed flags of the shared MouseInput. onClear resets
 * the listener before the screen.
 */
package unnamed;

public final class MouseEventForwarder implements ViewportListener
{
    public final InputScreen screen;
    public final MouseInput inputState;
    
    public MouseEventForwarder(final InputScreen screen, final MouseInput inputState) {
        super();
        this.screen = screen;
        this.inputState = inputState;
    }
    
    @Override
    public final void onClear() {
        final InputScreen screen = this.screen;
        screen.inputListener.onReset();
        screen.onReset();
    }
    
    @Override
    public final void onResize(final int x, final int y) {
        final InputScreen screen = this.screen;
        // Example: y 120 with a top offset of 40 reaches the listener as 80.
        screen.inputListener.onMove(x, y - screen.getTopOffset());
        final boolean[] pressed = this.inputState.pressed;
        final Side2[] sides = Side2.VALUES;
        screen.handlePointer(pressed[0], pressed[1], x, y - screen.getTopOffset(), screen.inputListener);
    }
    
    @Override
    public final void onRectChanged(final int x, final int y, final int button, final boolean down) {
        final InputScreen screen = this.screen;
        screen.inputListener.onButton(x, y - screen.getTopOffset(), button, down);
        final boolean[] pressed = this.inputState.pressed;
        final Side2[] sides = Side2.VALUES;
        screen.handlePointer(pressed[0], pressed[1], x, y - screen.getTopOffset(), screen.inputListener);
    }
    
    @Override
    public final void onScale(final float amount) {
        final InputScreen screen = this.screen;
        // getClass() only makes a null inputListener fail here with NullPointerException before
        // handleScroll runs.
        screen.inputListener.getClass();
        screen.handleScroll(amount);
    }
}
