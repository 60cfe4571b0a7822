package unnamed;

/**
 * Button that is enabled only while its screen has an investigation result to export.
 */
public final class TargetSelectButton extends ExpandableText {

	public final InvestigationScreen target;
	
	public TargetSelectButton (InvestigationScreen target, final TextCellRenderer button, final String console){
		super(button, console, null);
		this.target = target;

	}
	@Override
	public final void onInput(final Canvas handle){
		if (target.result != null){
			setEnabledState(Enabled.ENABLED);
		} else {
			setEnabledState(Enabled.DISABLED);
		};
	}
}
