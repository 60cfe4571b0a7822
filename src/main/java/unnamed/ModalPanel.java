package unnamed;

/**
 * Modal overlay that ignores all input until open() sets active; content is shown through a
 * crossfading container.
 */
public abstract class ModalPanel extends CompositeWidget {
    public CompositeWidget owner;
    public int originX;
    public int originY;
    public boolean active;
    public boolean pending;
    /**
     * Set once the panel has closed and its content has faded out: the window's update then
     * drops it from the stack.
     */
    public boolean closing;
    public final CrossfadeContainer content2;
    /**
     * The bundle service and the message box that a message panel is handed before it opens
     * (MultiActionCallback kind 16).
     */
    public BundleService service;
    public GameMessageBox message;
    /** The key the theme creates the bundle message panel by (MultiActionCallback kind 16). */
    public static final MessagePanelKey TYPE = new MessagePanelKey("message");

    public ModalPanel(ScreenContext context) {
        super(context);
        this.active = false;
        // Stays true until the first open().
        this.pending = true;
        this.content2 = new CrossfadeContainer(new ByteStateHandler(((byte) 1)));
        AbstractEffect currentEffect = context.getHideEffect();
        AbstractEffect defaultPanelTiming = this.getScreenContext().getShowEffect();
        this.content2.hideTiming = currentEffect;
        this.content2.showTiming = defaultPanelTiming;
        this.content2.callback = new ActionRecorder(this, ((byte) 17));
        FixedLayout fixedLayout = new FixedLayout(((byte) 1));
        LayoutPanel layoutPanel = new FixedLayoutPanel(fixedLayout);
        layoutPanel.setChild(this.content2);
        super.setContent(layoutPanel);
    }

    @Override
    public void update(Canvas canvas) {
        // Centers the content on the origin point.
        int offsetX = this.originX - this.width / 2;
        int offsetY = this.originY - this.height / 2;
        this.content2.offsetX = offsetX;
        this.content2.offsetY = offsetY;
        this.onUpdate(canvas);
    }

    /**
     * The player's choice in the window is done (the tutorial window's tutorial and Ignore
     * Tutorial buttons, ActionTask4): the window closes.
     */
    public void update() {
        this.close();
    }

    /** The frame's update of the panel's tree, which subclasses extend. */
    public void onUpdate(Canvas canvas) {
        super.update(canvas);
    }

    @Override
    public final CompositeWidget getRoot() {
        // Returns null while no owner is attached.
        CompositeWidget owner = this.owner;
        if (owner != null) {
            return owner.getRoot();
        }

        return null;
    }

    @Override
    public boolean dispatchKeyChar(ActionRecorder recorder, char character) {
        if (!this.active) {
            return false;
        }

        return super.dispatchKeyChar(recorder, character);
    }

    @Override
    public boolean onKeyEvent(ActionRecorder recorder, KeyCode keyCode, boolean pressed) {
        if (!this.active) {
            return false;
        }

        return super.onKeyEvent(recorder, keyCode, pressed);
    }

    @Override
    public final void handleMouse(boolean first, boolean second, int x, int y, GestureTracker tracker) {
        if (!this.active) {
            return;
        }

        super.handleMouse(first, second, x, y, tracker);
    }

    @Override
    public void handleWheel(int amount, boolean flag, float delta, int x, int y, GestureTracker tracker) {
        if (!this.active) {
            return;
        }

        super.handleWheel(amount, flag, delta, x, y, tracker);
    }

    @Override
    public final void zoomBy(float factor) {
        if (!this.active) {
            return;
        }

        super.zoomBy(factor);
    }

    /**
     * Deactivates first so no input reaches the panel while focus and hover are cleared.
     */
    public final void close() {
        this.active = false;
        Content focused = this.focused;
        if (focused != null) {
            this.releaseFocus(focused);
        }

        this.clearHover();
        this.onFocusChanged(false);
        this.onDismiss();
        this.content2.resetToBase();
        // With nothing to fade out, no transition ends to report it: the panel is closed at once.
        if (this.content2.pending == null) {
            this.closing = true;
        }
    }

    /** Shows the panel in the window, centred on (x, y): the window pushes and opens it, or moves it there. */
    public void showAt(CompositeWidget window, int x, int y) {
        window.drawAt(this, x, y);
    }

    public void open() {
        // Marks the whole tree dirty so the new content is redrawn.
        this.setDirtyRecursive(true);
        this.active = true;
        this.pending = false;
        this.closing = false;
        Content content = this.createContent();
        this.content2.showChild(content);
        this.onFocusChanged(true);
        this.onAttach();
    }

    // The panel's own steps of open and close, which panels that follow them extend: it takes
    // (true) or loses (false) the input, it is shown, and it is dismissed.

    public void onFocusChanged(boolean focused) {
    }

    public void onAttach() {
    }

    public void onDismiss() {
    }

    public void onOpened() {
    }

    /** Lets input reach the panel (true) or holds it back (false), as open and close do. */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The incoming content has faded in (content2.callback); when the outgoing one has faded out
     * instead, the callback sets closing.
     */
    public void accept() {
        this.onOpened();
    }

    public ScreenContext getScreenContext() {
        return (ScreenContext) this.host;
    }

    public abstract Content createContent();
}
