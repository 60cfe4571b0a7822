package unnamed;

/**
 * The settings record of a logged-in user or clan (the reply of the "setting" endpoint,
 * Listener.memberChannel; kept as Listener.members after login): the account it belongs to, its
 * contacts (the e-mail addresses and the last login address that the account screens show and
 * edit) and its notification flags (1 news, 4 hide online, 10 clan accept, 11 mark read,
 * 12 game invites, 21 clan invites; ScreenCommand.bindItem, EmailField.applyEmail).
 * Listener.requestMembers sends an edited copy (ENCODER.lookup) and TaskCallback4 kind 8 copies the
 * stored answer into the kept record.
 */
public final class SessionContext implements Identifiable {
    public static final SessionContextCodec ENCODER = new SessionContextCodec();

    /** The account whose settings these are (its kind picks the rows the settings screen shows). */
    public MapTexture id;
    /** The account (id) under the name the settings screen reads its kind by; set with id. */
    public MapTexture token;
    /** The contacts: e-mail addresses and login records. */
    public RouteGroup data;
    /** The contacts (data) under the names the e-mail field and the account data page read them by; set with data. */
    public RouteGroup listener;
    public RouteGroup routeGroup;
    /** The notification flags, one bit per setting. */
    public BitVector state;
    /** The flags (state) under the name the settings screen and the faction labels read them by; set with state. */
    public BitVector tracker;
    /** What else the record carries, copied along with it. */
    public Object extra;

    public SessionContext() {
    }

    /** The account, as the sheet that answers the record keeps it by. */
    @Override
    public final ComparableValueBox id() {
        return this.id;
    }

    /** Sets the account under both its names. */
    public final void setId(MapTexture id) {
        this.id = id;
        this.token = id;
    }

    /** Sets the contacts under all their names. */
    public final void setData(RouteGroup data) {
        this.data = data;
        this.listener = data;
        this.routeGroup = data;
    }

    /** Sets the flags under both their names. */
    public final void setState(BitVector state) {
        this.state = state;
        this.tracker = state;
    }
}
