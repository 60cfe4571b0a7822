package unnamed;

/**
 * Hosts one of the balloon colour editors of a CropBalloonSettingsPanel. Kind 0 edits the text
 * colour, 1 the text outline (shadow) colour, 2 the balloon fill and 3 the balloon outline; the
 * DeferredAction7 set as target (codes 24 to 27) submits the edited colour.
 */
public final class EnabledStateControl extends GamePanelPresenter {
	public final CropBalloonSettingsPanel source;
	public final SettingsPanel8 editor;
	public final byte kind;

	public EnabledStateControl(CropBalloonSettingsPanel source, SettingsPanel8 editor, byte kind) {
		super(editor);
		this.source = source;
		this.editor = editor;
		this.kind = kind;
		// The editor finds this presenter, and through it the target, when its values change.
		editor.owner = new PresenterRef(this);
	}

	/** Shows the selected balloon's colour in the editor before passing the frame on. */
	@Override
	public final void addListener(Canvas canvas) {
		BalloonPopup balloon = this.source.model.selectedBalloon;
		if (balloon != null) {
			AngleSpan color;
			switch (this.kind) {
				case 0:
					color = balloon.textColor;
					break;
				case 1:
					color = balloon.shadowColor;
					break;
				case 2:
					color = balloon.fillColor;
					break;
				default:
					color = balloon.strokeColor;
			}
			if (editor.sliderA.getCount() != color.startValue) {
				editor.sliderA.setCount(color.startValue);
			}
			if (editor.sliderB.getCount() != color.endValue) {
				editor.sliderB.setCount(color.endValue);
			}
			editor.setSelectedIndex(color.degrees);
		}
		super.addListener(canvas);
	}
}
