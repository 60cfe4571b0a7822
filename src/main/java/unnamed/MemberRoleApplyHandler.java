package unnamed;

/**
 * Result handler of the member admin dialog (MemberAdminAction): Apply is button 0, Cancel
 * button 1. It keeps the role select box (entry 0 removes the member from the group, entry i + 1
 * is role MemberRole2.ALL[i]) and the title field, so it reads their values when a button is
 * chosen.
 */
public final class MemberRoleApplyHandler implements ValueListener3 {
    /** The action that built the dialog; its state is the member's editor panel. */
    public final MemberAdminAction action;
    public final Dialog dialog;
    public final SelectBox roleSelect;
    public final TextBuffer titleField;

    public MemberRoleApplyHandler(MemberAdminAction action, Dialog dialog, SelectBox roleSelect, TextBuffer titleField) {
        this.action = action;
        this.dialog = dialog;
        this.roleSelect = roleSelect;
        this.titleField = titleField;
    }

    @Override
    public void onIndex(int index) {
        // Cancel closes the dialog. The role/title change request that Apply sends is not in the
        // code.
        if (index != 0) {
            this.dialog.close();
        }
    }

    @Override
    public void refresh() {
        // The dialog has no state that follows the member panel while it is open.
    }
}
