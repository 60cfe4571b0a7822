package unnamed;

/**
 * The small icons in front of the rows of the profile settings screen (ProfileSettingsScreen), cut
 * from the user-icon sheet (gfx_user_icon.png, GameScene). The sheet is taken as one row of
 * 16 by 16 cells in the order the screen lists its rows: last login, country, inception, quote,
 * website, email, display name, username, status and flags.
 */
public final class ProfileIcons {

    /** The side of one icon cell on the sheet. */
    public static final int SIZE = 16;

    public final ImageDrawable lastLoginIcon;
    public final ImageDrawable countryIcon;
    public final ImageDrawable inceptionIcon;
    public final ImageDrawable quoteIcon;
    public final ImageDrawable websiteIcon;
    public final ImageDrawable emailIcon;
    public final ImageDrawable displayNameIcon;
    public final ImageDrawable usernameIcon;
    public final ImageDrawable statusIcon;
    public final ImageDrawable flagsIcon;

    public ProfileIcons(Texture sheet) {
        this.lastLoginIcon = cell(sheet, 0);
        this.countryIcon = cell(sheet, 1);
        this.inceptionIcon = cell(sheet, 2);
        this.quoteIcon = cell(sheet, 3);
        this.websiteIcon = cell(sheet, 4);
        this.emailIcon = cell(sheet, 5);
        this.displayNameIcon = cell(sheet, 6);
        this.usernameIcon = cell(sheet, 7);
        this.statusIcon = cell(sheet, 8);
        this.flagsIcon = cell(sheet, 9);
    }

    /** The icon in the given cell of the row, counted from the left. */
    private static ImageDrawable cell(Texture sheet, int index) {
        return new ImageDrawable(index * SIZE, 0, SIZE, SIZE, sheet);
    }
}
