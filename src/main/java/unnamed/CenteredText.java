package unnamed;

/**
 * Document block of monospace text (Document.appendMonospace), drawn on a background band by
 * TextBlockView and marked preformatted so that its lines keep their breaks and spacing.
 */
public final class CenteredText extends StyledText implements LabelFormatter2 {
	public boolean preformatted;
}
