package unnamed;

public final class RouteGroup {

    public static final TypedRecordSerializer FACTORY = new TypedRecordSerializer((byte) 25);

    public ObjectList entries;
    public String name;
    /** The order's type, which a card payment copies into its details (CallbackTask, RequestInfo.type). */
    public Object type;

    public RouteGroup() {
    }

    public static RouteGroup create(String name, ContactInfo firstEntry) {
        RouteGroup instance = new RouteGroup();
        instance.name = name;
        instance.entries = new ObjectList(1, 0);
        if (firstEntry != null) {
            instance.entries.add(firstEntry);
        }
        return instance;
    }

    /**
     * Returns the first non-null getEmail() in entry order, or null.
     */
    public final PlayerItem findFirstResult() {
        for (int i=0; i < this.entries.size; i++) {
            ContactInfo entry = (ContactInfo) this.entries.get(i);
            if (entry.getEmail() != null) return entry.getEmail();
        }
        return null;
    }

    /**
     * A preferred phone in any entry wins, taking entries in list order. If none is preferred, the
     * first non-null getPhone() is returned, or null.
     */
    public final PlayerTag findFlaggedEntry() {
        PlayerTag result = null;
        search_prioritized:
        {
            for (int i=0; i < this.entries.size; i++) {
                ContactInfo entry = (ContactInfo) this.entries.get(i);
                for (int j=0; j < entry.phones.size; j++) {
                    PlayerTag e = (PlayerTag) entry.phones.get(j);
                    if (e.primary) {
                        result = e;
                        break search_prioritized;
                    }
                }
            }
        }
        if (result != null) return result;
        for (int i=0; i < this.entries.size; i++) {
            ContactInfo entry = (ContactInfo) this.entries.get(i);
            if (entry.getPhone() != null) return entry.getPhone();
        }
        return null;
    }

    // The names under which the collected-data page reads the group's email and phone.
    public final PlayerItem getEmail() {
        return findFirstResult();
    }

    public final PlayerTag getPhone() {
        return findFlaggedEntry();
    }

    /** The first e-mail, under the name the account settings screen fills its e-mail field by (ScreenCommand.bindItem). */
    public final PlayerItem getItem() {
        return findFirstResult();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
