package unnamed;

/**
 * A palette that a picture is reduced to when it is optimized or exported: a colour table
 * (ColorPalette) or a colour packer (ColorPacker). The colour lookups are those of GameContext,
 * the base that both palette kinds build on; COLOR_COUNTS, the counts that the optimize options
 * offer, is GameContext's too.
 */
public abstract class Palette extends GameContext {

    /**
     * The palette file type: the export branch (ImageWorkerTask kind 15) that hands a document to
     * export() when the chosen type equals this one. It is its own format, not PNG: PNG exports
     * directly (GameUtil.exportWith) and has its own writer. No code shows the palette file's bytes
     * or extension, so this pattern is a placeholder of this program's own, distinct from every
     * other format in the tree (equals compares bytes and offset), so that it equals nothing but
     * itself; no format list offers it for reading. Bytes and extension not shown.
     */
    public static final SignaturePattern FILE_TYPE = SignaturePattern.fromAscii(0, "palette", "palette", "palette");

    /**
     * The best palette of at most colorCount colours for the bitmap (the octree of ColorPalette,
     * which serves any count, e.g. 255 for a GIF or 4096).
     */
    public static Palette optimal(BitmapBase bitmap, int colorCount) {
        return (Palette) (GameContext) ColorPalette.optimal(bitmap, colorCount);
    }

    /**
     * Exports the document in the format of the export branch that calls it (ImageWorkerTask kind
     * 15). No code shows that format's writer, so the export reports that to the callback's error
     * route, which closes the "exporting..." status and shows the error. Writer not shown.
     */
    public static void export(Callback4 callback, CanvasDocument image, Object options) {
        callback.onError(new BitmapRuntimeException("Not implemented."));
    }
}
