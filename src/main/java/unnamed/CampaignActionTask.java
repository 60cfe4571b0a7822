/*
 * Runs one editor action chosen by the mode byte fixed at construction: mode 0 applies the
 * screen's pending changes, mode 1 opens an edit dialog chosen by the selection's mode, mode 2
 * opens the template dialog with a tagged callback, and any other mode discards changes. Mode 0
 * and the discard path refresh the selection afterwards; the dialog paths return without
 * refreshing.
 */
package unnamed;

public final class CampaignActionTask extends BaseAction {
    public final byte mode;
    public final Workspace screen;

    public CampaignActionTask(Workspace screen, byte mode) {
        super();
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        FrameEditorController screen = this.screen;

        switch (mode) {
            case 0: {
                screen.applyChanges();
                screen.selection().refresh();
                return;
            }
            case 1: {
                var screenChoice = screen.selection().mode;
                // Choice 1 builds its dialog and shows it; choices above 2
                // fail with the choice in the message.
                switch (screenChoice.ordinal()) {
                    case 0: {
                        // The dialog gets a callback holding this task, the screen's entries and
                        // its current entry; mode 2 builds the same dialog with a different
                        // callback, tag 22.
                        EditTemplateDialog dialog = new EditTemplateDialog(new CampaignDialogCallback(this), screen.entries(), screen.selectedEntry());
                        UiFactory.app.show(dialog);
                        break;
                    }
                    case 1: {
                        Dialog group = new EditCampaignDialog(Localizer.logger.translate("EditCampaign[i18n]: Edit Campaign"));
                        BoxLayoutPanel list = UiFactory.box(16);

                        ScrollBar scroll = new ScrollBar(list);

                        // The campaign dialog's content is the box inside a scroll bar, bounded to
                        // 440 by 250.
                        group.setContent(UiFactory.bounded(scroll, 440, 250));

                        UiFactory.app.show(group);
                        break;
                    }
                    case 2: {
                        // The scenario window is given the frame state at the selection's choice
                        // index.
                        UiFactory.app.show(new EditScenarioWindow(new CampaignDialogCallback(this), screen.getFrameState(screen.selection().choiceIndex), new ModeDispatcher2((byte) 12)));
                        break;
                    }
                    default: {
                        ThrowHelper.fail(screen.selection().mode, "Choice not implemented: ");
                    }
                }
                // Choices 0, 1 and 2 reach this return; the selection is not refreshed after the
                // dialog opens.
                return;
            }
            case 2: {
                EditTemplateDialog dialog = new EditTemplateDialog(new TaggedCallback4(this, (byte) 22), screen.entries(), screen.selectedEntry());
                UiFactory.app.show(dialog);
                return;
            }
            // Any mode byte other than 0, 1 or 2, negatives included, lands here.
            default: {
                screen.discardChanges();
                screen.selection().refresh();
            }


        }
    }
}
