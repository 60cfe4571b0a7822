/*
 * Holds six untyped slots that its methods cast in different ways. build reads them as the parts
 * of an EventInternal and reports every missing required one. getPayloadSource and getConfig read
 * transportName as an ActionResolver, and computeColorRange reads code as an int array of 15-bit
 * colors. Static helpers pack a 24-bit RGB value into those 15 bits and sort an int range in
 * place. A slot holding the wrong type for the method called gives a ClassCastException.
 */
package unnamed;

import java.util.HashMap;

public final class EventBuilder {
    public Object autoMetadata;
    public Object code;
    public Object eventMillis;
    public Object payload;
    public Object transportName;
    public Object uptimeMillis;


    public EventBuilder(CoinsScreenBase coinsScreenBase, Object transportName, Object code, Object payload, Object eventMillis, Object uptimeMillis) {
        this.autoMetadata = coinsScreenBase;
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
    }

    public EventBuilder() {
    }

    /**
     * autoMetadata must already hold a HashMap, otherwise the state error is raised and nothing is
     * stored; a repeated key replaces the earlier value.
     */
    public final void putMetadata(String str, String str2) {
        if (((HashMap)this.autoMetadata) != null) {
            ((HashMap)this.autoMetadata).put(str, str2);
        } else {
            ThrowHelper.throwIllegalState("Property \"autoMetadata\" has not been set");
        }
    }

    public final ActionRecorder getPayloadSource() {
        return ((ActionResolver)this.transportName).state;
    }

    public final GameWorld getConfig() {
        return ((ActionResolver)this.transportName).provider.current;
    }

    /**
     * Keeps the top five bits of each channel of 0xRRGGBB: blue goes to bits 10 to 14, green to
     * bits 5 to 9, red to bits 0 to 4. For example, 0xFF0000 gives 0xF80000 >> 19 = 0x1F.
     */
    public static int packColor(int color) {
        return (color & 0xF8) << 7 |
            (color & 0xF800) >> 6 |
            (color & 0xF80000) >> 19;
    }

    /**
     * Sorts arr[left..right] inclusive in ascending order by partitioning around the middle
     * element's value; a range of one element or none returns at once. Example: {3,1,2} with left
     * 0 and right 2 takes pivot 1 and swaps 3 and 1 into {1,3,2}, then recurses on [0,0] and
     * [1,2].
     */
    public static void quickSort(int[] arr, int left, int right) {
        int pivot, temp;

        if (right > left) {
            pivot = arr[(left + right) / 2];
            int i = left;
            int j = right;
            // The bound checks keep both scans inside the range. Each swap moves both indexes, so
            // the loop ends with j below i, and the two calls cover [left, j] and [i, right].
            while (i <= j) {
                while (i < right && arr[i] < pivot) i++;
                while (j > left && arr[j] > pivot) j--;

                if (i <= j) {
                    temp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = temp;
                    i++;
                    j--;
                }
            }

            quickSort(arr, left, j);
            quickSort(arr, i, right);
        }
    }
    
    public final EventInternal build() {
        // Gathers the name of every missing required field, so one message lists them all; code is
        // optional and may stay null.
        String str = "";
        if (((String)this.transportName) == null) {
            str = " transportName";
        }
        if (((EncodedPayload)this.payload) == null) {
            str = str.concat(" encodedPayload");
        }
        if (((Long)this.eventMillis) == null) {
            str = str.concat(" eventMillis");
        }
        if (((Long)this.uptimeMillis) == null) {
            str = str.concat(" uptimeMillis");
        }
        if (((HashMap)this.autoMetadata) == null) {
            str = str.concat(" autoMetadata");
        }
        if (str.isEmpty()) {
            return new EventInternal((String)this.transportName, (Integer)this.code, (EncodedPayload)this.payload, (Long)this.eventMillis, (Long)this.uptimeMillis, (HashMap)this.autoMetadata);
        }
        // With payload and uptimeMillis missing, for example, the message reads "Missing required
        // properties: encodedPayload uptimeMillis".
        ThrowHelper.throwIllegalState("Missing required properties:".concat(str));
        return null;
    }

    /**
     * Scans code[lower..upper] inclusive, unpacks each color with the layout packColor writes, and
     * stores each channel's minimum and maximum on the box. Because minima start at 255 and maxima
     * at 0, an empty range (lower above upper) leaves each minimum above its maximum.
     */
    public final void computeColorRange(MedianCutBox colors) {
        int rMin = 255;
        int gMin = 255;
        int bMin = 255;
        int rMax = 0;
        int gMax = 0;
        int bMax = 0;
        for (int i = colors.lower; i <= colors.upper; i++) {
            int color = ((int[])this.code)[i];
            // Each channel is scaled back to 0..248 in steps of 8; for example, a packed 0x001F
            // gives r 248, g 0 and b 0.
            int r = (color & 0x001F) << 3;
            int g = (color >> 2) & 0x00F8;
            int b = (color >> 7) & 0x00F8;

            if (r > rMax) rMax = r;
            if (r < rMin) rMin = r;
            if (g > gMax) gMax = g;
            if (g < gMin) gMin = g;
            if (b > bMax) bMax = b;
            if (b < bMin) bMin = b;
        }

        colors.rMin = rMin;
        colors.rMax = rMax;
        colors.gMin = (short)gMin;
        colors.gMax = (short)gMax;
        colors.bMin = (short)bMin;
        colors.bMax = (short)bMax;
    }
}
