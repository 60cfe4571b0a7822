/*
 * Creates a TemplateEditorPanel for a given Context4. The base receives 11 and the kind byte is
 * stored, yet every kind builds the same panel.
 */
package unnamed;

public final class TemplateEditorFactory extends TypeProvider2 {
    public final byte kind;

    public TemplateEditorFactory(byte kind) {
        super((byte) 11);
        this.kind = kind;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        TemplateEditorPanel panel;

        switch (this.kind) {
            case (byte) 0:
                panel = new TemplateEditorPanel(context);
                break;
            default:
                panel = new TemplateEditorPanel(context);
                break;
        }

        return panel;
    }
}
