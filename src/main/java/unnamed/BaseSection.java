package unnamed;

/**
 * One section of a screen, such as a block of the clan screen: its content drawn on a theme box,
 * as DecoratedContainer draws it; the byte tells the kinds of section apart.
 */
public class BaseSection extends DecoratedContainer {
    public BaseSection(PaintableBox frame, Content content, byte kind) {
        super(frame, content, kind);
    }

    public BaseSection(PaintableBox frame, byte kind) {
        super(frame, kind);
    }
}
