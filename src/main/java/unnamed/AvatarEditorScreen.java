/*
 * Builds an avatar editor window: a picker panel over the cached AvatarSource sits in a spaced
 * vertical box. The box is wrapped in a scroll bar inside a 450 by 410 dialog that has one
 * localized Apply button. The source's listener and the picker's payload are ActionHandler7
 * callbacks, and the window's listener is a CommandHandler on this screen. layoutContent only
 * shows the window the constructor built.
 */
package unnamed;

public final class AvatarEditorScreen extends CoinsScreenBase {
    public static final TaskFactory EDITOR_LAYOUT = new TaskFactory((byte) 15);
    public ActionHandler7 applyAction;
    public final ConfigPanel2 contentPanel;
    public NetworkComponentsProvider avatar;
    public final Dialog window;
    /** The window with its Apply button, under the name that the save callback highlights Apply by. */
    public final Dialog toolbar;

    public AvatarEditorScreen(IconLinkResolver resolver) {
        super(resolver, (byte) 9);
        BoxLayoutPanel content = AppHelpers.createVerticalBoxSpaced(4);
        AvatarSource source;
        ConfigPanel2 picker = new ConfigPanel2(source = (AvatarSource) resolver.getCachedFont(AvatarSource.KEY), (byte) 3);
        // The source gets its listener only after the picker has been built around it, because the
        // handler is given the picker.
        source.listener = new ActionHandler7(picker, (byte) 16);
        picker.setRoomInfo(null);
        this.contentPanel = picker;
        this.contentPanel.payload = new ActionHandler7(this, (byte) 18);
        content.addChild(this.contentPanel, true);
        ThemeFactory theme = AppContext.current;
        this.window = new Dialog(UiUtils.createStack(theme, theme));
        this.window.title = LogSettings.logger.localize("AvatarEditor[i18n]: Avatar Editor");
        theme = AppContext.current;
        this.window.setContent(AppHelpers.createFilledBox(new ScrollBar((EditorCallback) GameUtils2.createScrollStyle(theme, theme), (Content) content), 450, 410));
        this.window.setTexts(new CharSequence[]{LogSettings.logger.localize("Apply[i18n]: Apply")});
        this.window.listener = new CommandHandler(this, (byte) 11);
        // toolbar and window refer to one Dialog object, so a change made through either reference
        // reaches the same window.
        this.toolbar = this.window;
    }

    @Override
    public final void layoutContent(TextLayout2 w, int i, int i1) {
        w.show(this.window);
    }
}
