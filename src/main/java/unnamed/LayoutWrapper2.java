package unnamed;

/**
 * A toggle button's listener that sets what the toggle shows and hides each time the button is
 * pressed: the subclass says how in applyState (VisibilityController2 swaps a list for its
 * alternate panel).
 */
public abstract class LayoutWrapper2 extends AppContext {

	/** The button was pressed (its toggled flag has already changed): the state is applied. */
	@Override
	public void activate() {
		applyState();
	}

	/** Shows and hides the views for the button's current toggle state. */
	public abstract void applyState();
}
