package unnamed;

/**
 * Builds the announcements screen for its key (AnnouncementsScreen.ANNOUNCEMENT_STYLE, kind 17 of
 * ScreenFactory5, which every kind past 16 falls through to); the menu's announcements entry opens
 * it (QuitAction 8). The kind only tells instances apart.
 */
public final class SetCountryScreen implements ScreenProvider {
    public final byte kind;

    public SetCountryScreen(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return AnnouncementsScreen.ANNOUNCEMENT_STYLE;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new AnnouncementsScreen(context);
    }
}
