package unnamed;

/**
 * The header of one coalition in the leaders list of the standings (NationOverviewPanel, whose
 * ranking puts the members of a coalition next to each other): the coalition's name with its icon,
 * drawn by a NameLabel as the coalition columns of the standings draw it. The list keeps the
 * headers in a pool and binds each to the coalition it stands for; null shows the label's default.
 */
public final class GroupHeader extends ComponentHandle {
    public final NameLabel label;

    public GroupHeader(ViewHost host) {
        super();
        this.label = new NameLabel(host);
        this.setContent(this.label);
    }

    public final void setGroup(ListEntry group) {
        this.label.setEntry(group);
    }
}
