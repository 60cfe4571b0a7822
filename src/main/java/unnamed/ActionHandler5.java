/*
 * Screen handler whose onAction ignores its arguments and gives the dispatcher a new
 * MultiListener2 bound to this handler. refresh cancels the Refreshable4 held as payload by the
 * listener's AnimationRunner target, and does nothing when there is none.
 */
package unnamed;

public final class ActionHandler5 extends CoinsScreenBase
{

	public GameHandle								state;

	public NetworkComponentsProvider					dispatcher;

	public MultiListener2								listener;

	public static final ComponentFactory2 TAG;

	static
	{
		TAG = new ComponentFactory2((byte)5);
	}

	public ActionHandler5(Object root, byte dummy)
	{
		super(root, dummy);
	}

	@Override
	public final void onAction(TextLayout2 entry, int button, int action)
	{
		this.dispatcher.initialize(new MultiListener2(this, (byte)15));
	}

	public final void refresh()
	{
		((Inventory2)this.dispatcher.iconProvider).getClass();

		AnimationRunner runner = (AnimationRunner)this.listener.target;

		Refreshable4 pending;
		if ((pending = (Refreshable4)runner.payload) != null)
		{
			pending.onCancel();
		}

	}

}
