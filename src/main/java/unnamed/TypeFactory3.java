package unnamed;

/**
 * Factory that always makes a PreferencesPanel with a null second argument.
 */
public final class TypeFactory3 extends TypeSelector {

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new PreferencesPanel(context, null);
	}

	public TypeFactory3(byte kind) {
		super(kind);
	}

}
