package unnamed;

/**
 * The header section of a profile menu: a forwarding view over the short profile
 * (ProfileInfoPanel) that the menu's context builds, which the menu hides while a profile loads.
 */
public final class HeaderView extends Adapter {

    public HeaderView(ProfileInfoPanel info) {
        super(info);
    }
}
