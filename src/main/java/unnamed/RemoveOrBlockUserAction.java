/*
 * Acts for a MutualConnectionPanel in two roles. As a Task2, execute3 builds and shows a "remove
 * or block" dialog and adds a gift purchase section only when the panel is visible. The chosen
 * option goes to a DialogResultListener tagged 1, and the gift button goes to a UiActionTask
 * tagged 21. As a ValueListener2, accept follows the panel's state through a chain of targets and
 * creates a profile for the given MapTexture.
 */
package unnamed;

public final class RemoveOrBlockUserAction implements ValueListener2, Task2 {
	public final MutualConnectionPanel panel;

	public RemoveOrBlockUserAction(MutualConnectionPanel gp) {
		panel = gp;
	}

	@Override
	public final void execute3() {
		BoxLayoutPanel box = AppHelpers.createVerticalBoxSpaced(4);
		MutualConnectionPanel gp = this.panel;
		{
			IconLinkResolver resolver = (IconLinkResolver) gp.context;
			SelectionPanel fr = (AppContext.theme).createSelectionPanel();
			String s = LogSettings.logger.translate("RemoveOrBlockUserETC[i18n]: Do you want to remove or block the user?");
			box.addChild(new TextWidget2(fr, s), false);
			box.addChild(AppHelpers.createEmptySpacer(), true);

			// The gift purchase section appears only while the panel is visible, so a hidden panel
			// shows just the question text.
			if(gp.visible) {
				IconLabelView noderenderer = (AppContext.theme).createIconLabelView();
				StringBuilder sb = new StringBuilder();
				String presentBtn = Formatter.appendTranslation(LogSettings.logger, "Gift[i18n]: Gift", sb, "...");
				Button btn = new Button(noderenderer, presentBtn, null, null);
				btn.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
				btn.action = new UiActionTask(this, (byte) 21);
				TextBoxPanel ui = (AppContext.theme).createTextBoxPanel();
				String giftpresent = LogSettings.logger.translate("GivePresent[i18n]: Give Present");
				SelectionPanel color = (AppContext.theme).createSelectionPanel();
				StringBuilder sb2 = new StringBuilder();
				String give = Formatter.appendTranslation(LogSettings.logger, "PurchaseAGift[i18n]: Purchase a Gift", sb2, ":");

				Content[] cs3 = {
					GameUtils2.wrapInGroup(new TextWidget2(color, give), -2130706433, 8), AppHelpers.createPaddingBox(btn, 140, 0)};
				GameDisplayOptionsPanel vp = new GameDisplayOptionsPanel("-.", cs3, (byte) 1);
				TextWidget cp = new TextWidget(ui, giftpresent, vp);
				box.addChild(cp, false);
			}

			// dialog - remove, block, cancel
			ThemeFactory coloredbg = (AppContext.theme);
			DialogNode panel1 = UiUtils.createStack(coloredbg, coloredbg);
			Dialog dlg1 = new Dialog(panel1);
			dlg1.title = LogSettings.logger.translate("RemoveOrBlock[i18n]: Remove or Block?");
			// The dialog content has a fixed size of 440 by 220.
			dlg1.setContent(AppHelpers.withSize(box, 440, 220));
			String rem = LogSettings.logger.translate("Remove[i18n]: Remove"); //$NON-NLS-1$
			String block = LogSettings.logger.translate("Block[i18n]: Block"); //$NON-NLS-1$
			String cancel = LogSettings.logger.translate("Cancel[i18n]: Cancel");
			// The options are ordered Remove, Block, Cancel.
			dlg1.setOptions(new CharSequence[]{rem, block, cancel});
			dlg1.listener = new DialogResultListener(this, dlg1, (byte) 1);
			AppHelpers.app.show(dlg1);
		}
	}

	@Override
	public final void accept(final MapTexture q) {
		// The panel's state value must be a WrappedPanel, and each target in the chain below must
		// have the type it is cast to.
		TaggedTask options = ((WrappedPanel) this.panel.state.value).options;

		// The call does nothing when options is null or the settings page has no callback.
		if(options != null) {
			GameScreen2 pagedview = (GameScreen2) options.target;
			SettingsPage dm = (SettingsPage) pagedview.listener.target;
			TaggedTask task = (TaggedTask) dm.callback;
			if(task != null) {
				// The new profile's data wraps the existing task in a TaggedTask with tag 5.
				ProfileView.createProfile(((SearchPanel) task.target).owner, q).data = new TaggedTask(task, (byte) 5);
			}
		}
	}
}
