package unnamed;

public abstract class ParentPanel extends AbstractRenderPanel {
    public final NoOpTextView button;
    public Refreshable5 refresher;
    public CharSequence label;
    public MessageType layoutHint;
    public final GroupLayoutItem textureRegion;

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
        this.button = new NoOpTextView(new LayoutWrapper(labelLayout), null, null, null);
        this.button.listener = new UiActionTask(this, (byte) 2);
        this.textureRegion.setChild(this.button);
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
