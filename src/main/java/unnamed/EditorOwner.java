package unnamed;

/**
 * The editor control that a new-image dialog reports to (CommandHandler kind 9): the dialog's
 * handler runs a deferred action whose owner is this control, and the new size and image type go
 * to the document of its view.
 */
public class EditorOwner extends SelectBox {
	/** The view whose document the dialog resizes and retypes. */
	public DocumentView view;
}
