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
		// Reads the value held by the cell in the button's first slot; it must be a Movie.
		return (Movie) ((CellLayout) ((SizeBoundsWrapper) button.stateDrawables[0]).child).child;
	}
	
	@Override
	public final void onComplete()
	{
		final Button button;
		final MoveMode3 mode;
		
		button = this.owner.contentTable;
		mode   = MoveMode3.NORM;
		((CellLayout) ((SizeBoundsWrapper) button.stateDrawables[0]).child).apply(null);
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
