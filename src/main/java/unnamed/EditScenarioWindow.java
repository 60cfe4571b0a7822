/*
 * Edits a scenario entry in a dialog. The constructor fills a scrollable 440 by 250 box with a row
 * holding the name field and the fixed scenario ID, then the description field, then a row of two
 * checkboxes. All of these are seeded from the given FrameProps. onConfirm reads the fields and
 * checkboxes back into a new FrameProps that keeps the same scenario ID. It then applies that
 * FrameProps to the workspace's current selection, refreshes the selection and closes the dialog.
 */
package unnamed;

public final class EditScenarioWindow extends UpdateDialogBase {
		public final CampaignDialogCallback owner;
		public final UnsignedByte scenario;
		public final MultiplayerSetupScreen nameField, descriptionField;
		public final PressableButton playableCheckbox, balancedCheckbox;

		public EditScenarioWindow(CampaignDialogCallback owner, FrameProps entry, ModeDispatcher2 language) {
			super(LocalizedString.INSTANCE.translate("EditScenario[i18n]: Edit Scenario"));
			this.owner = owner;
			// Create dialog layout
			final BoxLayoutPanel vbox = UiFactory.createVerticalBoxSpaced(16);
			final ScrollBar scroll = new ScrollBar(vbox);
			final SizedContainer contentWindow = UiFactory.createFilledBox(scroll, 440, 250);
			this.setContent(contentWindow);
			// Show text fields
			UnsignedByte state = (UnsignedByte) entry.state;
			Boolean playable = (Boolean) entry.playable;
			// Kept so that onConfirm writes the edited values back under the same scenario ID that
			// the label shows.
			this.scenario = state;
			this.nameField = new MultiplayerSetupScreen(48);
			nameField.setDescription(LocalizedString.INSTANCE.translate("EnterName[i18n]: Enter name") + "...");
			RadialProgressView spacer = UiFactory.createHorizontalSpacer(5);
			TextWidget2 idText = new TextWidget2("ID: #" + scenario.value);
			AlignedLayout baseText = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(0x80FFFFFF, idText));
			GameDisplayOptionsPanel wrapper = new GameDisplayOptionsPanel("-...", new Content[] { nameField, spacer, baseText, UiFactory.createHorizontalSpacer(5) }, (byte) 1);
			vbox.addChild(wrapper, false);
			nameField.setDisplayText((String) entry.name);
			this.descriptionField = new MultiplayerSetupScreen((byte) 2);
			descriptionField.setDescription(LocalizedString.INSTANCE.translate("EnterDescription[i18n]: Enter description") + "...");
			vbox.addChild(descriptionField, true);
			descriptionField.setDisplayText((String) entry.description);
			// Show the checkbox options
			this.playableCheckbox = new PressableButton();
			Boolean db = (Boolean) entry.balanced;
			playableCheckbox.setEnabledState(Enabled.ENABLED);
			playableCheckbox.toggled = playable;
			this.balancedCheckbox = new PressableButton();
			// A null balanced value disables the checkbox but shows it checked. For example, null
			// gives DISABLED and toggled true, while false gives ENABLED and unchecked.
			balancedCheckbox.setEnabledState(db != null ? Enabled.ENABLED : Enabled.DISABLED);
			balancedCheckbox.toggled = (db == null || db);
			AlignedLayout textLbl = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(0x80FFFFFF, new TextWidget2(BrushFactory.appendTranslation(LogSettings.INSTANCE, "Playable[i18n]: Playable", new StringBuilder(" ")))));
			AlignedLayout textLbl2 = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(0x80FFFFFF, new TextWidget2(BrushFactory.appendTranslation(LogSettings.INSTANCE, "Balanced[i18n]: Balanced", new StringBuilder(" ")))));
			wrapper = new GameDisplayOptionsPanel(".-.-", new Content[] { playableCheckbox, textLbl, balancedCheckbox, textLbl2 }, (byte) 1);
			vbox.addChild(wrapper, false);
		}

		@Override
		public final void onConfirm() {
			String name = nameField.getText();
			String description = descriptionField.getText();
			// The balanced checkbox's state is passed fourth and the playable one's fifth, matching
			// the FrameProps argument order.
			Boolean original = balancedCheckbox.toggled, edited = playableCheckbox.toggled;
			FrameProps entry = new FrameProps(scenario, name, description, original, edited);
			Workspace fm = owner.editor.screen;
			// The new props go to the selection's choiceIndex before refresh runs, so the
			// refreshed selection shows the edited values.
			fm.applyFrameProps(fm.getCurrentSelection().choiceIndex, entry);
			fm.getCurrentSelection().refresh();
			// Closes only after the edit is applied and the selection is refreshed.
			close();
		}
}
