package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * Stand-in for the QR code library that the game used, which no registry serves. The capacities, block
 * layout and Reed-Solomon error correction come from zxing core (Version, ECBlocks, ReedSolomonEncoder);
 * zxing keeps its matrix building to itself, so the placement of the patterns and codewords, the format
 * and version information and the choice of mask (ISO/IEC 18004) are done here.
 * The level is an index in order of strength: 0 = L, 1 = M, 2 = Q, 3 = H. The data codewords are
 * already padded to the capacity of the version and level. modules[y][x] is true for a dark module.
 */
public final class QrCode {
    private static final ErrorCorrectionLevel[] LEVELS = {
        ErrorCorrectionLevel.L, ErrorCorrectionLevel.M, ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H,
    };
    /** Dark-light-dark-dark-dark-light-dark with four light modules after or before it. */
    private static final boolean[] FINDER_LIKE = {
        true, false, true, true, true, false, true, false, false, false, false,
    };
    private static final boolean[] FINDER_LIKE_REVERSED = {
        false, false, false, false, true, false, true, true, true, false, true,
    };

    public final int size;
    public final boolean[][] modules;
    /** Modules of the function patterns and the format and version areas: no data goes there, no mask touches them. */
    private final boolean[][] reserved;

    public QrCode(byte[] dataCodewords, int version, int errorCorrectionLevel) {
        if (errorCorrectionLevel < 0 || errorCorrectionLevel >= LEVELS.length) {
            throw new IllegalArgumentException("Error correction level out of range");
        }
        Version symbolVersion = Version.getVersionForNumber(version);
        ErrorCorrectionLevel level = LEVELS[errorCorrectionLevel];
        if (dataCodewords.length != dataCodewords(version, errorCorrectionLevel)) {
            throw new IllegalArgumentException("Invalid number of data codewords");
        }
        size = symbolVersion.getDimensionForVersion();
        modules = new boolean[size][size];
        reserved = new boolean[size][size];

        drawFunctionPatterns(symbolVersion, level);
        placeCodewords(withErrorCorrection(dataCodewords, symbolVersion.getECBlocksForLevel(level)));

        // Every mask is tried; the one with the lowest penalty is kept.
        int bestMask = 0;
        int bestPenalty = Integer.MAX_VALUE;
        for (int mask = 0; mask < 8; mask++) {
            flipMasked(mask);
            drawFormat(level, mask);
            int penalty = penalty();
            if (penalty < bestPenalty) {
                bestMask = mask;
                bestPenalty = penalty;
            }
            flipMasked(mask); // flipping again takes the mask off
        }
        flipMasked(bestMask);
        drawFormat(level, bestMask);
    }

    /** The number of 8-bit data codewords (without error correction) that a version and level hold. */
    public static int dataCodewords(int version, int errorCorrectionLevel) {
        Version symbolVersion = Version.getVersionForNumber(version);
        return symbolVersion.getTotalCodewords()
                - symbolVersion.getECBlocksForLevel(LEVELS[errorCorrectionLevel]).getTotalECCodewords();
    }

    /** Splits the data into zxing's blocks, adds each block's error correction and interleaves them. */
    private static byte[] withErrorCorrection(byte[] data, Version.ECBlocks ecBlocks) {
        int ecLength = ecBlocks.getECCodewordsPerBlock();
        int[][] blocks = new int[ecBlocks.getNumBlocks()][];
        int[] dataLengths = new int[blocks.length];
        ReedSolomonEncoder encoder = new ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256);
        int block = 0;
        int offset = 0;
        int longest = 0;
        for (Version.ECB group : ecBlocks.getECBlocks()) {
            for (int n = 0; n < group.getCount(); n++) {
                int length = group.getDataCodewords();
                int[] codewords = new int[length + ecLength];
                for (int i = 0; i < length; i++) {
                    codewords[i] = data[offset + i] & 0xFF;
                }
                encoder.encode(codewords, ecLength); // fills the last ecLength entries
                offset += length;
                longest = Math.max(longest, length);
                dataLengths[block] = length;
                blocks[block++] = codewords;
            }
        }
        // The i-th data codeword of each block in turn, then the i-th error correction codeword of each block.
        byte[] result = new byte[data.length + blocks.length * ecLength];
        int k = 0;
        for (int i = 0; i < longest; i++) {
            for (int b = 0; b < blocks.length; b++) {
                if (i < dataLengths[b]) {
                    result[k++] = (byte) blocks[b][i];
                }
            }
        }
        for (int i = 0; i < ecLength; i++) {
            for (int b = 0; b < blocks.length; b++) {
                result[k++] = (byte) blocks[b][dataLengths[b] + i];
            }
        }
        return result;
    }

    private void drawFunctionPatterns(Version symbolVersion, ErrorCorrectionLevel level) {
        drawFinder(0, 0);
        drawFinder(size - 7, 0);
        drawFinder(0, size - 7);
        // Alignment patterns at each pair of centres, except where a finder already stands.
        int[] centers = symbolVersion.getAlignmentPatternCenters();
        for (int cy : centers) {
            for (int cx : centers) {
                if (!reserved[cy][cx]) {
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            setFunction(cx + dx, cy + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        // Timing patterns along row 6 and column 6 (where alignment patterns cross them, they agree).
        for (int i = 8; i < size - 8; i++) {
            setFunction(i, 6, i % 2 == 0);
            setFunction(6, i, i % 2 == 0);
        }
        drawFormat(level, 0); // reserves the format areas; each mask draws its own bits
        int versionNumber = symbolVersion.getVersionNumber();
        if (versionNumber >= 7) {
            int bits = versionNumber << 12 | remainder(versionNumber, 0x1F25, 12);
            // Two copies of 6 x 3 modules: above the bottom left finder and, transposed, left of the top right one.
            for (int i = 0; i < 18; i++) {
                boolean dark = (bits >>> i & 1) != 0;
                setFunction(size - 11 + i % 3, i / 3, dark);
                setFunction(i / 3, size - 11 + i % 3, dark);
            }
        }
    }

    /** A 7 x 7 finder with its top left corner at (left, top) and its light separator around it. */
    private void drawFinder(int left, int top) {
        for (int dy = -1; dy <= 7; dy++) {
            for (int dx = -1; dx <= 7; dx++) {
                int x = left + dx;
                int y = top + dy;
                if (x >= 0 && x < size && y >= 0 && y < size) {
                    int ring = Math.max(Math.abs(dx - 3), Math.abs(dy - 3));
                    setFunction(x, y, ring != 2 && ring != 4);
                }
            }
        }
    }

    /** The 15 format bits (level, mask and their BCH code, masked by 0x5412), twice, and the dark module. */
    private void drawFormat(ErrorCorrectionLevel level, int mask) {
        int data = level.getBits() << 3 | mask;
        int bits = (data << 10 | remainder(data, 0x537, 10)) ^ 0x5412;
        for (int i = 0; i < 15; i++) {
            boolean dark = (bits >>> i & 1) != 0;
            // Beside the top left finder: bits 0-7 down column 8, bits 8-14 leftwards along row 8 (timing skipped).
            int x = i < 8 ? 8 : i == 8 ? 7 : 14 - i;
            int y = i < 6 ? i : i < 8 ? i + 1 : 8;
            setFunction(x, y, dark);
            // The second copy: bits 0-7 along row 8 under the top right finder, 8-14 down column 8 beside the bottom left.
            if (i < 8) {
                setFunction(size - 1 - i, 8, dark);
            } else {
                setFunction(8, size - 15 + i, dark);
            }
        }
        setFunction(8, size - 8, true);
    }

    /** The remainder of value times x^degree divided by the generator, polynomials over GF(2) held as bits. */
    private static int remainder(int value, int generator, int degree) {
        int rest = value << degree;
        for (int bit = 30; bit >= degree; bit--) {
            if ((rest >>> bit & 1) != 0) {
                rest ^= generator << (bit - degree);
            }
        }
        return rest;
    }

    private void setFunction(int x, int y, boolean dark) {
        modules[y][x] = dark;
        reserved[y][x] = true;
    }

    /**
     * Places the codewords, most significant bit first, in two-module-wide columns from the right edge,
     * going up and down in turn and stepping around the reserved modules. Remainder modules stay light.
     */
    private void placeCodewords(byte[] codewords) {
        int bit = 0;
        boolean upward = true;
        for (int right = size - 1; right > 0; right -= 2) {
            if (right == 6) {
                right = 5; // the vertical timing column belongs to no pair
            }
            for (int step = 0; step < size; step++) {
                int y = upward ? size - 1 - step : step;
                for (int x = right; x >= right - 1; x--) {
                    if (!reserved[y][x] && bit < codewords.length * 8) {
                        modules[y][x] = (codewords[bit >>> 3] >>> (7 - (bit & 7)) & 1) != 0;
                        bit++;
                    }
                }
            }
            upward = !upward;
        }
    }

    /** Flips every data module that the mask pattern selects (row y, column x). */
    private void flipMasked(int mask) {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean selected;
                switch (mask) {
                    case 0: selected = (y + x) % 2 == 0; break;
                    case 1: selected = y % 2 == 0; break;
                    case 2: selected = x % 3 == 0; break;
                    case 3: selected = (y + x) % 3 == 0; break;
                    case 4: selected = (y / 2 + x / 3) % 2 == 0; break;
                    case 5: selected = y * x % 2 + y * x % 3 == 0; break;
                    case 6: selected = (y * x % 2 + y * x % 3) % 2 == 0; break;
                    default: selected = ((y + x) % 2 + y * x % 3) % 2 == 0; break;
                }
                if (selected && !reserved[y][x]) {
                    modules[y][x] = !modules[y][x];
                }
            }
        }
    }

    /** The mask penalty: long runs, 2 x 2 blocks, finder-like patterns and an unbalanced share of dark modules. */
    private int penalty() {
        int penalty = 0;
        for (int pass = 0; pass < 2; pass++) {
            boolean columns = pass == 1;
            for (int line = 0; line < size; line++) {
                int run = 1;
                for (int i = 1; i <= size; i++) {
                    if (i < size && module(columns, line, i) == module(columns, line, i - 1)) {
                        run++;
                    } else {
                        if (run >= 5) {
                            penalty += run - 2; // 3 for five in a row, one more for each further module
                        }
                        run = 1;
                    }
                }
                for (int i = 0; i + FINDER_LIKE.length <= size; i++) {
                    if (matches(columns, line, i, FINDER_LIKE) || matches(columns, line, i, FINDER_LIKE_REVERSED)) {
                        penalty += 40;
                    }
                }
            }
        }
        int dark = 0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean color = modules[y][x];
                if (color) {
                    dark++;
                }
                if (y + 1 < size && x + 1 < size && color == modules[y][x + 1]
                        && color == modules[y + 1][x] && color == modules[y + 1][x + 1]) {
                    penalty += 3;
                }
            }
        }
        // 10 for each full 5% that the dark share is away from half.
        penalty += Math.abs(dark * 100 / (size * size) - 50) / 5 * 10;
        return penalty;
    }

    /** The i-th module of a row, or of a column when columns is true. */
    private boolean module(boolean columns, int line, int i) {
        return columns ? modules[i][line] : modules[line][i];
    }

    private boolean matches(boolean columns, int line, int start, boolean[] pattern) {
        for (int i = 0; i < pattern.length; i++) {
            if (module(columns, line, start + i) != pattern[i]) {
                return false;
            }
        }
        return true;
    }
}
