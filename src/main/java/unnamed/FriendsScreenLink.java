package unnamed;

/**
 * The link from a list of the friends screen (its group tiles and its account list, each a
 * WidgetBinder) back to that screen; FriendsScreen gives one to each list as its target. The
 * account list's link is the target that the member admin action hands a picked user to
 * (MemberAdminAction.accept, through the account page's header): it becomes the screen's
 * selected user (FriendsScreen.key, which the screen's buttons act on, PlayerSelection).
 */
public final class FriendsScreenLink implements TextureTarget {
    /** The friends screen that the list belongs to. */
    public final FriendsScreen screen;

    public FriendsScreenLink(FriendsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void setTexture(MapTexture texture) {
        this.screen.key = texture;
    }
}
