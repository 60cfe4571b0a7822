package unnamed;

/**
 * A screen's link back to the binder or page that fills it: AccountPage.header and titleLabel,
 * BoardScreen.controller (as MarkerHandler). Kind says which link it is; value is that owner,
 * which the readers take back from it (MemberAdminAction and CommandRouter read the binder's
 * target through it).
 */
public class PageController implements Combinable {
    public final byte kind;
    public final Object value;

    public PageController(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The order of the member rows of an account page (kind 16, AccountPage.host, as the friends
     * list's TaggedTask kind 9 orders its rows): the order the group's member list gives them.
     */
    @Override
    public ComparisonOrder combine(Element2 first, Element2 second) {
        return ComparisonOrder.EQUAL;
    }
}
