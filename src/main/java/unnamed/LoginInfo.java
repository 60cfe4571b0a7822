package unnamed;

/**
 * The new id a create request returned, as the settings popup keys the new record with it; its
 * time part dates the record.
 */
public final class LoginInfo extends TaggedResult {
    public LoginInfo(TimeUuid uuid) {
        super(uuid);
    }
}
