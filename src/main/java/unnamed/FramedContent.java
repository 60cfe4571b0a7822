package unnamed;

/**
 * A content drawn on a frame of the theme (the release notes' scroll area on the scroll style),
 * as DecoratedContainer draws it; the same framed box as LabeledPanel and HandlerBox.
 */
public final class FramedContent extends DecoratedContainer {

    public FramedContent(ExtendedFsView frame, Content content, byte kind) {
        super(frame, content, kind);
    }
}
