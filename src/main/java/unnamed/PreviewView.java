package unnamed;

/**
 * The preview of the avatar maker (AvatarEditor): the colour editor of one avatar style, bound
 * through its row binder (the ColorPaletteEditor form), which rebuilds the model preview and the
 * part and layer buttons for the assembly that the style list selects.
 */
public final class PreviewView extends EntityRowBinder {

    public PreviewView(ColorPaletteEditor editor) {
        super(editor);
    }

    /**
     * Shows the given assembly, or clears the editor for null. Setting the same assembly again
     * keeps the editor as it is, so a caller that needs a rebuild sets null first.
     */
    public final void setPart(Assembly part) {
        if (part != boundData) {
            boundData = part;
            ((ColorPaletteEditor) view).rebuildItems(part);
        }
    }
}
