/*
 * Builds a screen that shows an avatar picker inside a titled option panel, and draws that panel
 * when rendered.
 */
package unnamed;

public final class AvatarComponentsPanel extends CoinsScreenBase
{
    public static final TaskFactory AVATAR_FLAG = new TaskFactory((byte) 22);
    public ActionHandler7 controller;
    public final ConfigPanel2 avatarView;
    public final OptionPanel panel;

    public AvatarComponentsPanel()
    {
    	super(MarkupText.dictionary, (byte) 9);
    	
    	// The picker is built on the cached shared screen. The new handler is stored on that
    	// shared screen's controller, not on this panel's own controller field.
    	LoadingScreen3 sharedScreen = (LoadingScreen3)MarkupText.dictionary.getCachedFont(LoadingScreen3.SHARED);
    	ConfigPanel2 tmpIconPicker = new ConfigPanel2(sharedScreen, (byte) 4);
    	sharedScreen.controller = new ActionHandler7(tmpIconPicker, (byte) 27);
    	this.avatarView = tmpIconPicker;
    		
        this.avatarView.payload = new KeyboardSkin(this, (byte) 0);
        this.panel = new OptionPanel(AppContext.current.getWindowHost(), null, null, null);
        this.panel.title = Localizer.logger.translate("AvatarComponents[i18n]: Avatar Components");
        this.panel.setContent(UiFactory.createAlignedBox(480, 800, 10, this.avatarView));
    }

    @Override
    public final void render(final UiHost ui, final int offsetX, final int offsetY)
    {
        // The offsets are not used; only the option panel is drawn.
        ui.drawChild(this.panel);
    }


}
