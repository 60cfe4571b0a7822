/*
 * Builds a colour table from a bitmap. Pixels that are opaque enough and not near-white are
 * counted in a 32×32×32 histogram; their bounding range becomes one GridRange, which
 * GameUtils.quantizeBoxes splits in two passes, and each resulting box becomes one ARGB colour,
 * the count-weighted mean of its cells. If no pixel qualifies, a warning is logged and a fixed
 * two-entry table is used. getColor, getColorCount and findIndexForColor then read the finished
 * table.
 */
package unnamed;

public final class PaletteExtractor extends GameContext {
    public int[] colors;

    public static PaletteExtractor buildPalette(BitmapBase bitmap, int maxColors) {
        PaletteExtractor palette = new PaletteExtractor();
        // maxColors is clamped into 2..256, e.g. 1000 becomes 256 and 0 becomes 2.
        int targetColors = MathUtil.clamp(maxColors, 2, 256);
        
        byte[] pixels = bitmap.getPixelData();
        int totalPixels = bitmap.getWidth() * bitmap.getHeight();
        // Sized for every pixel, then trimmed after the loop to the count actually kept.
        int[][] opaquePixels = new int[totalPixels][];
        
        int opaqueCount = 0;
        for (int i = 0; i < totalPixels; i++) {
            // Each pixel takes four bytes, read as alpha, red, green, blue, so pixel 3 starts at
            // offset 12.
            int offset = i << 2;
            int a = pixels[offset]   & 0xFF;
            int r = pixels[offset + 1] & 0xFF;
            int g = pixels[offset + 2] & 0xFF;
            int b = pixels[offset + 3] & 0xFF;
            
            // A pixel is kept when alpha is at least 125 and at least one channel is 250 or lower:
            // (255, 251, 251) at alpha 255 is dropped, (255, 250, 255) is kept.
            if (a >= 125 && (r <= 250 || g <= 250 || b <= 250)) {
                opaquePixels[opaqueCount++] = new int[]{r, g, b};
            }
        }
        
        // copyRange keeps the first opaqueCount rows and an int[][] component type, so the cast
        // holds.
        opaquePixels = (int[][]) (opaqueCount < 0 ? null : GameUtils.copyRange(opaquePixels, 0, opaqueCount, opaquePixels.getClass().getComponentType()));
        PatternList quantizeResult = null;

        if (opaquePixels.length != 0 && targetColors >= 2 && targetColors <= 256) {
            // histogram over 5 bits per channel
            int[] histogram = new int[32768];
            // 32768 is 32 × 32 × 32, one cell per binned colour; voxelIndex maps the three bins to
            // a cell.
            for (int[] rgb : opaquePixels) {
                // Shifting by 3 keeps the top five bits, so each channel falls into one of 32
                // bins: 200 >> 3 = 25.
                int br = rgb[0] >> 3;
                int bg = rgb[1] >> 3;
                int bb = rgb[2] >> 3;
                histogram[GameUtils.voxelIndex(br, bg, bb)]++;
            }

            // Bins never exceed 31, so the first pixel always replaces the start value of 1000000.
            int minR = 1000000, minG = 1000000, minB = 1000000;
            int maxR = 0, maxG = 0, maxB = 0;
            for (int[] rgb : opaquePixels) {
                int br = rgb[0] >> 3;
                int bg = rgb[1] >> 3;
                int bb = rgb[2] >> 3;
                // Each pixel is tested against both the minimum and the maximum of every
                // channel.
                if (br < minR) minR = br; if (br > maxR) maxR = br;
                if (bg < minG) minG = bg; if (bg > maxG) maxG = bg;
                if (bb < minB) minB = bb; if (bb > maxB) maxB = bb;
            }
            
            // The first box spans only the bins actually used, not the whole 0..31 cube, and
            // shares the histogram.
            GridRange initialRange = new GridRange(minR, maxR, minG, maxG, minB, maxB, histogram);
            ObjectList boxList = new ObjectList(targetColors, 0);
            boxList.add(initialRange);
            
            // The first pass asks quantizeBoxes for three quarters of the target, e.g. 16 colours
            // gives round(12.0) = 12; the second pass, after sorting with configHigh, runs only if
            // the list is still shorter than targetColors.
            int stage1Splits = MathUtil.round(targetColors * 0.75F);
            GameUtils.quantizeBoxes(boxList, GameUtils.configLow, stage1Splits, histogram);
            
            Comparators voloComparator = GameUtils.configHigh;
            boxList.sort(voloComparator);
            
            if (targetColors > boxList.size) {
                GameUtils.quantizeBoxes(boxList, voloComparator, targetColors, histogram);
            }
            
            // Reversal puts the boxes in the opposite order of the configHigh sort before they are
            // copied into the PatternList.
            boxList.reverse();
            
            quantizeResult = new PatternList((byte) 2);
            int boxCount = boxList.size;
            for (int i = 0; i < boxCount; i++) {
                GridRange box = (GridRange) boxList.get(i);
                quantizeResult.items.add(box);
            }
        }
        
        PatternList result = quantizeResult;

        if (result != null) {
            ObjectList boxList = result.items;
            int numColors = boxList.size;

            int[] colorTable = new int[numColors];
            for (int i = 0; i < numColors; i++) {
                GridRange box = (GridRange) boxList.get(i);
                // box.prefix caches the average colour, so a box seen again skips the triple loop.
                int[] averageColor = box.prefix;
                if (averageColor == null) {
                    int totalCount = 0;
                    int sumR = 0, sumG = 0, sumB = 0;
                    for (int x = box.minX; x <= box.maxX; x++) {
                        for (int y = box.minY; y <= box.maxY; y++) {
                            for (int z = box.minZ; z <= box.maxZ; z++) {
                                int voxelIndex = GameUtils.voxelIndex(x, y, z);
                                int pixelCount = box.grid[voxelIndex];
                                totalCount += pixelCount;
                                // Each bin covers 8 values, so (bin + 0.5) × 8 is its centre on
                                // the 0..255 scale: bin 25 gives 204. The compound assignment
                                // casts the double result back to int.
                                sumR += (x + 0.5) * pixelCount * 8.0;
                                sumG += (y + 0.5) * pixelCount * 8.0;
                                sumB += (z + 0.5) * pixelCount * 8.0;
                            }
                        }
                    }
                    // With no counted pixels the box's centre is used, ((min + max + 1) × 8) / 2
                    // per channel; bins 10..13 give (24 × 8) / 2 = 96.
                    if (totalCount > 0) {
                        averageColor = new int[] {sumR / totalCount, sumG / totalCount, sumB / totalCount};
                        box.prefix = averageColor;
                    } else {
                        // empty box: use its center
                        averageColor = new int[] {
                            ((box.minX + box.maxX + 1) << 3) / 2,
                            ((box.minY + box.maxY + 1) << 3) / 2,
                            ((box.minZ + box.maxZ + 1) << 3) / 2
                        };
                        box.prefix = averageColor;
                    }
                }
                // Alpha is forced to 0xFF, with red in bits 16–23, green in 8–15 and blue in 0–7.
                colorTable[i] = (averageColor[0] << 16) | (averageColor[1] << 8) | averageColor[2] | 0xFF000000;
            }
            palette.colors = colorTable;
        } else {
            AppHelpers.logWarning(new StringBuilder(144).
                                  append("ColorThief: error obtaining color table, i.e. 'null' for ").
                                  append(bitmap.getWidth()).
                                  append("x").
                                  append(bitmap.getHeight()).
                                  append(" and ").
                                  append(targetColors).
                                  append(" colors.").toString());
            palette.colors = new int[] {
                -1,
                -16777216
            };
        }

        return palette;
    }

    @Override
    public final int getColor(int i) {
        // Valid for 0 <= i < getColorCount(); any other index throws
        // ArrayIndexOutOfBoundsException.
        return colors[i];
    }

    @Override
    public final int getColorCount() {
        return colors.length;
    }

    /** Index of the table colour nearest to the given one, by squared distance of red, green and blue. */
    @Override
    public final int findIndexForColor(int color) {
        // Alpha is ignored. Only a strictly smaller distance replaces best, so on a tie the lower
        // index wins, and an empty table returns 0.
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < colors.length; i++) {
            int dr = (colors[i] >> 16 & 0xff) - (color >> 16 & 0xff);
            int dg = (colors[i] >> 8 & 0xff) - (color >> 8 & 0xff);
            int db = (colors[i] & 0xff) - (color & 0xff);
            // The largest distance is 3 × 255² = 195075, far inside int, so the start value of
            // Integer.MAX_VALUE always gives way to the first entry.
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }
}
