package unnamed;

import java.util.ArrayList;

/**
 * The "ColorThief" quantizer of the export options: a modified median cut over a histogram of the
 * bitmap's colours at 5 bits per channel. Boxes of colour space are split at the median of their
 * longest side, first by pixel count (three quarters of the wanted boxes), then by pixel count
 * times volume, so large sparse regions also get colours. Each box gives the average colour of
 * its pixels. Fully transparent pixels do not count.
 */
public final class PaletteReducer {
    private static final int BITS = 5;
    private static final int SHIFT = 8 - BITS;
    private static final int SIDE = 1 << BITS;
    private static final int MAX_ITERATIONS = 1000;

    private PaletteReducer() {
    }

    /** A table palette (kind 1: looked up by nearest colour) of at most colorCount colours. */
    public static ColorPalette reduce(BitmapBase bitmap, int colorCount) {
        int[] histogram = new int[SIDE * SIDE * SIDE];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Box all = new Box(SIDE, 0, SIDE, 0, SIDE, 0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = bitmap.getArgb(x, y);
                if ((argb >>> 24) == 0) {
                    continue;
                }
                int r = ((argb >> 16) & 0xFF) >> SHIFT;
                int g = ((argb >> 8) & 0xFF) >> SHIFT;
                int b = (argb & 0xFF) >> SHIFT;
                histogram[index(r, g, b)]++;
                all.r1 = Math.min(all.r1, r);
                all.r2 = Math.max(all.r2, r);
                all.g1 = Math.min(all.g1, g);
                all.g2 = Math.max(all.g2, g);
                all.b1 = Math.min(all.b1, b);
                all.b2 = Math.max(all.b2, b);
            }
        }
        ColorPalette palette = new ColorPalette((byte) 1);
        if (all.r1 > all.r2 || colorCount <= 0) {
            // No visible pixel: a palette of black alone.
            palette.colors = new int[] {0xFF000000};
            return palette;
        }
        all.count(histogram);
        ArrayList<Box> boxes = new ArrayList<Box>();
        boxes.add(all);
        int target = Math.max(1, (int) Math.ceil(colorCount * 0.75));
        split(boxes, histogram, target, false);
        split(boxes, histogram, colorCount, true);
        int[] colors = new int[boxes.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = boxes.get(i).average(histogram);
        }
        palette.colors = colors;
        return palette;
    }

    private static int index(int r, int g, int b) {
        return (r << (2 * BITS)) + (g << BITS) + b;
    }

    /** Splits the largest box (by count, or by count times volume) until there are target boxes. */
    private static void split(ArrayList<Box> boxes, int[] histogram, int target, boolean byVolume) {
        int iterations = 0;
        while (boxes.size() < target && iterations++ < MAX_ITERATIONS) {
            Box largest = null;
            long best = 0;
            for (Box box : boxes) {
                long weight = byVolume ? (long) box.pixels * box.volume() : box.pixels;
                if (box.pixels > 1 && box.volume() > 1 && weight > best) {
                    best = weight;
                    largest = box;
                }
            }
            if (largest == null) {
                return;
            }
            Box other = largest.cut(histogram);
            if (other == null) {
                return;
            }
            // A cut that leaves one side empty only tightens the box: the empty side is dropped.
            if (largest.pixels == 0) {
                boxes.set(boxes.indexOf(largest), other);
            } else if (other.pixels > 0) {
                boxes.add(other);
            }
        }
    }

    /** A box of colour space, bounds inclusive, at 5 bits per channel. */
    private static final class Box {
        int r1, r2, g1, g2, b1, b2;
        int pixels;

        Box(int r1, int r2, int g1, int g2, int b1, int b2) {
            this.r1 = r1;
            this.r2 = r2;
            this.g1 = g1;
            this.g2 = g2;
            this.b1 = b1;
            this.b2 = b2;
        }

        int volume() {
            return (r2 - r1 + 1) * (g2 - g1 + 1) * (b2 - b1 + 1);
        }

        void count(int[] histogram) {
            int n = 0;
            for (int r = r1; r <= r2; r++) {
                for (int g = g1; g <= g2; g++) {
                    for (int b = b1; b <= b2; b++) {
                        n += histogram[index(r, g, b)];
                    }
                }
            }
            this.pixels = n;
        }

        /** The average colour of the pixels in the box, or the box centre when it holds none. */
        int average(int[] histogram) {
            long total = 0, red = 0, green = 0, blue = 0;
            int mult = 1 << SHIFT;
            for (int r = r1; r <= r2; r++) {
                for (int g = g1; g <= g2; g++) {
                    for (int b = b1; b <= b2; b++) {
                        int n = histogram[index(r, g, b)];
                        total += n;
                        red += n * (r + 0.5) * mult;
                        green += n * (g + 0.5) * mult;
                        blue += n * (b + 0.5) * mult;
                    }
                }
            }
            int rr, gg, bb;
            if (total > 0) {
                rr = (int) (red / total);
                gg = (int) (green / total);
                bb = (int) (blue / total);
            } else {
                rr = mult * (r1 + r2 + 1) / 2;
                gg = mult * (g1 + g2 + 1) / 2;
                bb = mult * (b1 + b2 + 1) / 2;
            }
            return 0xFF000000 | (Math.min(255, rr) << 16) | (Math.min(255, gg) << 8) | Math.min(255, bb);
        }

        /**
         * Cuts the box along its longest side where the running pixel count passes half; this box
         * keeps the lower part and the upper part is returned (null when it cannot be cut).
         */
        Box cut(int[] histogram) {
            int rw = r2 - r1, gw = g2 - g1, bw = b2 - b1;
            int axis = rw >= gw && rw >= bw ? 0 : (gw >= bw ? 1 : 2);
            int lo = axis == 0 ? r1 : (axis == 1 ? g1 : b1);
            int hi = axis == 0 ? r2 : (axis == 1 ? g2 : b2);
            if (lo >= hi) {
                return null;
            }
            int[] slice = new int[hi - lo + 1];
            for (int r = r1; r <= r2; r++) {
                for (int g = g1; g <= g2; g++) {
                    for (int b = b1; b <= b2; b++) {
                        int at = axis == 0 ? r : (axis == 1 ? g : b);
                        slice[at - lo] += histogram[index(r, g, b)];
                    }
                }
            }
            int half = this.pixels / 2;
            int sum = 0;
            int cutAt = lo;
            for (int i = 0; i < slice.length; i++) {
                sum += slice[i];
                if (sum >= half) {
                    cutAt = lo + i;
                    break;
                }
            }
            // Both halves keep at least one slice of the side.
            if (cutAt >= hi) {
                cutAt = hi - 1;
            }
            Box upper = new Box(r1, r2, g1, g2, b1, b2);
            if (axis == 0) {
                this.r2 = cutAt;
                upper.r1 = cutAt + 1;
            } else if (axis == 1) {
                this.g2 = cutAt;
                upper.g1 = cutAt + 1;
            } else {
                this.b2 = cutAt;
                upper.b1 = cutAt + 1;
            }
            this.count(histogram);
            upper.count(histogram);
            return upper;
        }
    }
}
