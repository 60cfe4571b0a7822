/*
 * Builds a removal screen around a 30 by 30 thumbnail button and a toolbar whose copy menu holds a
 * single "Remove Content" item. The toolbar is what getContent hands to the host.
 */
package unnamed;

public final class RemoveContentPanel2 extends CoinsScreenBase
{
    public static final WidgetFactory3 BUTTON_FLAG = new WidgetFactory3((byte) 27);
    public ActionHandler7 controller;
    public final Button contentTable;
    /** The thumbnail button, under the name the removal panels share (RemoveContentPanel3.content). */
    public final Button content;
    public final LevelNodeView toolbar;

    public RemoveContentPanel2(IconLinkResolver resolver, GridLayoutBuilder layoutBuilder)
    {
        super(resolver, (byte) 9);
        IconLabelView addTableContent = layoutBuilder.build(Insets2.of(8, 9, 8, 11));
        this.contentTable = new Button(addTableContent, null, new SizeBoundsWrapper(30, 30, GameUtils.centerWrap(null)), null);
        this.contentTable.action = new Listener2(this, (byte) 5);
        // Both button fields point to the same object, so either name reaches the one button.
        this.content = this.contentTable;
        final ValueHolder5 listener = new ValueHolder5(this);
        final String title = Localizer.logger.translate("RemoveContent[i18n]: Remove Content");
        final ActionItem copyfrom = new NullCheckCondition(this, title, (byte) 3);
        // The menu item gets its own ValueHolder5, separate from the listener passed to the copy
        // menu.
        copyfrom.setAction(new ValueHolder5(this), null);
        this.toolbar = new LevelNodeView(this, new CopyMenuAction(contentTable, listener, new ActionItem[] { copyfrom }, (byte) 0), (byte) 5);
    }

    @Override
    public final Content getContent()
    {
        return this.toolbar;
    }

}
