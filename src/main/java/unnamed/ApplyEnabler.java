/*
 * Action that, when run, sets the options panel's apply button to enabled; the stored kind byte is
 * not read by run.
 */
package unnamed;

public final class ApplyEnabler extends DrawableFactory
{
	public final byte kind;

	public final OptionsPanel panel;

	public ApplyEnabler(OptionsPanel panel, byte kind)
	{
		super();

		this.kind  = kind;
		this.panel = panel;
	}

	@Override
	public final void run()
	{
		panel.applyButton.setEnabledState(Enabled.ENABLED);
	}
}
