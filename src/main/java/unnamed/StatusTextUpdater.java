/*
 * A status text widget that updates on each input event, with kind picking what it shows. Kind 0
 * shows the selected item's translated label, kind 1 the cursor position as "x:y", and kind 2 the
 * image size as "[WxH]". state caches the last value shown, so setText runs only when that value
 * changes.
 */
package unnamed;

public final class StatusTextUpdater extends TextWidget2 {

    public final byte kind;
    public final Object target;

    /**
     * Holds the last label key for kind 0, a Point2i for kind 1 or an IntSize for kind 2. The
     * first constructor leaves it null.
     */
    public Object state;

    public StatusTextUpdater(Workspace controller) {
        kind = 0;
        target = controller;
        state = null;
    }

    public StatusTextUpdater(EditorMenuBar editor, SelectionPanel style, byte kind) {
        super(style);

        this.kind = kind;
        this.target  = editor;
        switch (kind) {
            case 2:
                // onInput reads state as an IntSize for kind 2; every other kind built here gets a
                // Point2i.
                this.state = IntSize.create(-1, -1);
                break;
            default:
                this.state = Point2i.of(-1, -1);
                break;
        }
    }

    @Override
    public void onInput(Canvas event) {
        switch (kind) {
            case 0: {
                FrameEditorController controller = (FrameEditorController) target;
                if (controller.getSelectedItem() != null) {
                    // The keys are compared as references, so a new String object with the same
                    // text still causes a fresh translation.
                    if (controller.getSelectedItem().descriptor.label.key != (String) state) {
                        String text = controller.getSelectedItem().descriptor.label.key;
                        state = text;
                        setText(LogSettings.logger.translate(text));
                    }
                }
                else {
                    // Clearing the cache means the next selected item's key differs from null and
                    // gets shown.
                    state = null;
                    setText((CharSequence) null);
                }
                break;
            }
            case 1: {
                Point2i pos = (Point2i) state;

                SystemInfoBase info = (SystemInfoBase) ((EditorMenuBar) target).fileChooser.fourth;
                MapHost board = info instanceof MapHost ? ((MapHost) info) : null;
                CanvasDocument doc = board != null ? board.getDocument() : null;
                Point2i position = board != null ? board.cursor : null;

                // MapHost present implies doc is non-null here. Resetting to -1,-1 makes the next
                // real position differ, so it always gets drawn.
                if (board == null || doc.movieSource == null || AppContext.getActiveScreen() == null) { // nothing to show
                    pos.x = -1;
                    pos.y = -1;
                    setText((CharSequence) null);
                }
                else if (!pos.equals(position)) { // position changed
                    pos.x = position.x;
                    pos.y = position.y;
                    if (pos.x >= 0 && pos.y >= 0)
                        setText(pos.x + ":" + pos.y);
                    else
                        setText((CharSequence) null);
                }
                break;
            }
            default: { // image size
                IntSize size = (IntSize) state;

                SystemInfoBase info = (SystemInfoBase) ((EditorMenuBar) target).fileChooser.fourth;
                MapHost board = info instanceof MapHost ? ((MapHost) info) : null;
                CanvasDocument doc = board != null ? board.getDocument() : null;
                // doc is dereferenced whenever a MapHost is present, so a MapHost has to return a
                // document.
                FilmData movieSource = board != null ? doc.movieSource : null;

                if (movieSource == null) { // nothing to show
                    size.width = -1;
                    size.height = -1;
                    setText((CharSequence) null);
                }
                else {
                    int width = movieSource.width;
                    int height = movieSource.height;
                    // A 640 by 480 source against a cached -1,-1 sets "[640x480]". The same size
                    // on later events leaves the text alone.
                    if (width != size.width || height != size.height) { // size changed
                        size.width = width;
                        size.height = height;
                        if (size.width >= 0 && size.height >= 0)
                            setText("[" + size.width + "x" + size.height + "]"); // size of image
                        else
                            setText((CharSequence) null);
                    }
                }
                break;
            }
        }
    }
}
