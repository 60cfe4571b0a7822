/*
 * When the form closes, shows and hides the form's groups to suit the entry that is currently
 * selected. The form and the eight groups are fixed at construction, and each recognized entry
 * sets the visibility of all eight groups.
 */
package unnamed;

public final class VisibilityController3 implements CloseListener {
	@Override
	public final void onClose() {
		GameScreen form = this.form;
		Symbol state = form.currentEntry();
		// Entries are compared by identity. This layout hides every group except week and
		// periodic, and it empties the stage batch, link and start date fields.
		if (state == JoiningTurnRule.instance) {
			patternGroup.setVisibility(Visibility.INVISIBLE_GONE);
			countGroup.setVisibility(Visibility.INVISIBLE_GONE);
			form.stageBatch.setText("");
			daySelectGroup.setVisibility(Visibility.INVISIBLE_GONE);
			form.linkField.setText("");
			skillGroup.setVisibility(Visibility.INVISIBLE_GONE);
			form.startDateField.setText("");
			weekGroup.setVisibility(Visibility.VISIBLE);
			periodicGroup.setVisibility(Visibility.VISIBLE);
			timeStampGroup.setVisibility(Visibility.INVISIBLE_GONE);
			timeChirpGroup.setVisibility(Visibility.INVISIBLE_GONE);
		} else if (state == GameConfig2.TYPE) {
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
			// Any other entry is handed to ThrowHelper.unknownCallback with this message, and no
			// group is changed.
			ThrowHelper.unknownCallback(state, "Form not implemented: ");
		}
	}
	
	public VisibilityController3(GameScreen form, BoxLayoutPanel patternGroup, BoxLayoutPanel countGroup, BoxLayoutPanel daySelectGroup, BoxLayoutPanel skillGroup, BoxLayoutPanel weekGroup, BoxLayoutPanel periodicGroup, BoxLayoutPanel timeStampGroup, BoxLayoutPanel timeChirpGroup) {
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
	public final BoxLayoutPanel patternGroup;
	public final BoxLayoutPanel countGroup;
	public final BoxLayoutPanel daySelectGroup;
	public final BoxLayoutPanel skillGroup;
	public final BoxLayoutPanel weekGroup;
	public final BoxLayoutPanel periodicGroup;
	public final BoxLayoutPanel timeStampGroup;
	public final BoxLayoutPanel timeChirpGroup;
}
