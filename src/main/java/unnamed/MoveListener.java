package unnamed;

public interface MoveListener {

	/**
	 * Called with the template header that the template editor (EditTemplateDialog) submits.
	 */
	public void submit(NetworkComponentsProvider template);
}
