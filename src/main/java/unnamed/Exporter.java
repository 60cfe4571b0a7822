package unnamed;

/**
 * Starts the export of a document: the exporter hands a working copy of the document to the
 * visitor that writes the chosen format (GameUtil.exportWith's DirectExportTask), so the edits
 * that go on in the editor while the file is written do not reach the export.
 */
public final class Exporter {

    private Exporter() {
    }

    /**
     * Hands the visitor a working copy of the document. With shared set the copy keeps drawing
     * from the document's own images (copy-on-write) instead of loading its own.
     */
    public static void run(Visitor visitor, CanvasDocument document, boolean shared) {
        CanvasDocument copy = (CanvasDocument) document.copyValue();
        if (shared) {
            copy.copyOnWrite = true;
        }
        visitor.visit(copy);
    }
}
