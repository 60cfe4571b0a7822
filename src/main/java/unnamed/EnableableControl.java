package unnamed;

/**
 * A choice list of the image optimizer whose enabled state follows a toggle on the owning options
 * panel, chosen by kind, as SwitchOption does for its buttons: the palette (kind 0) and colour
 * count (kind 2) lists follow the colours option, the alpha list (kind 1) the alpha option.
 */
public final class EnableableControl extends SelectBox {
	public final OptimizeOptionsPanel owner;
	public final byte kind;

	public EnableableControl(OptimizeOptionsPanel owner, ListModel style, byte kind) {
		super(style);
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void onInput(Canvas event) {
		super.onInput(event);
		PressableButton option = this.kind == 1 ? owner.alphaOption : owner.colorsOption;
		setEnabledState(option.toggled ? Enabled.ENABLED : Enabled.DISABLED);
	}
}
