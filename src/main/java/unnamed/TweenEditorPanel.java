package unnamed;

/**
 * Panel the user can edit an effect as a whole.
 */
public final class TweenEditorPanel extends BaseAction {

    public static final StageFactory2 factory =
            new StageFactory2((byte) 0);
    /** The dialog. */
    public final Dialog dialog;
    /** Editor instance. */
    public final WidgetBinder innerEditor;
    /** Listener instance. */
    public PlayerKickHandler listener;
    /** The editor and the dialog under the names that the page launcher opens them by. */
    public final WidgetBinder editor;
    public final Dialog buttonBar;
    /**
     * The dialog under the name that the effect editor highlights its Apply button by once the
     * effect was changed (EffectSettingsPanel.refreshSelection).
     */
    public final Dialog view;

    /** Creates the editor panel. */
    public TweenEditorPanel(IconLinkResolver base) {
        super(base, (byte) 9);
        BoxLayoutPanel packet = AppHelpers.createVerticalBoxSpaced(4);
        // Editor panel.
        EffectSettingsPanel node = (EffectSettingsPanel)
                base.getService(EffectSettingsPanel.DEFAULT_STYLE);
        Boolean emptyEditor = Boolean.FALSE;
        WidgetBinder peer = new WidgetBinder(node, (byte) 12);
        node.owner = new PlayerKickHandler(peer);
        // The editor starts with the FALSE flag, so it is not empty.
        peer.applySettings(null, emptyEditor);
        // Construct rest of the context.
        innerEditor = peer;
        innerEditor.target = new PlayerKickHandler(this);
        packet.addChild(innerEditor, true);
        // Dialog box
        int y = 700;
        ThemeFactory theme = AppContext.current;
        DialogNode dialogNode = UiUtils.createStack
                (theme, theme);
        dialog = new Dialog(dialogNode);
        dialog.title =
                LogSettings.logger.translate("TweenEditor[i18n]: Tween Editor");
        Content align = AppHelpers.createAlignedBox(440, y, 10, packet);
        dialog.setContent(align);
        String apply = LogSettings.logger.translate(
                "Apply[i18n]: Apply");
        String cancel = LogSettings.logger.translate(
                "Cancel[i18n]: Cancel");
        // The order of the button texts decides the index passed to the handler: 0 is Apply, 1 is
        // Cancel.
        CharSequence[] texts = {apply, cancel};
        dialog.setTexts(texts);
        dialog.listener = new CommandHandler(this, (byte) 26);
        editor = innerEditor;
        buttonBar = dialog;
        view = dialog;
    }

    @Override
    public void onShown(TextLayout2 x, int hw, int hh) {
        // The dialog is drawn directly; the given size is ignored.
        x.draw(dialog);
    }
}
