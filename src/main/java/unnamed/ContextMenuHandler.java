/*
 * Builds a context menu and shows it at the point a drag reports on a component. The text comes
 * from a LinkBox's document, rendered as plain text in the current language pair, or from a
 * TextHolder's text. The menu offers to copy that text, to copy an entity code when there is one,
 * and one translate entry per translator type.
 */
package unnamed;

public final class ContextMenuHandler extends DragCapableWidget {
    public final void onDragged(Content caller, int localX, int localY) {
        String docText;
        String entityCode = null;

        if (caller instanceof LinkBox) {
            LinkBox docNav = (LinkBox) caller;

            Document doc = docNav.model;
            FormatType format = FormatType.TEXT;
            docText = doc.render(format, LangPair.getCurrent());

            // A code is offered only when the document holds exactly one item and that item is a
            // TitleNode.
            if (doc.items.size == 1 && doc.get(0) instanceof TitleNode) {
                TitleNode entity = (TitleNode) doc.get(0);
                entityCode = entity.code;
            }
        } else if (caller instanceof TextHolder) {
            TextHolder labelComp = (TextHolder) caller;
            docText = String.valueOf(labelComp.getText());
        } else {
            // Any other component gives no text, so no menu is shown and a warning is logged.
            docText = null;
        }

        if (docText != null) {
            MenuModel contextMenu = new MenuModel(10);
            {
                final ActionItem copyToClipboardItem =
                        new ActionItem(
                                Localizer.logger.translate("CopyToClipboard[i18n]: Copy to Clipboard"),
                                '\u0010'
                        );
                copyToClipboardItem.setAction(
                        new TextNode(docText, (byte) 13),
                        null
                );
                contextMenu.add(copyToClipboardItem);
            }
            // This entry appears only after a single-TitleNode document supplied a code;
            // TextHolder sources never add it.
            if (entityCode != null) {
                final ActionItem copyToClipboardEntityItem =
                        new ActionItem(
                                Localizer.logger.translate("CopyToClipboardWithCode[i18n]: " +
                                "Copy to Clipboard (with Code)"
                                ),
                                null
                        );
                copyToClipboardEntityItem.setAction(
                        new TextNode(entityCode, (byte) 14),
                        null
                );
                contextMenu.add(copyToClipboardEntityItem);
            }
            // The separator splits the copy entries from the translate entries.
            contextMenu.addSeparator();
            for (int i = 0; i < Translator.getTypes().length; ++i) {
                SystemInfoBase targetLanguage = TextTranslator.getTypes()[i];
                final ActionItem translateItem =
                        new ActionItem(
                                Dialogs.formatText("TranslateX[i18n]: Translate: {0}", targetLanguage.toString()),
                                null
                        );
                // Each translate action carries its target type and the captured text.
                translateItem.setAction(
                        new MultiActionCallback(
                                (byte) 28,
                                targetLanguage, docText, false
                        ),
                        null
                );
                contextMenu.add(translateItem);
            }
            BaseScreen presenter = new BaseScreen();
            presenter.setActiveChild(contextMenu);
            // The popup is placed at the component's screen origin, offset by the local drag
            // point.
            caller.showPopup(presenter, caller.getScreenX() + localX, caller.getScreenY() + localY);
        } else UiFactory.logWarning("Cannot obtain text from GUI component \"" + caller + "\".");
    }

    public ContextMenuHandler(Element2 bcp) {
        super((Content) bcp);
    }
}
