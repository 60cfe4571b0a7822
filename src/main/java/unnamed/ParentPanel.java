package unnamed;

public abstract class ParentPanel extends AbstractRenderPanel {
    public final NoOpTextView button;
    public Refreshable5 refresher;
    public CharSequence title;
    public MessageType messageType;
    public final GroupLayoutItem textureRegion;
    /** The popup that this panel shows over it, if any; dismissing the panel hides it too. */
    public Popup popup;

    /**
     * Builds a single button inside a texture region. Activating it through UiActionTask or input
     * goes through onActivate and then the refresher.
     */
    public ParentPanel(AbstractBuilderNode builderNode) {
        super(builderNode);
        TextBlockPainter painter = getGameContext().createIterator();
        this.textureRegion = new GroupLayoutItem(painter, 16);
        this.renderer.add(this.textureRegion);
        AbstractBuilderNode gameContext = getGameContext();
        LabelLayout labelLayout = new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.ofFirst(0, 0), IntOption.of(0), gameContext.context, null, null, null, 0, BoxSize.ofSecond(0, 0), gameContext.primaryChildren[0], 0, BoxSize.ofSecond(0, 0), gameContext.primaryChildren[0], 0, BoxSize.ofSecond(0, 0), gameContext.primaryChildren[1], 0, BoxSize.ofSecond(0, 0), gameContext.primaryChildren[1], 0, BoxSize.ofSecond(0, 0), gameContext.primaryChildren[2], 0, BoxSize.ofSecond(0, 0), gameContext.primaryChildren[2], 0, BoxSize.ofSecond(0, 0), gameContext.primaryChildren[3]);
        this.button = new NoOpTextView(new IconLabelView(labelLayout), null, null, null);
        this.button.action = new UiActionTask(this, (byte) 2);
        this.textureRegion.setChild(this.button);
    }

    /** What the panel was left with; a dialog clears it once its buttons are built. */
    public Object result;

    /** Whether the frame may be resized by its user; no frame here resizes, so it is only kept. */
    public boolean resizable = true;

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    /** A panel that may not be closed takes no hit on its button (setDisabled). */
    public void setClosable(boolean closable) {
        setDisabled(!closable);
    }

    /** Closes the panel, under the name that its handlers and its button close it by. */
    public void dismiss() {
        close();
    }

    /** Opens the panel again, so that its content shows and input reaches it. */
    public void reset() {
        open();
    }

    public AbstractBuilderNode getGameContext() {
        return (AbstractBuilderNode) super.getContext();
    }

    /**
     * Resets only when the panel is not already active.
     */
    public void onActivate() {
        if (!this.active) {
            reset();
        }
    }

    public final void setDisabled(boolean disabled) {
        Enabled enabled;
        NoOpTextView noOpTextView = this.button;
        if (disabled) {
            enabled = Enabled.DISABLED;
        } else {
            enabled = Enabled.ENABLED;
        }
        noOpTextView.setEnabledState(enabled);
    }

    /**
     * The parent gets the input first. A hit on a disabled button is not consumed, so it falls
     * through and returns false.
     */
    @Override
    public boolean handleInput(ActionRecorder screenNode, KeyCode keyCode, boolean pressed) {
        if (super.handleInput(screenNode, keyCode, pressed)) {
            return true;
        }
        if (KeyCode.hit(keyCode, screenNode) && this.button.enabledState != Enabled.DISABLED) {
            onActivate();
            Refreshable5 refresher = this.refresher;
            if (refresher != null) {
                refresher.refresh();
            }
            return true;
        }
        return false;
    }
}
