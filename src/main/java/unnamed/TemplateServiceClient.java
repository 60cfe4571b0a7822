package unnamed;

/**
 * The template service that the template editor's Apply sends through (TemplateEditorPanel.service,
 * CommandHandler kind 3). No code shows the request that stores a template's id, name and data,
 * so an update reports that to the runner's error route (TaskRunner2 kind 15 hides the progress,
 * shows the error and enables Apply again). Request not shown.
 */
public final class TemplateServiceClient implements TemplateService {

	/** Request not shown. */
	@Override
	public final void update(final TaskRunner2 callback, final ComparableWrapper5 id, final String name, final CompetitionRequest data) {
		callback.onError(new BitmapRuntimeException("Not implemented."));
	}
}
