package unnamed;

public final class ExportAction implements FileSelectionListener {

    public ExportAction(SignaturePattern tracker, CanvasDocument context, long startTime, float scale, SystemInfoBase callback) {
        this.tracker = tracker;
        this.context = context;
        this.startTime = startTime;
        this.scale = scale;
        this.callback = callback;
    }

    /**
     * Does nothing unless exactly one file is chosen; null and multiple selections are both
     * ignored.
     */
    @Override
    public final void exportItems(FileNode[] files) {
        if (files == null || files.length != 1) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        ProgressMessage message = Formatter.buildMessage(LogSettings.logger, "exporting[i18n]: exporting", builder, "...", false);
        // The export runs in the background, tracked by an "exporting..." progress message.
        ImageWorkerTask task = new ImageWorkerTask(this, message, files, (byte) 15);
        ClientSession.current().submit(task, SizeLevel.STD);
    }

    public final SignaturePattern tracker;
    public final CanvasDocument context;
    public final long startTime;
    public final float scale;
    public final SystemInfoBase callback;
    /** The chooser that asks for a target file when the chosen file's type is not known. */
    public SaveChooser chooser;
    /** The options that the palette export is handed (ImageWorkerTask kind 15); nothing sets them. */
    public Object options;
}
