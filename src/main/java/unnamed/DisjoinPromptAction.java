/*
 * Decides what happens when the game tied to a RefundNotice is stopped. Outside the live phase it
 * shows the refund notice at once. In a live game it either refuses with a failure message or
 * builds and shows a confirmation dialog with Disjoin and Cancel buttons. The refusal covers games
 * that are not in InfiniteMode and have rules enabled or a sponsorship that is required or active.
 */
package unnamed;

public final class DisjoinPromptAction implements StartStopListener {

    /**
     * Holds the same RefundNotice as notice; the constructor stores its one argument in both
     * fields.
     */
    public final RefundNotice owner;
    /** The notice again, under the name that the disjoin dialog's listener reads it by. */
    public final RefundNotice notice;

    public DisjoinPromptAction(RefundNotice notice) {
        this.owner = notice;
        this.notice = notice;
    }

    @Override
    public final void onComplete2() {
        RefundNotice rn = owner;
        NetworkComponentsProvider listener = rn.host;
        listener.getClass();
    }

    @Override
    public final void stop() {
        RefundNotice rn = owner;
        Context4 ctx = (Context4) rn.context;
        ProgressTracker2 pt = rn.game.state;
        // Only a live game goes through the checks and the dialog; any other phase goes straight
        // to the refund notice in the else branch.
        if (pt.currentStep.phase == LifecyclePhase2.LIVE) {
            // An InfiniteMode game skips the refusal, even when rated or sponsored, and gets the
            // confirmation dialog.
            if (pt.config.getMode() != InfiniteMode.INSTANCE) {
                GameOptionsValidator gp = rn.game.state.state;
                Rules rules = gp.rules;
                if (rules.enabled || gp.sponsorship.isRequired() || gp.sponsorship.isActive()) {
                    GdxUtils.showMessageWithCallback(
                        MessageType.FAILURE, LogSettings.logger.localize("NoDisjoin[i18n]: No Disjoin"),
                        LogSettings.logger.localize("NoDisjoinRatedBettingETC[i18n]: You cannot disjoin a rated or betting game."),
                        new ActionTask2(this, (byte)8));
                    // Returning here keeps the confirmation dialog from opening after the refusal
                    // message.
                    return;
                }
            }

            String message = LogSettings.logger.localize("DisjoinGameGeneralConfirmETC[i18n]: Do you really want to disjoin the game mid-progress? You might not be able to join again.");
            ctx.getClass();
            ThemeFactory theme = AppContext.themeFactory;
            DialogNode node = UiUtils.createStack(theme, theme);
            String title = LogSettings.logger.localize("DisjoinGame[i18n]: Disjoin Game");
            CharSequence[] buttons = {LogSettings.logger.localize("Disjoin[i18n]: Disjoin"), LogSettings.logger.localize("Cancel[i18n]: Cancel")};
            AmbientSoundPanel panel = new AmbientSoundPanel(node, title, buttons);
            // The dialog gets no soundtrack: both the track and its handle are cleared before it
            // is shown.
            panel.soundtrack = null;
            panel.soundtrackHandle = null;
            ctx.getClass();
            ThemeFactory boxTheme = AppContext.themeFactory;
            SceneContext cover = UiUtils.createBox(boxTheme, boxTheme);
            PressableButton confirmButton = new PressableButton(cover);
            confirmButton.listener = new ActionBinding(panel, confirmButton, (byte)9);
            panel.messageType = MessageType.INQUIRY;
            ctx.getClass();
            SelectionPanel messageSelection = AppContext.themeFactory.getSelectionPanel();
            Content messageBox = AppHelpers.createLeftPaddingBox(4, new TextWidget2(messageSelection, message));
            Content emptySpacer = AppHelpers.createEmptySpacer();
            Content spacer = AppHelpers.createHorizontalSpacer(5);
            ctx.getClass();
            SelectionPanel confirmSelection = AppContext.themeFactory.getSelectionPanel();
            String confirmText = LogSettings.logger.localize("ConfirmDisjoin[i18n]: Confirm Disjoin");
            // The confirm row puts the pressable button, a spacer of 5 and the "Confirm Disjoin"
            // label side by side.
            Content[] confirmRow = {confirmButton, spacer, AppHelpers.createLeftMiddleBox(new TextWidget2(confirmSelection, confirmText))};
            Content[] rows = {messageBox, emptySpacer, new GameDisplayOptionsPanel("...", confirmRow, (byte)1)};
            // The message, a blank spacer and the confirm row are stacked, and that stack is
            // placed in a filled box of 380 by 170.
            panel.setContent(AppHelpers.createFilledBox(new GameDisplayOptionsPanel(".-.", rows, (byte)2), 380, 170));
            // Button 0 starts disabled; Disjoin comes first in the buttons array.
            panel.setButtonState(0, Enabled.DISABLED);
            panel.listener = new DialogResultListener(this, panel, (byte)5);
            // The dialog is shown only after its content, button state and result listener are all
            // set.
            AppHelpers.app.show(panel);
        }
        else {
            rn.showRefundNotice();
        }
    }
}
