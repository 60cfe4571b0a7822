/*
 * Builds a color palette from a bitmap by octree quantization (kind 0) or by median cut over
 * 15-bit colors (kind 1), and maps colors back to palette indexes. The kind set at construction
 * decides how tree is read: an OctreePalette for kind 0, or an EventBuilder holding the median-cut
 * tables for kind 1. Both builders fill colors with opaque ARGB values, and getColor and size read
 * that array for either kind. getIndex walks the octree or looks the packed color up in the
 * median-cut histogram, which the builder overwrites with box indexes at its end. For kind 1,
 * findIndexForColor scans colors for the nearest entry instead.
 */
package unnamed;

public final class ColorPalette extends Palette {

    /**
     * 0 selects the octree and 1 the median cut; any other value takes the median-cut branch in
     * getIndex and findIndexForColor.
     */
    public final byte kind;
    /**
     * Each reader casts this to the type its kind expects, so it must match kind.
     */
    public Object tree;
    public int[] colors;

    public ColorPalette(byte kind) {
        this.kind = kind;
    }

    /** Builds a palette by inserting every pixel of the bitmap into an RGB octree. */
    public static ColorPalette createOctreePalette(BitmapBase bitmap, int maxColors) {
        ColorPalette palette = new ColorPalette((byte) 0);
        // The tree is set before the pixel loop because each insertion reads it back from the
        // palette.
        palette.tree = new OctreePalette(maxColors);
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                OctreePalette octree = (OctreePalette) palette.tree;
                int argb = bitmap.getArgb(x, y);
                // Channels come from bits 16-23, 8-15 and 0-7; alpha is ignored.
                int red = argb >> 16 & 0xff;
                int green = argb >> 8 & 0xff;
                int blue = argb & 0xff;
                OctreeNode node = (OctreeNode) octree.root;
                int level = 0;
                // Descends one level per bit, starting at the most significant, so only the top
                // six bits of each channel count and colors that differ only in their two low bits
                // share a leaf.
                while (true) {
                    if (level > 5) {
                        AppHelpers.logWarning("RGBPaletteOctTree/insertColor failed.");
                        break;
                    }
                    // The child index packs this level's red, green and blue bits as 4, 2 and 1.
                    // For example, 0xFF8040 gives 4+2+0 = 6 at level 0 (bit 0x80) and 4+0+1 = 5 at
                    // level 1 (bit 0x40).
                    int bit = 0x80 >> level;
                    int childIndex = 0;
                    if ((red & bit) != 0)
                        childIndex += 4;
                    if ((green & bit) != 0)
                        childIndex += 2;
                    if ((blue & bit) != 0)
                        childIndex++;
                    OctreeNode child = node.children[childIndex];
                    // When a new child is made, the parent counts it and stops being a leaf, and
                    // the child is recorded in its depth's list. At level 5 the child becomes a
                    // leaf seeded with this pixel.
                    if (child == null) {
                        node.count++;
                        child = new OctreeNode();
                        node.children[childIndex] = child;
                        node.isLeaf = false;
                        octree.levels[level].add(child);
                        if (level == 5) {
                            child.isLeaf = true;
                            child.pixelCount = 1;
                            child.redSum = red;
                            child.greenSum = green;
                            child.blueSum = blue;
                            octree.leafCount++;
                            break;
                        }
                    } else if (child.isLeaf) {
                        child.pixelCount++;
                        child.redSum += red;
                        child.greenSum += green;
                        child.blueSum += blue;
                        break;
                    }
                    node = child;
                    level++;
                }

                OctreePalette current = (OctreePalette) palette.tree;
                // The tree is reduced as soon as one pixel pushes the leaf count past maxColors,
                // not once at the end.
                if (current.leafCount > current.maxColors)
                    current.reduce(current.maxColors);
            }

        OctreePalette octree = (OctreePalette) palette.tree;
        // The result is sized to the leaf count left after the last reduction, and collect fills
        // it from index 0.
        int[] result = new int[octree.leafCount];
        octree.collect((OctreeNode) octree.root, result, 0);
        palette.colors = result;
        return palette;
    }

    /**
     * The best palette of at most colorCount colors for the bitmap, as the GIF and palette exports
     * ask for it: the octree, which (unlike the 256-box median cut) serves any count, e.g. 4096.
     */
    public static ColorPalette optimal(BitmapBase bitmap, int colorCount) {
        return createOctreePalette(bitmap, colorCount);
    }

    /** Builds a palette by median cut over the 15 bit colors of the bitmap. */
    public static ColorPalette createMedianCutPalette(BitmapBase bitmap, int colorCount) {
        ColorPalette palette = new ColorPalette((byte) 1);
        byte[] pixelData = bitmap.getPixelData();
        int[] pixels = null;
        if (pixelData != null) {
            // The bytes must form whole ints; otherwise the error goes through Errors.throwMessage
            // and the method returns null.
            if (pixelData.length % 4 != 0) {
                Errors.throwMessage(
                        "Array length not a multiple of 4 (to fit int).");
                return null;
            }
            int pixelCount = pixelData.length / 4;
            pixels = new int[pixelCount];
            // Each group of four bytes becomes one int with the first byte highest, so 0x12, 0x34,
            // 0x56, 0x78 gives 0x12345678.
            for (int l = 0; l < pixelCount; l++) {
                int offset = l << 2;
                pixels[l] = ((pixelData[offset] & 0xff) << 24) +
                        ((pixelData[offset + 1] & 0xff) << 16) + ((pixelData[offset + 2] & 0xff) << 8) +
                        (pixelData[offset + 3] & 0xff);
            }

        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        EventBuilder medianCutInstance = new EventBuilder();
        medianCutInstance.transportName = new int[32768];
        // Reads width*height ints, so the pixel data must hold at least that many. The histogram
        // counts pixels per 15-bit packed color, one bin for each of the 32768 values.
        for (int p = 0; p < (width * height); p++) {
            int packed = EventBuilder.packColor(pixels[p]);
            ((int[]) medianCutInstance.transportName)[packed]++;
        }

        palette.tree = medianCutInstance;
        int[] histogram = (int[]) medianCutInstance.transportName;
        medianCutInstance.payload = new MedianCutBox[256];
        medianCutInstance.code = new int[32768];
        MedianCutBox colorBox = new MedianCutBox();
        int usedColors = 0;
        // code lists the distinct used colors in ascending packed order, and the first box spans
        // all of them with the total pixel count.
        for (int color = 0; color <= 32767; color++) {
            if (histogram[color] != 0) {
                ((int[]) medianCutInstance.code)[usedColors] = color;
                colorBox.count += histogram[color];
                usedColors++;
            }
        }

        colorBox.lower = 0;
        colorBox.upper = usedColors - 1;
        colorBox.level = 0;
        medianCutInstance.computeColorRange(colorBox);
        ((MedianCutBox[]) medianCutInstance.payload)[0] = colorBox;
        int boxCount = 1;
        int axis = 0;
        // Each pass splits one box, so the box count grows by one until it reaches colorCount or
        // no box holds two colors.
        for (; boxCount < colorCount; boxCount++) {
            int minLevel = 255;
            int selected = -1;
            // Picks the splittable box with the lowest level, the first one on ties, so boxes are
            // split breadth first.
            for (int b = 0; b < boxCount; b++) {
                MedianCutBox colorBox2 = ((MedianCutBox[]) medianCutInstance.payload)[b];
                if (colorBox2.lower == colorBox2.upper)
                    continue;
                if (colorBox2.level < minLevel) {
                    minLevel = colorBox2.level;
                    selected = b;
                }
            }

            if (selected == -1)
                break;
            MedianCutBox colorBox1 = ((MedianCutBox[]) medianCutInstance.payload)[selected];
            int rRange = colorBox1.rMax - colorBox1.rMin;
            int gRange = colorBox1.gMax - colorBox1.gMin;
            int bRange = colorBox1.bMax - colorBox1.bMin;
            // On ties, later tests override earlier ones: ranges 10, 10, 5 end with axis 1, and
            // three equal ranges end with axis 2.
            if (rRange >= gRange && rRange >= bRange)
                axis = 0;
            if (gRange >= rRange && gRange >= bRange)
                axis = 1;
            if (bRange >= rRange && bRange >= gRange)
                axis = 2;
            // Reorder the color bits so that the chosen axis becomes the sort key
            switch (axis) {
                // Axis 0 rotates the low five bits to the top, so 0x7C1F (fields 31, 0, 31)
                // becomes 0x7FE0. Axis 1 swaps the middle and high fields, and axis 2 needs no
                // change because the high field already leads the sort.
                case 0:
                    for (int j = colorBox1.lower; j <= colorBox1.upper; j++) {
                        int value = ((int[]) medianCutInstance.code)[j];
                        ((int[]) medianCutInstance.code)[j] = (value & 0x1f) << 10 | value >> 5;
                    }

                    break;
                case 1:
                    for (int i1 = colorBox1.lower; i1 <= colorBox1.upper; i1++) {
                        int value = ((int[]) medianCutInstance.code)[i1];
                        ((int[]) medianCutInstance.code)[i1] = (value >> 5 & 0x1f) << 10 | value >> 10 << 5 | value & 0x1f;
                    }

                    break;
            }
            EventBuilder.quickSort((int[]) medianCutInstance.code, colorBox1.lower, colorBox1.upper);
            // Restore the original bit order
            switch (axis) {
                // (value & 0x3ff) << 5 | value >> 10 undoes the axis-0 rotation, and the axis-1
                // swap undoes itself.
                case 0:
                    for (int l = colorBox1.lower; l <= colorBox1.upper; l++) {
                        int value = ((int[]) medianCutInstance.code)[l];
                        ((int[]) medianCutInstance.code)[l] = (value & 0x3ff) << 5 | value >> 10;
                    }

                    break;
                case 1:
                    for (int j1 = colorBox1.lower; j1 <= colorBox1.upper; j1++) {
                        int value = ((int[]) medianCutInstance.code)[j1];
                        ((int[]) medianCutInstance.code)[j1] = (value >> 5 & 0x1f) << 10 | value >> 10 << 5 | value & 0x1f;
                    }

                    break;
            }
            int median = colorBox1.lower;
            int lowerCount;
            // Adds up pixels from the box's start until half the box's count is reached, stopping
            // one short of upper so the upper half keeps at least one color. Counts 5, 1, 1, 3
            // (total 10, half 5) stop after the first color, giving a one-color half with 5 pixels
            // and a three-color half with 5.
            for (lowerCount = 0; median <= colorBox1.upper - 1 && lowerCount < colorBox1.count / 2; median++)
                lowerCount += histogram[((int[]) medianCutInstance.code)[median]];
            // The lower half takes the split box's slot and the upper half is appended at
            // boxCount, both one level deeper.
            MedianCutBox colorBox3 = new MedianCutBox();
            colorBox3.lower = colorBox1.lower;
            colorBox3.upper = median - 1;
            colorBox3.count = lowerCount;
            colorBox3.level = colorBox1.level + 1;
            medianCutInstance.computeColorRange(colorBox3);
            ((MedianCutBox[]) medianCutInstance.payload)[selected] = colorBox3;
            MedianCutBox colorBox4 = new MedianCutBox();
            colorBox4.lower = median;
            colorBox4.upper = colorBox1.upper;
            colorBox4.count = colorBox1.count - lowerCount;
            colorBox4.level = colorBox1.level + 1;
            medianCutInstance.computeColorRange(colorBox4);
            ((MedianCutBox[]) medianCutInstance.payload)[boxCount] = colorBox4;
        }

        medianCutInstance.eventMillis = new byte[256];
        medianCutInstance.uptimeMillis = new byte[256];
        medianCutInstance.autoMetadata = new byte[256];
        // Each box's color is the pixel-weighted mean of its colors. The five-bit fields are read
        // back as 8-bit values with three zero low bits: the low field shifted left by 3 for red,
        // and the middle and high fields masked with 0xf8 for green and blue.
        for (int boxIndex = 0; boxIndex < boxCount; boxIndex++) {
            MedianCutBox colorBox5 = ((MedianCutBox[]) medianCutInstance.payload)[boxIndex];
            int index = colorBox5.lower;
            float redSum = 0.0f;
            float greenSum = 0.0f;
            float blueSum = 0.0f;
            for (; index <= colorBox5.upper; index++) {
                int color = ((int[]) medianCutInstance.code)[index];
                int weight = histogram[color];
                int low = 0x1f & color;
                int middle = color >> 2 & 0xf8;
                int high = color >> 7 & 0xf8;
                redSum += (float) (low << 3) * (float) weight;
                greenSum += (float) middle * (float) weight;
                blueSum += (float) high * (float) weight;
            }

            int red = (int) (redSum / (float) colorBox5.count);
            // Scales the mean so that 248, the largest value a field can give, maps to 255; a mean
            // of 128 becomes 128*255/248 = 131.
            red = red * 255 / 248;
            int green = (int) (greenSum / (float) colorBox5.count);
            green = green * 255 / 248;
            int blue = (int) (blueSum / (float) colorBox5.count);
            blue = blue * 255 / 248;
            ((byte[]) medianCutInstance.eventMillis)[boxIndex] = (byte) red;
            ((byte[]) medianCutInstance.uptimeMillis)[boxIndex] = (byte) green;
            ((byte[]) medianCutInstance.autoMetadata)[boxIndex] = (byte) blue;
        }

        // Overwrites the histogram so that each used packed color holds its box index, which
        // getIndex reads; colors absent from the bitmap stay at 0.
        for (int boxIndex = 0; boxIndex < boxCount; boxIndex++) {
            MedianCutBox colorBox6 = ((MedianCutBox[]) medianCutInstance.payload)[boxIndex];
            for (int index = colorBox6.lower; index <= colorBox6.upper; index++)
                histogram[((int[]) medianCutInstance.code)[index]] = boxIndex;

        }

        // colors gets colorCount entries. Slots past the last box read the zero-filled byte tables
        // and come out as opaque black, since -16777216 is 0xFF000000.
        palette.colors = new int[colorCount];
        for (int k = 0; k < colorCount; k++) {
            palette.colors[k] = (int) ((-16777216L) |
                    ((long) (((byte[]) medianCutInstance.eventMillis)[k] & 0xff) << 16L) |
                    ((long) (((byte[]) medianCutInstance.uptimeMillis)[k] & 0xff) << 8L) |
                    ((long) (((byte[]) medianCutInstance.autoMetadata)[k] & 0xff) << 0L));
        }

        return palette;
    }

    @Override
    public final int getColor(int index) {
        switch (kind) {
            case 0:
                return colors[index];

            default:
                return colors[index];

        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return colors.length;

            default:
                return colors.length;
        }
    }

    @Override
    public final int getIndex(int color) {
        switch (kind) {
            case 0: {
                // Follows the same child path as insertion. A leaf returns its own paletteIndex,
                // and a missing child returns the paletteIndex of the deepest node reached.
                OctreePalette octree = (OctreePalette) tree;
                int red = color >> 16 & 0xff;
                int green = color >> 8 & 0xff;
                int blue = color & 0xff;
                OctreeNode node = (OctreeNode) octree.root;
                for (int level = 0; level <= 5; level++) {
                    int bit = 0x80 >> level;
                    int childIndex = 0;
                    if ((red & bit) != 0)
                        childIndex += 4;
                    if ((green & bit) != 0)
                        childIndex += 2;
                    if ((blue & bit) != 0)
                        childIndex++;
                    OctreeNode child = node.children[childIndex];
                    if (child == null)
                        return node.paletteIndex;
                    if (child.isLeaf)
                        return child.paletteIndex;
                    node = child;
                }

                // Reached only when six levels pass without meeting a leaf or a missing child.
                AppHelpers.logWarning("RGBPaletteOctTree/getIndexForColor failed.");
                return 0;
            }

            default: {
                EventBuilder medianCutInstance = (EventBuilder) tree;
                // The histogram now holds box indexes, so the packed color maps straight to a
                // palette slot.
                int packed = EventBuilder.packColor(color);
                return ((int[]) medianCutInstance.transportName)[packed];
            }
        }
    }

    @Override
    public final int findIndexForColor(int color) {
        switch (kind) {
            case 0:
                return getIndex(color);

            default:
                // Kind 1 scans colors for the nearest entry here rather than using the histogram
                // lookup.
                return findNearestIndex(color);
        }
    }

    /**
     * Index of the palette colour closest to the given one, by squared distance of red, green and
     * blue.
     */
    public final int findNearestIndex(int color) {
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        // Strict less-than keeps the first index on ties. Color (10,20,30) against entry
        // (13,16,30) gives a distance of 9+16+0 = 25.
        for (int i = 0; i < colors.length; i++) {
            int c = colors[i];
            int dr = (c >> 16 & 0xff) - red;
            int dg = (c >> 8 & 0xff) - green;
            int db = (c & 0xff) - blue;
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }
}
