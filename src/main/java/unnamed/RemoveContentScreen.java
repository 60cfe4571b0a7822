package unnamed;

public final class RemoveContentScreen extends BaseAction implements OwnerSelector {
    public static final ComponentFactory5 REMOVE_TYPE = new ComponentFactory5((byte) 21);
    public final Button content;
    /** The same button, under the name the layer editor sets the picked icon in (its slots[0] cell). */
    public final Button editor;
    public ActionTask5 listener;
    /**
     * The picker's listener (the ActionTask5 kind 27 that the ConfigPanel2 built on this screen
     * sets), under the name the button's action (Listener2 kind 22) reads its panel from.
     */
    public ActionTask5 controller;
    public final LevelNodeView removeView;

    public RemoveContentScreen(Context4 context, GridLayoutBuilder settings) {
        super(context, (byte) 9);
        // The inset values set the padding of the button's resource frame.
        Resources resources = settings.build(Insets2.of(8, 9, 8, 11));
        CellLayout cellLayout = GameUtils.centerWrap(null);
        // Keeps the icon inside a 30 by 30 box; getCurrentIcon depends on this SizeBoundsWrapper
        // and CellLayout nesting in cells[0].
        SizeBoundsWrapper bounds = new SizeBoundsWrapper(30, 30, cellLayout);
        this.content = new Button(resources, null, bounds, null);
        this.editor = this.content;
        this.content.action = new Listener2(this, (byte) 22);
        StateAdapter handler = new StateAdapter(this);
        String label = Localizer.instance.translate("RemoveContent[i18n]: Remove Content");
        ActionItem item = new NullCheckCondition(this, label, (byte) 4);
        item.setAction(new StateAdapter(this), null);
        this.removeView = new LevelNodeView(this, new CopyMenuAction(this.content, handler, new ActionItem[]{item}, (byte) 0), (byte) 8);
    }

    public final ImageResource getCurrentIcon() {
        MoveMode3 mode = MoveMode3.NORM;
        // Casts follow the structure built in the constructor and will throw if the button's first
        // cell is rebuilt differently.
        return getSelected();
    }

    /** The same as getCurrentIcon, under the name the value holders use. */
    public final ImageResource currentValue() {
        return getCurrentIcon();
    }

    /**
     * The picture the picker shows: the image in the button's first cell, as a layer (CellLayout.setImage)
     * or itself (a picked file, ActionTask5.applyState), or null when the cell is empty or holds no image.
     */
    public final ImageResource getSelected() {
        Drawable shown = ((CellLayout) ((SizeBoundsWrapper) this.content.stateDrawables[0]).child).child;
        return shown instanceof AssemblyLayer ? ((AssemblyLayer) shown).layer : shown instanceof ImageResource ? (ImageResource) shown : null;
    }

    @Override
    public final Content getContentView() {
        return this.removeView;
    }
}
