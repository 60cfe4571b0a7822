/*
 * A panel around a 30x30 thumbnail button whose menu holds a single remove-content entry.
 * setContent stores the bytes and switches the thumbnail between the empty, text and binary icons.
 * Both constructors build the same button, menu and content view, and differ in their insets,
 * action kinds and the task behind the entry. getContent hands out the view that wraps the menu.
 */
package unnamed;

public final class RemoveContentPanel extends CoinsScreenBase {
    public static final Defaults2 DEFAULT_TYPE = new Defaults2((byte) 17);

    /**
     * The icon set that setContent draws from. It is null after the second constructor, so
     * setContent needs an instance built by the first.
     */
    public final ContentIcons messages;
    public final Button view;
    /** The thumbnail button, under the name the panel that hosts it reads it by. */
    public final Button contentView;
    public final LevelNodeView action;
    public TaggedTask fileChooser;
    public byte[] content;
    public PlayerKickHandler contentProvider;
    public static final ComponentFactory3 ROW_SPEC = new ComponentFactory3((byte) 18);
    /** The first key again, under the name that Panel2 looks the panel up by. */
    public static final Defaults2 ALIGN_LEFT = DEFAULT_TYPE;

    /**
     * Picks the thumbnail from the bytes. Null gives the empty icon, an array with no binary byte
     * (an empty one included) gives the text icon, and the first binary byte gives the binary icon
     * at once.
     */
    public final void setContent(byte[] content) {
        this.content = content;
        ContentIcons icons = this.messages;
        Button thumb = this.view;
        if (content != null) {
            for (byte b : content) {
                // Control bytes other than tab and line breaks, DEL or non-ASCII bytes mark binary content.
                if (b < 32 ? b != 10 && b != 13 && b != 9 : b >= 127) {
                    thumb.setImage(icons.binary);
                    ImageDrawable binary = icons.binary;
                    // The shadow is built from a filter wrapper of the same drawable set as the
                    // image, so the image and shadow always change together.
                    thumb.setShadowImage(GameUtils.wrapWithShadow(new FilterWrapper(binary)));
                    return;
                }
            }

            thumb.setImage(icons.text);
            ImageDrawable text = icons.text;
            thumb.setShadowImage(GameUtils.wrapWithShadow(new FilterWrapper(text)));
            return;
        }

        thumb.setImage(icons.empty);
        ImageDrawable empty = icons.empty;
        thumb.setShadowImage(GameUtils.wrapWithShadow(new FilterWrapper(empty)));
    }

    /**
     * The view built in the constructor, which holds the menu around the thumbnail button.
     */
    @Override
    public final Content getContent() {
        return this.action;
    }

    public RemoveContentPanel(IconLinkResolver context, GridLayoutBuilder builder, ContentIcons messages) {
        super(context, (byte) 9);
        this.messages = messages;
        // Zero insets here; the second constructor uses 8, 9, 8, 11.
        IconLabelView icon = builder.build(Insets2.of(0, 0, 0, 0));
        CellLayout stack = GameUtils.centerWrap((Drawable) null);
        SizeBoundsWrapper bounds = new SizeBoundsWrapper(30, 30, stack);
        this.view = new Button(icon, (String) null, bounds, (ScaledImageDrawable) null);
        // The same button object as view, so setContent's icon changes are seen through either
        // field.
        this.contentView = this.view;
        // A tap on the thumbnail runs a UiActionTask of kind 23 on this panel.
        this.view.action = new UiActionTask(this, (byte) 23);
        // The menu's own task and the entry's action are two separate ContentClearTask instances
        // on this panel.
        ContentClearTask task1 = new ContentClearTask(this);
        String label = Localizer.logger.translate("RemoveContent[i18n]: Remove Content");
        // The entry uses a NullCheckCondition of kind 0, while the second constructor uses kind 5.
        ActionItem delete = new NullCheckCondition(this, label, (byte) 0);
        delete.setAction(new ContentClearTask(this), (KeyShortcut) null);
        ActionItem[] items = new ActionItem[]{delete};
        CopyMenuAction menu = new CopyMenuAction(this.view, task1, items, (byte) 1);
        // A LevelNodeView of kind 1 wraps the menu, where the second constructor uses kind 11.
        this.action = new LevelNodeView(this, menu, (byte) 1);
    }

    /**
     * A 30x30 button opens a menu whose only entry is the remove-content action; this panel has no
     * content icons.
     */
    public RemoveContentPanel(Context4 resolver, GridLayoutBuilder builder) {
        super(resolver, (byte) 9);
        this.messages = null;
        IconLabelView iconLabel = builder.build(Insets2.of(8, 9, 8, 11));
        CellLayout cellLayout = GameUtils.centerWrap((Drawable) null);
        SizeBoundsWrapper bounds = new SizeBoundsWrapper(30, 30, cellLayout);
        this.view = new Button(iconLabel, (CharSequence) null, bounds, (ScaledImageDrawable) null);
        this.contentView = this.view;
        // A tap here runs a DeferredAction5 of kind 1, in place of the first constructor's
        // UiActionTask.
        this.view.action = new DeferredAction5(this, (byte) 1);
        ValueHolderAdapter valueHolder = new ValueHolderAdapter(this);
        String label = Localizer.logger.translate("RemoveContent[i18n]: Remove Content");
        ActionItem removeAction = new NullCheckCondition(this, label, (byte) 5);
        removeAction.setAction(new ValueHolderAdapter(this), (KeyShortcut) null);
        ActionItem[] actions = new ActionItem[]{removeAction};
        // As in the first constructor, the menu's task and the entry's action are separate adapter
        // instances; the menu kind here is 0.
        CopyMenuAction menu = new CopyMenuAction(this.view, valueHolder, actions, (byte) 0);
        this.action = new LevelNodeView(this, menu, (byte) 11);
    }
}
