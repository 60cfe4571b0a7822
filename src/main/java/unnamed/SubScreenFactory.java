package unnamed;

public final class SubScreenFactory extends TypedRecord2 {

	/**
	 * The kind is handed to the parent record.
	 */
	public SubScreenFactory(byte kind) {
	    super(kind);
	}

	@Override
    public final DelegatingWrapper create(Context4 context) {
		// Each call builds a new RemoveContentPanel, with the two extra arguments left null.
		return new RemoveContentPanel(context, null, null);
	}
}
