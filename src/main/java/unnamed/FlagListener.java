/*
 * Each time addListener is called, copies one boolean from the source object into the toggle of
 * the GridStylePanel being presented, then passes the call on to the base class. The kind chosen
 * at construction decides which source type is read and which flag is taken from it. The
 * constructor also installs a TaskDispatcher with code 26 on that panel.
 */
package unnamed;

public final class FlagListener extends GamePanelPresenter {
    public final byte kind;
    public final BaseAction source;

    public FlagListener(BaseAction source, GridStylePanel gameScreen, byte kind) {
        super(gameScreen);
        this.kind = kind;
        this.source = source;
        gameScreen.dispatcher = new TaskDispatcher(this, (byte)26);
    }

    @Override
    public final void addListener(Canvas val) {
        byte kind = this.kind;
        CoinsScreenBase owner = this.owner;
        BaseAction source = this.source;
        // Copies the source's current flag into the panel's toggle before passing the event on.
        // Any kind other than 0 or 1 is treated as a LayerToolbar.
        switch (kind) {
            case 0: {
                // The source must be of the type its kind expects and the owner must be a
                // GridStylePanel, or these casts throw ClassCastException.
                boolean bl = ((AudioDataOptions)source).dialog.getDocument().hasClip;
                GridStylePanel gameScreen = (GridStylePanel)owner;
                gameScreen.toggle.setChecked(bl);
                break;
            }
            case 1: {
                boolean bl = ((BalloonSettingsPanel)source).styleChooser.visible;
                GridStylePanel gameScreen = (GridStylePanel)owner;
                gameScreen.toggle.setChecked(bl);
                break;
            }
            default: {
                boolean bl = ((LayerToolbar)source).layerListener.autoRefresh;
                GridStylePanel gameScreen = (GridStylePanel)owner;
                gameScreen.toggle.setChecked(bl);
            }
        }
        super.addListener(val);
    }
}
