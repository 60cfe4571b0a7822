/*
 * When applied with a non-negative index, sets the startOffset of the document's movieSource, and
 * of its backingFrame if one exists, to index; a negative index leaves both unchanged. index
 * defaults to 0.
 */
package unnamed;

public final class ValueAction extends FormattedMessage {
	public int index;

	@Override
	public final void apply(final CanvasDocument document, final Consumer2 documentContainer) {
		if (this.index >= 0) {
			document.movieSource.startOffset=this.index;
			final FilmData backingFrame = document.movieSource.backingFrame;
			if (backingFrame != null) {
				backingFrame.startOffset=this.index;
			}
		}
	}

	public ValueAction(final String text, final Object[] array) {
		super(text, array);
	}
}
