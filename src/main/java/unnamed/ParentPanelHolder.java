package unnamed;

/**
 * The lookups behind the login match panel (DispatchCallback kind 3): the ids and the addresses
 * that were searched, the country of each address, and for each one a NodeRef whose value is the
 * list of logins that matched it. ids and idMatches are read by the same index, as are addresses,
 * countries and addressMatches.
 */
public final class ParentPanelHolder {
    public Host host;
    public final ObjectList ids = new ObjectList(8, 0);
    public final ObjectList idMatches = new ObjectList(8, 0);
    public final ObjectList addresses = new ObjectList(8, 0);
    public final ObjectList countries = new ObjectList(8, 0);
    public final ObjectList addressMatches = new ObjectList(8, 0);
}
