package unnamed;

/**
 * A view whose only drawn content is one option button. setActive toggles that button and the
 * mouse cursor together.
 */
public final class ToggleableView extends CoinsScreenBase {
    public ActionDispatcher5 model;
    public Listener listener;
    public Dialog button;
    /** The panel that is refreshed once the toggle is deactivated after its request (TaskCallback5 kind 1). */
    public Refreshable panel;

    public static final StageFactory2 FACTORY = new StageFactory2((byte) 26);
    /** The same key, under the name the screen factory's type lookup reads. */
    public static final StageFactory2 factory = FACTORY;

    @Override
    public final void render(TextLayout2 textLayout, int x, int y) {
        textLayout.draw(this.button);
    }

    /**
     * Activating the view disables the button and pushes a cursor. Deactivating it re-enables the
     * button and pops the same handle. Calls must therefore alternate, or the cursor stack goes
     * out of balance.
     */
    public final void setActive(boolean active) {
        MouseInput mouse = AppContext.getMouseInput();
        CompositeWidget button = this.button;

        if (active) {
            button.enable(Enabled.DISABLED);
            // There may be no mouse input, in which case only the button state changes.
            if (mouse != null) {
                BitmapFont2 font = ThemeFactory.linearTransition;
                Position handle = AppContext.theme.centerView();
                mouse.pushCursor2(handle);
            }
        } else {
            button.enable(Enabled.ENABLED);
            if (mouse != null) {
                BitmapFont2 font = ThemeFactory.linearTransition;
                Position handle = AppContext.theme.centerView();
                mouse.popCursor(handle);
            }
        }
    }

    public ToggleableView(Object owner, byte kind) {
        super(owner, kind);
    }
}
