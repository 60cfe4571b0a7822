package unnamed;

/**
 * What a click on a button or a link does, chosen by kind:
 * <ul>
 * <li>21: the link listener of a challenge category row's title (StoreScreen.panel): DispatchCallback
 * sets the link's key to the serialized reference of a pack that the main catalog lacks, and a
 * click opens that pack's page (PageLauncher.openWithCallback), as MultiTypeHandler does for the
 * same pack links; a title without a pack has no key and does nothing.</li>
 * <li>27: the button of one player in the list of similar players (ActionCallback kind 1, whose
 * owner is the relations tab's DispatchCallback): a click opens that player's profile
 * (ScreenCommand.showProfile: the own profile directly, any other one after it is loaded).</li>
 * <li>24: the click of a nation's entry in the standings' leader list (NationOverviewPanel's ledger
 * rows, whose delegate is the screen's ButtonActionHandler2): the entry hands its nation on to that
 * handler, as TaggedHandler kind 19 does for the nation rows.</li>
 * <li>23: the marker of a nation row (PlayerPanelAdapter.marker, owner the row's handler, as the
 * ballot details' DataSourceRow gets the play screen's): the row hands its nation on, as kind 24.</li>
 * </ul>
 * A kind without a case fails loudly, as the other kind-switched classes do for a kind they lack.
 */
public final class ClickAction implements Runnable, MessageListener2, ElementVisitor2 {
    public final byte kind;
    /** The object that made the action: the ActionCallback (kind 27) or the row handler (kind 24). */
    public final Object owner;
    /** The item clicked: the similar player's record (SessionState2, kind 27). */
    public final Object item;

    public ClickAction(byte kind) {
        this(null, null, kind);
    }

    public ClickAction(Object owner, byte kind) {
        this(owner, null, kind);
    }

    public ClickAction(Object owner, Object item, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.kind) {
        case 27: {
            ActionCallback callback = (ActionCallback) this.owner;
            RelationsTab tab = (RelationsTab) ((DispatchCallback) callback.secondary).target;
            SessionState2 player = (SessionState2) this.item;
            ScreenCommand.showProfile(tab.container, player.key);
            return;
        }
        case 21:
            // A link click carries its key (onMessage); a plain click has no pack to open.
            return;
        default:
            ThrowHelper.throwWithPrefix(this.kind, "Not implemented: ");
        }
    }

    @Override
    public final void handleTarget(PlayerState target) {
        switch (this.kind) {
        case 24:
            ((ButtonActionHandler2) this.owner).handleTarget(target);
            return;
        case 23:
            ((ElementVisitor2) this.owner).handleTarget(target);
            return;
        default:
            run();
        }
    }

    @Override
    public final void onMessage(String data) {
        switch (this.kind) {
        case 21:
            if (data != null) {
                PackProperty pack = PackProperty.parse(data);
                PageLauncher.openWithCallback(null, ClientState.session, pack, null, null);
            }
            return;
        default:
            run();
        }
    }
}
