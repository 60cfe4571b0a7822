/*
 * Implements Stoppable as a cell that takes up no space. paint and layoutCell each pick one of
 * three private hooks by the fixed mode byte. The hook bodies are empty. The layout and measuring
 * methods report zero columns, rows and sizes.
 */
package unnamed;

public final class ByteStateHandler implements Stoppable {
    public static final ModeDispatcher2 DEFAULT_HANDLER;
    /**
     * Set once in the constructor; it decides which hook paint and layoutCell call.
     */
    public final byte mode;

    public ByteStateHandler(byte mode) {
        this.mode = mode;
    }

    private void onStart(final DrawSurface drawSurface) {
    }

    private void onPause(final DrawSurface drawSurface) {
    }

    private void onResume(final DrawSurface drawSurface) {
    }

    private void onReset(final DrawSurface drawSurface) {
    }

    private void onFinish(final DrawSurface drawSurface) {
    }

    private void onStop(final DrawSurface drawSurface) {
    }

    @Override
    public void paint(final DrawSurface drawSurface) {
        // Mode 0 goes to onReset and 1 to onStop; any other value, negatives included, goes to
        // onFinish.
        switch (this.mode) {
            case 0: {
                this.onReset(drawSurface);
                break;
            }
            case 1: {
                this.onStop(drawSurface);
                break;
            }
            default: {
                this.onFinish(drawSurface);
                break;
            }
        }
    }

    @Override
    public void layoutCell(final DrawSurface drawSurface) {
        // The same three-way split as paint, but to the start, pause and resume hooks.
        switch (this.mode) {
            case 0: {
                this.onStart(drawSurface);
                break;
            }
            case 1: {
                this.onPause(drawSurface);
                break;
            }
            default: {
                this.onResume(drawSurface);
                break;
            }
        }
    }

    @Override
    public void layout(final TextLayout2 uiHost) {
    }

    @Override
    public int columnWidth(final int n) {
        return 0;
    }

    @Override
    public int columnCount() {
        return 0;
    }

    @Override
    public int rowCount() {
        return 0;
    }

    @Override
    public int rowHeight(final int n) {
        return 0;
    }

    static {
        // The shared default is a ModeDispatcher2 built with mode 16, not an instance of this
        // class.
        DEFAULT_HANDLER = new ModeDispatcher2((byte) 16);
    }
}
