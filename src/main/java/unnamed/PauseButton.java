/*
 * A game holder whose content is a pause-button view. The view is built from the default button
 * style, an icon spec for the character U+23F8 at 12 by 15, and the base font scaled by three. The
 * label, width, enabled and pressed fields start as null, -1, true and false.
 */
package unnamed;

public final class PauseButton extends GameHolder {

    public static final ElementFactory5 STYLE = new ElementFactory5((byte) 3);

    public final PauseButtonView view;
    public String label	= null;
    public float width		= -1F;
    public boolean enabled	= true;
    public boolean pressed	= false;

    public PauseButton(final Context4 c) {
        super(c);
        final AbstractLayoutSpec spec = UiFactory.iconSpec('\u23F8', 12F, 15F);
        final ScaledFont font = ScaledFont.scaled(GameUtils.baseFont(), 3.0F);
        this.view = new PauseButtonView(this, ActionHandler.DEFAULT.buttonStyle(), spec, font);
    }

    @Override
    public final Content getContent() {
        return this.view;
    }

}
