package unnamed;

public final class ValueHolder5 implements ValueHolder6, CompletionCallback
{
	public final RemoveContentPanel2 owner;
	
	@Override
	public final Object getValue()
	{
		final Button button;
		final MoveMode3 mode;
		
		button = this.owner.contentTable;
		mode   = MoveMode3.NORM;
		// Reads the value held by the icon of the button's first icon slot; it must be a Movie.
		return (Movie) ((IconHolder) ((IconDrawable) button.stateDrawables[0]).source).value;
	}
	
	@Override
	public final void onComplete()
	{
		final Button button;
		final MoveMode3 mode;
		
		button = this.owner.contentTable;
		mode   = MoveMode3.NORM;
		((IconHolder) ((IconDrawable) button.stateDrawables[0]).source).setValue(null);
	}
	
	/**
	 * Constructor.
	 */
	public ValueHolder5(RemoveContentPanel2 editMovie)
	{
		super();
		
		this.owner = editMovie;
	}
}
