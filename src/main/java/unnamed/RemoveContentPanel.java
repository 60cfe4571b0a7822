package unnamed;

public final class RemoveContentPanel extends CoinsScreenBase {
    public static final Defaults2 DEFAULT_TYPE = new Defaults2((byte) 17);

    public final ContentIcons messages;
    public final Button view;
    public final LevelNodeView action;
    public TaggedTask fileChooser;
    public byte[] content;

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
                    thumb.setShadowImage(GameUtils.wrapWithShadow(new FilterWrapper(binary)));
                    return;
                }
            }

            thumb.setImage(icons.text);
            ImageDrawable text = icons.text;
            thumb.setShadowImage(GameUtils.wrapWithShadow(new FilterWrapper(text)));
            return;
        }

        // Null content shows the empty icon; an empty array has no binary bytes and shows the text
        // icon.
        thumb.setImage(icons.empty);
        ImageDrawable empty = icons.empty;
        thumb.setShadowImage(GameUtils.wrapWithShadow(new FilterWrapper(empty)));
    }

    @Override
    public final Content getContent() {
        return this.action;
    }

    public RemoveContentPanel(Context4 context, GridLayoutBuilder builder, ContentIcons messages) {
        super(context, (byte) 9);
        this.messages = messages;
        IconLabelView icon = builder.build(Insets2.of(0, 0, 0, 0));
        CellLayout stack = GameUtils.centerWrap((Content) null);
        // The thumbnail area is fixed at 30 by 30.
        SizeBoundsWrapper bounds = new SizeBoundsWrapper(30, 30, stack);
        this.view = new Button(icon, (String) null, bounds, (ImageCacheBase) null);
        // Clicking the thumbnail runs UI task 23 on this panel.
        this.view.clickAction = new UiActionTask(this, (byte) 23);
        ContentTask task1 = new ContentTask(this);
        String label = Localizer.logger.translate("RemoveContent[i18n]: Remove Content");
        ActionItem delete = new ContentMenuItem(this, label, (byte) 0);
        delete.setAction(new ContentTask(this), (String) null);
        ActionItem[] items = new ActionItem[]{delete};
        // The menu holds one item, Remove Content, and is bound to the thumbnail button.
        CopyMenuAction menu = new CopyMenuAction(this.view, task1, items, (byte) 1);
        this.action = new LevelNodeView(this, menu, (byte) 1);
    }
}
