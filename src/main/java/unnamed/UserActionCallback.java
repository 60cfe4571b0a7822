package unnamed;

/**
 * Result handler for adding or rejecting a user. Both outcomes close the pending
 * dialog and report on the same panel.
 */
public final class UserActionCallback extends BaseTask {

    /** Variant: 0 = user added, anything else = user rejected. */
    public final byte   kind;
    /** Holder of the panel that receives the feedback message. */
    public final PanelContext    context;
    /** Pending dialog that is closed before feedback is shown. */
    public final StatusMessage       dialog;

    /**
     * The kind byte is fixed at construction; 0 selects the added message, every other value the
     * rejected one.
     */
    public UserActionCallback(PanelContext context, StatusMessage dialog, byte kind) {
        this.kind    = kind;
        this.context = context;
        this.dialog  = dialog;
    }

    @Override
    public final void finish() {
        // In both branches the dialog is closed before the message is shown, so feedback never
        // appears under the pending dialog.
        switch (kind) {
            case 0 -> {
                dialog.close();
                ((ImageNode) ((ViewBinder) context.binder).holder).bounds.getLabel().showMessage(Localizer.logger.translate("UserAdded[i18n]: User Added"));
            }
            default -> {
                dialog.close();
                ((ImageNode) ((ViewBinder) context.binder).holder).bounds.getLabel().showMessage(Localizer.logger.translate("UserRejected[i18n]: User Rejected"));
            }
        }
    }

    @Override
    public final void fail(Exception cause) {
        // Failure handling is identical for every kind: close the dialog, then show the exception
        // in a popup.
        switch (kind) {
            case 0 -> {
                dialog.close();
                Dialogs.showThrowablePopup(cause, null);
            }
            default -> {
                dialog.close();
                Dialogs.showThrowablePopup(cause, null);
            }
        }
    }
}
