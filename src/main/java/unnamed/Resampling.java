package unnamed;

/**
 * The pixel mode that scaled copies are drawn with (BitmapBase.drawScaled): the same mode the
 * other scaled copies of the code use (UiFactory, PendingAction), which writes the source pixel.
 */
public final class Resampling {
    public static final BinaryIntOp defaultMode = BinaryIntOp.SUBTRACT;

    private Resampling() {
    }
}
