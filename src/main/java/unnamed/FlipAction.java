/*
 * Kind 0 stores horizontal into the document's hasClip flag and does nothing else. Any other kind
 * mirrors every frame of the movie source, then resyncs the backing frame and shows the error
 * dialog when a consumer is given. A horizontal mirror reflects each frame's left edge about the
 * movie width and negates its width; a vertical mirror does the same for top, height and the movie
 * height.
 */
package unnamed;

public final class FlipAction extends FormattedMessage
{
	public final byte kind;
	public final boolean horizontal;
	public FlipAction(final byte kind, final boolean horizontal)
	{
		// Kind 1 picks the mirror label, and every other kind the audio label.
		super((kind == 1)?"Mirror[i18n]: Mirror":"Audio[i18n]: Audio");
		this.kind = kind; this.horizontal = horizontal;
	}
	
	@Override
	public final void apply(final CanvasDocument sb1, final Consumer2 ys)
	{
		final byte kind = this.kind; final boolean horizontal = this.horizontal; switch(kind) {
			case 0: sb1.hasClip = horizontal;return;
			default:
		{
		MovieFrame c1 = sb1.movieSource;
		if(c1 != null) {
			final int width = c1.width;
			final int height = c1.height;
			for(int i = 0; i < c1.frames.size; i++) {
				TintedSprite c3 = c1.getFrame(i);
				if(horizontal) {
					final short left = c3.left; final short width3 = c3.width;
					// Example: with movie width 100, left 30 and width 20 become left 70 and width
					// -20; applying the mirror again restores 30 and 20.
					c3.left = (short)(width - left); c3.width = (short)-width3;
				} else {
					final short top = c3.top;final short height3 = c3.height;
					c3.top = (short)(height - top); c3.height = (short)-height3;
				}
			}
			c1.metadata.document.syncBackingFrame();
		}
		if(ys != null) FormattedMessage.showErrorDialog();return;}}
	}
}
