package unnamed;

/**
 * Document block of monospace text (Document.appendMonospace), marked preformatted so that its
 * lines keep their breaks and spacing.
 */
public final class SubtitleNode extends StyledText implements LabelFormatter2 {
	public boolean preformatted;
}
