package unnamed;

/**
 * The panel of one clan member; its owner is the member entry, whose slot holds the profile
 * controller that is refreshed after the member list changes.
 */
public final class MemberPanel {
    public final ClanEntry owner;

    public MemberPanel(ClanEntry owner) {
        this.owner = owner;
    }
}
