/*
 * Builds a focused context menu with two actions, copy to clipboard and save as, separated by a
 * divider, and exposes that menu as the screen's content.
 */
package unnamed;

public final class ContextMenuPanel extends CoinsScreenBase {
    /**
     * Shared factory constant created with byte 17.
     */
    public static final ElementFactory5 CREATOR = new ElementFactory5((byte) 17);
    public LinkBox host;
    public final SceneView contextMenu;

    public ContextMenuPanel() {
        super(MarkupText.dictionary, (byte) 9);
        final SceneView contextMenu = new SceneView();
        // The menu group is attached to the scene view before any items are added to it.
        final MenuModel contextMenuGroup = new MenuModel(8);
        contextMenu.setContent(contextMenuGroup);
        {
            final ActionItem menuItem = new ActionItem(Localizer.logger.translate("CopyToClipboard[i18n]: Copy to Clipboard"), '\u0010');
            // Both menu items use CopyToClipboardTask, told apart only by the byte: 0 for the copy
            // item and 1 for the save item.
            menuItem.setAction(new CopyToClipboardTask(this, (byte) 0), null);
            contextMenuGroup.add(menuItem);
        }
        contextMenuGroup.addSeparator();
        {
            // The save label is the translated text with "..." appended by Formatter.
            final ActionItem menuItem = new TaggedTreeNode(Formatter.format(Localizer.logger, "SaveAs[i18n]: Save As", new StringBuilder(), "..."), null, (byte) 4);
            menuItem.setAction(new CopyToClipboardTask(this, (byte) 1), null);
            contextMenuGroup.add(menuItem);
        }
        // The menu is marked focused before it is stored in the final field.
        contextMenu.focused = true;
        this.contextMenu = contextMenu;
    }

    /**
     * Returns the menu view built in the constructor, the same object on every call.
     */
    @Override
    public Content getContent() {
        return contextMenu;
    }
}
