package unnamed;

/**
 * The export of a document to a format that needs no save dialog (GameUtil.exportWith): once the
 * exporter hands over the document's working copy, the file is written in the document's folder
 * under the name exportPath gives, as if that one file had been chosen in the save dialog.
 */
public final class DirectExportTask implements Visitor {
    public final SystemInfoBase document;
    public final SignaturePattern format;
    public final float scale;
    public final long delay;

    public DirectExportTask(SystemInfoBase document, SignaturePattern format, float scale, long delay) {
        this.document = document;
        this.format = format;
        this.scale = scale;
        this.delay = delay;
    }

    @Override
    public final void visit(CanvasDocument snapshot) {
        // The document's payload holds its folder as second value, as for the save dialog.
        FileNode folder = (FileNode) ((ActionHandler) this.document.payload).second;
        FileNode target = folder.resolve(GameUtil.exportPath(this.document, this.format));
        new ExportAction(this.format, snapshot, this.delay, this.scale, this.document).exportItems(new FileNode[]{target});
    }
}
