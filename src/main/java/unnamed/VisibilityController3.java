package unnamed;

/**
 * Shows and hides form groups to match the turn rule chosen in the form.
 */
public final class VisibilityController3 implements ParentPanel {
	@Override
	public final void onChanged() {
		GameScreen form = this.form;
		GameConfig state = (GameConfig)form.values.get(form.fields.formField);
		// The joining rule hides the count, day and skill groups and clears their inputs so hidden
		// values are not kept.
		if (state == JoiningTurnRule.instance) {
			patternGroup.setVisibility(Visibility.INVISIBLE_GONE);
			countGroup.setVisibility(Visibility.INVISIBLE_GONE);
			form.countInput.setText("");
			daySelectGroup.setVisibility(Visibility.INVISIBLE_GONE);
			form.daySelectInput.setText("");
			skillGroup.setVisibility(Visibility.INVISIBLE_GONE);
			form.skillInput.setText("");
			weekGroup.setVisibility(Visibility.VISIBLE);
			periodicGroup.setVisibility(Visibility.VISIBLE);
			timeStampGroup.setVisibility(Visibility.INVISIBLE_GONE);
			timeChirpGroup.setVisibility(Visibility.INVISIBLE_GONE);
		} else if (state == AbstractSettings.instance) {
			patternGroup.setVisibility(Visibility.VISIBLE);
			countGroup.setVisibility(Visibility.VISIBLE);
			daySelectGroup.setVisibility(Visibility.VISIBLE);
			skillGroup.setVisibility(Visibility.VISIBLE);
			weekGroup.setVisibility(Visibility.INVISIBLE_GONE);
			periodicGroup.setVisibility(Visibility.INVISIBLE_GONE);
			timeStampGroup.setVisibility(Visibility.VISIBLE);
			timeChirpGroup.setVisibility(Visibility.VISIBLE);
		} else if (state == DurationRange.instance) {
			patternGroup.setVisibility(Visibility.VISIBLE);
			countGroup.setVisibility(Visibility.VISIBLE);
			daySelectGroup.setVisibility(Visibility.VISIBLE);
			skillGroup.setVisibility(Visibility.VISIBLE);
			weekGroup.setVisibility(Visibility.INVISIBLE_GONE);
			periodicGroup.setVisibility(Visibility.INVISIBLE_GONE);
			timeStampGroup.setVisibility(Visibility.VISIBLE);
			timeChirpGroup.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			ThrowHelper.fail(state, "Form not implemented: ");
		}
	}
	
	public VisibilityController3(GameScreen form, Bounds2 patternGroup, Bounds2 countGroup, Bounds2 daySelectGroup, Bounds2 skillGroup, Bounds2 weekGroup, Bounds2 periodicGroup, Bounds2 timeStampGroup, Bounds2 timeChirpGroup) {
		this.form = form;
		this.patternGroup = patternGroup;
		this.countGroup = countGroup;
		this.daySelectGroup = daySelectGroup;
		this.skillGroup = skillGroup;
		this.weekGroup = weekGroup;
		this.periodicGroup = periodicGroup;
		this.timeStampGroup = timeStampGroup;
		this.timeChirpGroup = timeChirpGroup;
	}
	
	public final GameScreen form;
	public final Bounds2 patternGroup;
	public final Bounds2 countGroup;
	public final Bounds2 daySelectGroup;
	public final Bounds2 skillGroup;
	public final Bounds2 weekGroup;
	public final Bounds2 periodicGroup;
	public final Bounds2 timeStampGroup;
	public final Bounds2 timeChirpGroup;
}
