/*
 * Styled text item holding a plain String; of builds one and sets text only for a non-null
 * argument, leaving it null otherwise.
 */
package unnamed;

public final class GroupItem extends StyledText {
    public CharSequence text3;
    public String text;

    public void setText(String text) {
        this.text = text;
    }
    public static GroupItem of(final String text) {
        final GroupItem label = new GroupItem();
        if (text != null) {
            label.setText(text);
        }
        return label;
    }
    @Override
    public final void refresh() {
        throw null;
    }
    @Override
    public final void release() {
    }
}
