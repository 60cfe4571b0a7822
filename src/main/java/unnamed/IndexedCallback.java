/*
 * Passes a fixed index to the dialog's listener when run, casting that listener to ValueListener3
 * and doing nothing if none is set.
 */
package unnamed;

public final class IndexedCallback extends BaseAction {

    public final Dialog group;
    public final int index;

    public IndexedCallback(Dialog group, int index) {
        this.group = group;
        this.index = index;
    }

    @Override
    public final void execute() {
        ValueListener3 l = (ValueListener3) this.group.listener;
        if (l != null) l.onIndex(this.index);
    }
}
