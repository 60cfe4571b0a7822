/*
 * Builds a dialog with a message label and Abort and Cancel buttons, both wired to the listener
 * passed in, and clears its target when shown in state 0. A second constructor makes a bare titled
 * dialog with no body.
 */
package unnamed;

public final class AbortResearchDialog extends SizedDialog {

	public Object target;

	public TextLabel6 messageLabel;

	/**
	 * The full constructor sets 0 and the bare one sets 1; onShow acts only on 0.
	 */
	public final byte state;

	public AbortResearchDialog(ViewHost layout, DeferredAction6 listener) {
		super(layout, listener, Localizer.INSTANCE.translate("AbortResearch[i18n]: Abort Research"));
		this.state = 0;
		BoxLayoutPanel content = UiFactory.createVerticalBox();
		this.setBody(content);
		TextLabel6 label = new TextLabel6();
		this.messageLabel = label;
		content.addChild(new DefaultPanel(label), true);
		BoxLayoutPanel buttons = UiFactory.createHorizontalBox();
		content.addChild(buttons, false);
		HighlightButton abortButton = new HighlightButton(Localizer.logger.translate("Abort[i18n]: Abort"), null, true);
		// Abort runs a SwitchTask of kind 4 with the layout and listener, while Cancel below runs
		// an ActionCommand of kind 10.
		abortButton.action = new SwitchTask(this, layout, listener, (byte)4);
		buttons.addChild(abortButton, true);
		HighlightButton cancelButton = new HighlightButton(Localizer.logger.translate("Cancel[i18n]: Cancel"));
		cancelButton.action = new ActionCommand(this, listener, (byte)10);
		buttons.addChild(cancelButton, true);
		// The message names the target's region when a target is set; otherwise the label text is
		// null.
		PlayerState research = (PlayerState)this.target;
		if(research != null) {
			label.setText(Dialogs.formatText("AbortResearchOnXETC[i18n]: Abort research on {0}? All progress will be lost!", research.regionRef.toString()));
		} else {
			label.setText(null);
		}
	}

	@Override
	public final void onShow() {
		switch(this.state) {
		case 0:
			if((PlayerState)this.target != null) {
				this.target = null;
				this.messageLabel.setText(null);
			}
			break;
		default:
			break;
		}
	}

	public AbortResearchDialog(ViewHost layout, SoundMarker factory, String title) {
		super(layout, factory, title);
		this.state = 1;
	}
}
