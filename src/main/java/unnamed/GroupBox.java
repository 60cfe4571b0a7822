package unnamed;

/**
 * A group of options on the optimize panel (and its preview): the content framed by the theme's
 * section box, as DecoratedContainer draws it.
 */
public final class GroupBox extends DecoratedContainer {

    public GroupBox(Content content) {
        super(AppContext.THEME.newSectionBlock(), content, (byte) 1);
    }
}
