/*
 * Builds an EventEditorDialog for the resolver passed to create. The constructor passes (byte)6 to
 * its base and keeps the given kind, which create reads in its switch.
 */
package unnamed;

public final class EditorDialogProvider extends TypeProvider2
{
    @Override
    public final DelegatingWrapper create(final Context4 resolver)
    {
        DelegatingWrapper dialog;
        switch(this.kind)
        {
            case 0:
                dialog = new EventEditorDialog(resolver);
                return dialog;
            default:
                dialog = new EventEditorDialog(resolver);
                return dialog;
        }
    }

    public final byte kind;

    public EditorDialogProvider(final byte kind)
    {
        super((byte)6);
        this.kind = kind;
    }
}
