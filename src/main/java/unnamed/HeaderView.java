package unnamed;

/**
 * The header section of a profile menu: a forwarding view over the profile header (HeaderModel)
 * that the menu's context builds, which the menu hides while a profile loads.
 */
public final class HeaderView extends Adapter {

    public HeaderView(HeaderModel model) {
        super(model);
    }
}
