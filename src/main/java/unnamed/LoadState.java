package unnamed;

/**
 * Screen state shown while the game loads. It only builds a progress view when loading is not
 * skipped.
 */
public final class LoadState extends StateBase {
    public final GameUtil owner;

    public final boolean delayed;

    public float progress;

    public LoadState(GameUtil owner) {
        super(DisposableCache.get(DisposableHolder.TYPE));
        this.owner = owner;
        // The state is delayed when the owner is already loaded and a load screen is not forced.
        this.delayed = owner.isReady() && !GameContext.isLoadScreenForced();
        this.progress = 0.0F;
    }

    @Override public Content buildUi() {
        AlignedLayout layout = new GameViewDelegate(this);
        // A delayed load shows only the empty delegate layout, with no progress widget.
        if (!this.delayed) {
            GuiGroup panel = new SelectionPanel3(8, (byte)(1));
            ProgressWidget widget = new ProgressWidget(this);
            panel.addChild(UiFactory.createCenterMiddleBox(widget));
            layout.setContent(panel);
        }
        return layout;
    }

    @Override public void onShow() {
        // Loading starts once the state shows: the fade listener takes the first share of the
        // progress and then has the owner load the game (CallbackDispatcher kind 11), which
        // reports the rest of the progress and hands the loaded state back through notifyAction.
        AsyncLoader2.create().enqueue(new VolumeFadeListener(this));
    }

    @Override public void onHide() {

    }

    @Override public void onPause() {

    }

    @Override public void onResume() {

    }

    @Override public String toString() {
        return "StateLoad";
    }
}
