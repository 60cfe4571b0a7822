package unnamed;

/**
 * A palette that a picture is reduced to when it is optimized or exported: a colour table
 * (ColorPalette) or a colour packer (ColorPacker). The colour lookups are those of GameContext,
 * the base that both palette kinds build on; COLOR_COUNTS, the counts that the optimize options
 * offer, is GameContext's too.
 */
public abstract class Palette extends GameContext {

    /**
     * The export branch (ImageWorkerTask kind 15) that hands a document to export(): the PNG
     * export of the animator's menu (its two PNG entries pass PngEncoder's signature).
     */
    public static final SignaturePattern FILE_TYPE = PngEncoder.pngSignature;

    /**
     * The best palette of at most colorCount colours for the bitmap (the octree of ColorPalette,
     * which serves any count, e.g. 255 for a GIF or 4096).
     */
    public static Palette optimal(BitmapBase bitmap, int colorCount) {
        return (Palette) (GameContext) ColorPalette.optimal(bitmap, colorCount);
    }

    /**
     * Writes the picture that the document's film shows at the export's time (0 for the plain
     * entry, the selected frame's for the other) as a PNG to the chosen file; the callback (the
     * export's ExportDone) hears when it is written.
     */
    public static void export(Callback4 callback, CanvasDocument image, Object options) {
        ImageWorkerTask task = ((ExportDone) callback).task;
        BitmapBase picture = image.movieSource.flatten(false, false, false).collectTiles((int) ((ExportAction) task.payload).startTime); 
        AppUtils.queueSaveFile(callback, PngEncoder.encode(picture), ((FileNode[]) task.source)[0]);
    }
}
