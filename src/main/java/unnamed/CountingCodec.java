/*
 * A BaseCodec whose behaviour is set by mode, which the chosen constructor fixes. The (delay,
 * pivot) constructor gives mode 0, and the (limit) constructor gives mode 1 with a delay of 50. In
 * mode 0, length is always 2, and values switch between current and limit by parity. In mode 1,
 * length is the text's length, and values blend from current toward limit by a ratio from
 * BaseCodec.computeRatio.
 */
package unnamed;

public final class CountingCodec extends BaseCodec {

    public final int limit;
    public final byte mode;

    // mode 0 constructor
    public CountingCodec(long delay, int pivot) {
        super(delay);
        this.mode = 0;
        this.limit = pivot;
    }

    // mode 1 constructor
    public CountingCodec(int limit) {
        super(50L);
        this.mode = 1;
        this.limit = limit;
    }

    @Override
    public final int length(CharSequence cs) {
        switch (mode) {
            default:
            case 0: return 2;
            case 1: return cs.length();
        }
    }

    @Override
    public final int computeValue(int current, int branchRatio, int checkpoints, int shift) {
        switch (mode) {
            default:
            case 0: {
                // Only a non-negative odd branchRatio picks limit: 3 gives limit, while 4 or -3
                // keep current.
                boolean x1 = branchRatio >= 0 && (branchRatio & 1) != 0;
                if (x1) current = limit;
                return current;
            }
            case 1: {
                float x2 = BaseCodec.computeRatio(branchRatio, checkpoints, shift, 5);
                return GameUtils.blendColors(x2, current, limit);
            }
        }
    }

    @Override
    public final boolean isMatch(boolean x, int check, int limit_, int shift) {
        switch (mode) {
            default:
            case 0: return x;
            // A match once the ratio reaches one half, or whenever x is already true.
            case 1: return BaseCodec.computeRatio(check, limit_, shift, 5) >= 0.5f || x;
        }
    }

    @Override
    public final String substring(int limit_, CharSequence cs) {
        switch (mode) {
            default:
            case 0: {
                boolean x = limit_ >= 0 && (limit_ & 1) != 0;
                if (x) return "";
                return cs.toString();
            }
            case 1: return super.substring(limit_, cs);
        }
    }
}
