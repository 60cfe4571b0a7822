/*
 * Tile layer that measures as empty: getWidth, getHeight and getMinimum return 0. widthFor and
 * heightFor return 0 when kind is 0 and otherwise defer to AbstractTileLayer; onStart and onStop
 * do nothing.
 */
package unnamed;

public abstract class ZeroMeasureBase extends AbstractTileLayer {
    public final byte kind;

    public ZeroMeasureBase(byte measureKind) {
        kind = measureKind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public int widthFor(int size) {
        switch(kind) {
            case 0: return 0;
            default: return super.widthFor(size);
        }
    }

    @Override
    public int getMinimum() {
        return 0;
    }

    @Override
    public int heightFor(int size) {
        switch(kind) {
            case 0: return 0;
            default: return super.heightFor(size);
        }
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }
}
