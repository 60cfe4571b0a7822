package unnamed;

/**
 * The content of a PauseButton: a button on the theme's button look that holds its owner, the
 * pause glyph's shape and the font its label is drawn in, as PauseButton makes it. Nothing creates
 * a PauseButton yet, and the code shows no more of how the glyph and label are drawn.
 */
public final class PauseButtonView extends Button {
	public final PauseButton owner;
	public final AbstractLayoutSpec icon;
	public final ScaledFont font;

	public PauseButtonView(PauseButton owner, Resources look, AbstractLayoutSpec icon, ScaledFont font) {
		super(look);
		this.owner = owner;
		this.icon = icon;
		this.font = font;
	}
}
