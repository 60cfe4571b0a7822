/*
 * Opens one of the owner CommPanel's tabs when run, passing null and the owner's current hidden
 * value; types 0 to 3 select ROOT, CONF, PEER and CLAN.
 */
package unnamed;

public final class ConnectionTypeAction extends BaseAction {
    public final byte type;
    public final CommPanel owner;

    public ConnectionTypeAction(CommPanel owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.showTab(TabType.ROOT, null, this.owner.hidden);
                return;
            case 1:
                this.owner.showTab(TabType.CONF, null, this.owner.hidden);
                return;
            case 2:
                this.owner.showTab(TabType.PEER, null, this.owner.hidden);
                return;
            case 3:
                this.owner.showTab(TabType.CLAN, null, this.owner.hidden);
                return;
            // Any other type, including 4 and negative values, opens CAST.
            default:
                this.owner.showTab(TabType.CAST, null, this.owner.hidden);
                return;
        }
    }
}
