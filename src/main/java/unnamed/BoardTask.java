/*
 * Runs one of several small actions for a diplomacy message panel, chosen by the kind byte.
 * Closing clears the panel's target, execute2 reloads one of its item lists, and refresh updates
 * either the send button or the cost hint.
 */
package unnamed;

public final class BoardTask implements Task3 ,CloseListener,Refreshable{
    public final byte kind;
    public final DiplomacyMessagePanel owner;

    public BoardTask(final DiplomacyMessagePanel owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        this.owner.setTarget(null);
    }

    @Override
    public final void execute2() {
        // Kind 0 reloads the support list. Kind 4 and every other kind reload the trade list.
        switch (this.kind) {
            case 0: {
                this.owner.supportItemList.listView.reload();
                break;
            }
            case 4: {
                this.owner.tradeItemList.listView.reload();
                break;
            }
            default: {
                this.owner.tradeItemList.listView.reload();
                break;
            }
        }
    }

    @Override
    public final void refresh() {
        // Kind 1 enables sending only while a war target is selected (index 0 or more). Other
        // kinds show the localized message for the selected message type as the cost hint. They
        // leave the hint unchanged while the index is negative.
        switch (kind) {
            case 1: {
                this.owner.setSendEnabled(this.owner.warTargetSelector.view.list.selectedIndex >= 0);
                break;
            }
            default: {
                final int index = this.owner.messageTypeList.selectedIndex;
                if (index >= 0) {
                    this.owner.costHint.setContent(LogSettings.logger.localize(DiplomacyMessage.MESSAGES[index]));
                }
                break;
            }
        }
    }
}
