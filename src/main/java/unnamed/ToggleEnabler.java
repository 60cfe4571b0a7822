/*
 * Sets the enabled state from the current document before running the inherited addListener, using
 * a test chosen by kind. Kind 0 enables when an audio source exists, kind 1 when the work kind is
 * COMIC, and any other kind when the movie has more than one layer.
 */
package unnamed;

public final class ToggleEnabler extends SettingsPage
{
	public final byte kind;
	public final BaseAction owner2;

	public ToggleEnabler(BaseAction nm, ToolPanel iv, byte kind)
	{ super(iv);this.kind = kind;this.owner2 = nm; }

	@Override
	public final void addListener(Canvas fj)
	{
		final byte kind = this.kind; final BaseAction owner2 = this.owner2; switch(kind) {
			// Each case casts owner2 to a different action type, so kind must match the type
			// passed to the constructor.
			case 0: setEnabledState((((AudioDataOptions)owner2).dialog.getDocument().audioSource != null)?Enabled.ENABLED:Enabled.DISABLED); super.addListener(fj);return;
			case 1: setEnabledState((((TimelineToolbar)owner2).document.getDocument().kind == WorkStatus.COMIC)?Enabled.ENABLED:Enabled.DISABLED); super.addListener(fj);return;
			default:setEnabledState((((LayerToolbar)owner2).layerRef.getDocument().movieSource.metadata.layers.size <= 1)?Enabled.DISABLED:Enabled.ENABLED); super.addListener(fj);return;
		}
	}
}
