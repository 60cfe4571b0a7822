/*
 * Offers a button whose menu holds one Remove Content item, and changes the button's picture with
 * the selection. The constructor builds the button from the given GridLayoutBuilder and wraps it,
 * with a ReleaseHandle and the item, in a CopyMenuAction. It exposes the LevelNodeView built on
 * that menu as the content. updateLabel later records the target and picks the first or second
 * image of the labels pair.
 */
package unnamed;

public final class RemoveContentDialog extends BaseAction {
    public static final StageFactory2 DEFAULT_SIZE = new StageFactory2((byte) 25);
    public final SplitPair labels;
    public final LevelNodeView removeAction;
    public final Button content;
    public SoundResource selectedTarget;
    public PlayerKickHandler ribbonLayer;

    public RemoveContentDialog(Context4 context, GridLayoutBuilder settings, SplitPair labels) {
        super(context, (byte) 9);
        this.labels = labels;
        // Resources are built with zero insets on every side.
        Resources resources = settings.build(Insets2.of(0, 0, 0, 0));
        CellLayout bounds = GameUtils.centerWrap(null);
        SizeBoundsWrapper sizeWrapper = new SizeBoundsWrapper(30, 30, bounds);
        Button button = new Button(resources, null, sizeWrapper, null);
        this.content = button;
        button.action = new DeferredAction5(this, (byte) 2);
        ReleaseHandle releaseHandle = new ReleaseHandle(this);
        ActionItem removeItem = new NullCheckCondition(this, Localizer.logger.translate("RemoveContent[i18n]: Remove Content"), (byte) 6);
        removeItem.setAction(new ReleaseHandle(this), null);
        CopyMenuAction menuAction = new CopyMenuAction(this.content, releaseHandle, new ActionItem[]{removeItem}, (byte) 1);
        this.removeAction = new LevelNodeView(this, menuAction, (byte) 13);
    }

    @Override
    public final Content getContent() {
        return this.removeAction;
    }

    /**
     * A non-null target shows labels.second and a null one shows labels.first. In both cases the
     * highlight is the same image in a FilterWrapper with a shadow.
     */
    public final void updateLabel(SoundResource target) {
        this.selectedTarget = target;
        if (target != null) {
            this.content.setImage(this.labels.second);
            ImageDrawable second = this.labels.second;
            this.content.setHighlightImage(GameUtils.wrapWithShadow(new FilterWrapper(second)));
            return;
        }
        this.content.setImage(this.labels.first);
        ImageDrawable first = this.labels.first;
        this.content.setHighlightImage(GameUtils.wrapWithShadow(new FilterWrapper(first)));
    }
}
