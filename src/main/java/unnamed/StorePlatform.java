package unnamed;

/**
 * The store or platform an app build, a purchase or a login comes from; code is the stored form.
 */
public enum StorePlatform {
    NOBLE_MASTER("nm", "Website"),
    STEAM("steam", "Steam"),
    GOOGLE("google", "Google Play"),
    APPLE("apple", "App Store"),
    EPIC_GAMES("epic", "Epic Games"),
    MICROSOFT("microsoft", "Microsoft Store"),
    DISCORD("discord", "Discord");

    public static final PayloadCodec CODEC = new PayloadCodec((byte) 8);
    public static final StorePlatform[] VALUES = values();

    public final String code;
    public final String displayName;
    /**
     * Whether the build comes from a store other than the maker's own website (NOBLE_MASTER, the
     * first constant): such a store keeps its own purchase flow, so the setup and message screens
     * leave out the link to the website. Set from the ordinal, which the enum sets before this.
     */
    public final boolean enabled = this.ordinal() != 0;

    StorePlatform(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    /** The platform stored under code; an unknown code throws. */
    public static StorePlatform of(String code) {
        for (StorePlatform platform : VALUES) {
            if (platform.code.equals(code)) {
                return platform;
            }
        }
        throw new IllegalArgumentException("Unknown store platform: " + code);
    }

    /** Like of, but a missing or unknown code gives null. */
    public static StorePlatform parse(String code) {
        if (code != null) {
            for (StorePlatform platform : VALUES) {
                if (platform.code.equals(code)) {
                    return platform;
                }
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return this.displayName;
    }
}
