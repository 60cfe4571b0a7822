package unnamed;

/**
 * Runs one timeline toolbar button chosen by kind: 1 opens the layer dialog for a new layer, 2
 * the balloon dialog for a new balloon, 3 steps the playhead back by one time step and 0 steps it
 * forward.
 */
public final class ScrollActionTask implements Task5 {
	public final TimelineToolbar owner;
	public final byte kind;

	public ScrollActionTask(TimelineToolbar owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void execute() {
		MapHost host = this.owner.document;
		switch (this.kind) {
		case 1: {
			// With no layer set, the dialog adds a new layer instead of changing one.
			LayerDialog dialog = (LayerDialog) MarkupText.dictionary.getCachedFont(LayerDialog.KEY);
			dialog.host = host;
			dialog.layer = null;
			CompositeWidget frame = UiFactory.app;
			dialog.showAt(frame, frame.width / 2, frame.height / 2);
			return;
		}
		case 2: {
			// With no balloon set, the dialog creates a new one.
			BalloonEditAction editor = (BalloonEditAction) MarkupText.dictionary.getCachedFont(BalloonEditAction.KEY);
			editor.mapHolder = host;
			editor.balloon = null;
			CompositeWidget window = AppHelpers.mainWindow;
			editor.populateDialog(window, window.width / 2, window.height / 2);
			return;
		}
		default: {
			MovieFrame frame = host.getDocument().movieSource;
			if (frame != null) {
				// One step is the movie's time granularity; the position stays within the movie.
				long step = frame.metadata.zoom;
				long nextPosition = host.position + (this.kind == 3 ? -step : step);
				int limit = 1;
				if (limit < frame.getFrameCount()) {
					limit = frame.getFrameCount();
				}
				host.position = MathUtils.clamp(nextPosition, limit);
			}
		}
		}
	}
}
