/*
 * Action handler that copies one checkbox of an EffectSettingsPanel into a flag on the panel's
 * transform, then calls refreshSelection so the panel reflects the change. The mode byte, fixed at
 * construction, chooses the checkbox and flag pair.
 */
package unnamed;

public final class OptionApplier extends AppContext
{
	/** The settings panel. */
	public final EffectSettingsPanel panel;

	/** The mode. */
	public final byte mode;

	/**
	 * Creates a new option-applying handler.
	 *
	 * @param panel the panel
	 * @param mode  the mode
	 */
	public OptionApplier(EffectSettingsPanel panel, byte mode)
	{
		super();
		this.mode = mode;
		this.panel = panel;
	}

	@Override
	public final void onAction()
	{
		// Checkbox and flag names do not always match: mode 0 copies flyInOutCheck into
		// pivotEnabled, and mode 8 copies saturationCheck into fadeOut. Check this table before
		// you renumber modes or add new ones.
		switch (this.mode)
		{
			case 0:
				this.panel.transform.pivotEnabled = this.panel.flyInOutCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 1:
				this.panel.transform.flipEnabled = this.panel.rotationCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 2:
				this.panel.transform.mirrorFlip = this.panel.twoSidedCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 3:
				this.panel.transform.slideEnabled = this.panel.flippingCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 4:
				this.panel.transform.mirrorSlide = this.panel.flippingTwoSidedCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 5:
				this.panel.transform.clipEnabled = this.panel.movementCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 6:
				this.panel.transform.mirrorClip = this.panel.movementTwoSidedCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 7:
				this.panel.transform.scaleEnabled = this.panel.blinkingCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 8:
				this.panel.transform.fadeOut = this.panel.saturationCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 9:
				this.panel.transform.blurEnabled = this.panel.chromaticCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 10:
				this.panel.transform.fadeIn = this.panel.alphaFadeCheck.toggled;
				this.panel.refreshSelection();
				return;

			case 11:
				this.panel.transform.colorFade = this.panel.colorFadeCheck.toggled;
				this.panel.refreshSelection();
				return;

			// Mode 12 and every other value, negatives included, land here and set rotateEnabled
			// from expansionCheck.
			default:
				this.panel.transform.rotateEnabled = this.panel.expansionCheck.toggled;
				this.panel.refreshSelection();
				return;
		}
	}
}
