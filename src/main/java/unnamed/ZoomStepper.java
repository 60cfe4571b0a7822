/*
 * Zoom spinner in percent. On input it passes the owning panel's zoom, scaled to percent, to
 * setStep before normal handling. mapIndex turns a raw step from the current value into the offset
 * that lands on a preset level between 5 and 1600.
 */
package unnamed;

public final class ZoomStepper extends BoxLayoutView {
    public final MapZoomPanel owner;

    public ZoomStepper(final MapZoomPanel owner, final ChartLayout style) {
        super(style);
        this.owner = owner;
    }

    @Override
    public final void onInput(final Canvas event) {
        // A zoom factor of 1.5 becomes 150, matching the percent presets that mapIndex works with.
        this.setStep(MathUtil.round(this.owner.selectedGroup.zoom * 100.0f));
        super.onInput(event);
    }

    // A step button before the value (a decrease) or after it (an increase), as the spinner adds them.
    public final void addDecreaseStep(final int step, final String label) {
        insertItemBefore(step, label);
    }

    public final void addIncreaseStep(final int step, final String label) {
        insertItemAfter(step, label);
    }

    @Override
    public final int mapIndex(int index) {
        final int floor = this.value;
        // Preset percentages in ascending order; there are 22 entries, so index 21 is the largest.
        final int[] array = { 5, 8, 10, 15, 20, 25, 33, 40, 50, 66, 75, 100, 150, 200, 300, 400, 500, 600, 800, 1000, 1200, 1600 };
        int n = floor + index;
        int i = array[0];
        // A target at or below 5 clamps to 5, and one at or above 1600 clamps to 1600.
        if (n > i) {
            final int n2 = array[21];
            if (n >= n2) {
                n = n2;
            }
            else {
                int j = 1;
                while (true) {
                    if (j >= 22) {
                        return n - floor;
                    }
                    final int n3 = array[j];
                    // n lies between the lower preset i and the upper n3. Stepping up jumps to n3:
                    // value 100 with index 1 gives n 101, target 150, result 50.
                    if (n >= i && n < n3) {
                        if (index > 0) {
                            n = n3;
                            return n - floor;
                        }
                        if (n == i) {
                            n = array[j - 1];
                            return n - floor;
                        }
                        break;
                    }
                    ++j;
                    i = n3;
                }
                // Stepping down or by zero snaps to the lower preset: value 100 with index -1
                // gives n 99, target 75, result -25.
                n = i;
            }
        }
        else {
            n = i;
        }
        // Returns the offset from the current value, not the absolute level.
        return n - floor;
    }
}
