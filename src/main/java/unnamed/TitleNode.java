package unnamed;

/**
 * A document item that stands for one game entity: its text is the entity's title and code is the
 * entity's code, which the text context menu offers to copy along with the text.
 */
public final class TitleNode extends StyledText implements LabelFormatter2 {

    public String code;

    @Override
    public final void release() {
    }

    @Override
    public final void refresh() {
    }
}
