/*
 * Opens one of two research dialogs on the view for the owner's current selection. Mode 0 opens
 * the abort dialog; any other mode records TAG_129 and opens the province offer dialog. Either
 * dialog is retargeted and refilled only when the selection differs from its current target, so
 * showing it again for the same selection keeps its state.
 */
package unnamed;

public final class ResearchActionRunnable extends BaseAction {
	public final	  byte				   mode;
	public final ResearchColumnPanel view;
	public final ViewHost				  owner;
	public ResearchActionRunnable(ResearchColumnPanel view, ViewHost owner, byte mode) {
		super();
		this.mode = mode;
		this.view = view;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				AbortResearchDialog dialog = (AbortResearchDialog) view.importButton;
				PlayerState selection = owner.getSelection();
				// Comparing by identity skips rebuilding the message when the same selection is
				// shown again.
				if (selection != dialog.target) {
					dialog.target = selection;
					TextFieldHolder message = dialog.messageLabel;
					// A null selection clears the message instead of formatting a name.
					if (selection != null) {
						message.setContent(Dialogs.formatText(
							"AbortResearchOnXETC[i18n]: Abort research on {0}? All progress will be lost!",
							selection.regionRef.toString()));
					} else {
						message.setContent(null);
					}
				}
				view.showPanel(dialog);
				break;
			}
			default: {
				ActionHandler.trackEvent(Tags.TAG_129, null);
				ProvinceOfferDialog offerDialog  = (ProvinceOfferDialog) view.exportButton;
				PlayerState			 selection  = owner.getSelection();
				CostBreakdown costs = (CostBreakdown) view.costBreakdown;
				// When the target changes, the cost breakdown is attached and the research entry
				// is reset to null.
				if (selection != offerDialog.target) {
					offerDialog.target = selection;
					offerDialog.effectWidget = costs;

					ItemVisibilityController controller = (ItemVisibilityController) offerDialog.happinessPanel;
					// The happiness panel recomputes which items it shows only if its own filter
					// is not already this selection.
					if (selection != controller.filter) {
						controller.filter = selection;
						controller.updateItemVisibilityByTrack();
					}
					offerDialog.updateResearch(null);
				}
				view.showPanel(offerDialog);
			}
		}
	}
}
