package unnamed;

/**
 * Button that is enabled only while its screen has a pending selection.
 */
public final class TargetSelectButton extends ExpandableText {

	public final InvestigationScreen target;
	
	public TargetSelectButton (InvestigationScreen target, final TextCellRenderer button, final String console){
		super(button, console, null);
		this.target = target;

	}
	@Override
	public final void onInput(final Canvas handle){
		if (target.pending != null){
			setEnabledState(Enabled.ENABLED);
		} else {
			setEnabledState(Enabled.DISABLED);
		};
	}
}
