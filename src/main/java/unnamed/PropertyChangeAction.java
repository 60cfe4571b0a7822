package unnamed;

/**
 * Sets the document's image filter (the Format choice) or its kind (the Type choice), as an
 * action of the editing history.
 */
public final class PropertyChangeAction extends FormattedMessage {
	public final FilterMode filter;
	public final WorkStatus kind;

	public PropertyChangeAction(FilterMode filter) {
		super("Format[i18n]: Format");
		this.filter = filter;
		this.kind = null;
	}

	public PropertyChangeAction(WorkStatus kind) {
		super("Type[i18n]: Type");
		this.filter = null;
		this.kind = kind;
	}

	@Override
	public final void apply(CanvasDocument context, Consumer2 consumer) {
		if (this.kind != null) {
			context.setKind(this.kind);
		} else {
			context.setMovie(context.movieSource, this.filter);
		}
	}
}
