package unnamed;

/**
 * Starts the export of a document: the exporter hands a working copy of the document to the
 * visitor that writes the chosen format (GameUtil.exportWith's DirectExportTask), so the edits
 * that go on in the editor while the file is written do not reach the export.
 */
public final class Exporter {

    /**
     * The exporter that the map editor's province export (ActionRecorder.onFilesSelected) writes
     * its drawn canvas through.
     */
    public static final Exporter instance = new Exporter();

    private Exporter() {
    }

    /**
     * Writes what was drawn on the canvas to the file as a PNG image: the pixels are read back
     * here, and the file is written by a background task that reports to the callback (its
     * success or failure closes the progress that the caller shows).
     */
    public final void export(Callback4 callback, DelegatingSurface canvas, FileNode file) {
        canvas.flush();
        BitmapBase bitmap = canvas.copyPixels(0, 0, canvas.getWidth(), canvas.getHeight());
        AppUtils.queueSaveFile(callback, PngEncoder.encode(bitmap), file);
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
