/*
 * Puts a new assembly layer into one slot of the palette editor's selected tile layer and brings
 * the color picker in line with it. The layer's filter is the editor's lastRow when the request is
 * set and its grid equals the picker's current grid. Otherwise it is the request's first color, or
 * NONE when the request is unset. After the layer is stored and the target marked dirty, a set
 * request loads its grid and filter count into the picker and shows the header box. An unset
 * request clears the picker and hides the header box.
 */
package unnamed;

public final class TileUpdateTask extends DrawableFactory {
    public final ColorPaletteEditor owner;
    public final AssemblyPart request;
    public final int slot;
    public final ImageResource listener;
    public final int index;

    public TileUpdateTask(ColorPaletteEditor p_owner, AssemblyPart p_request, int p_slot, ImageResource p_listener, int p_index) {
        this.owner = p_owner;
        this.request = p_request;
        this.slot = p_slot;
        this.listener = p_listener;
        this.index = p_index;
    }

    @Override
    public final void execute() {
        ColorPaletteEditor o = this.owner;
        BaseWidget hdldata;
        ColorFilter f;
        hdldata = o.headerBox;
        WidgetBinder viewer = o.colorPicker;

        AssemblyPart hdlset = this.request;
        // compare the picker's current grid with the requested one
        boolean eq;
        if (hdlset.isSet()) {
            int[][] pd = ((TreeNode2) ((ColorPickerPanel) ((MapScreen) viewer.screen).stage.inner).colorPicker.inner).grid;
            int[][] sd2 = hdlset.getGrid();

            // Two null grids count as equal. Rows are compared by length and then cell by cell,
            // and a null row matches only a null row. The first difference leaves the labelled
            // block with eq false: {{1,2}} against {{1,3}} stops at [0][1].
            if (pd == null) {
                eq = sd2 == null;
            } else if (sd2 == null || pd.length != sd2.length) {
                eq = false;
            } else {
                label151:
                {
                    for (int i = 0; i < pd.length; i++) {
                        int[] hd = pd[i];
                        int[] tl = sd2[i];

                        if (hd == null) {
                            if (tl != null) {
                                eq = false;
                                break label151;
                            }
                        } else {
                            if (tl == null || hd.length != tl.length) {
                                eq = false;
                                break label151;
                            }

                            for (int j = 0; j < hd.length; j++) {
                                if (hd[j] != tl[j]) {
                                    eq = false;
                                    break label151;
                                }
                            }
                        }
                    }

                    eq = true;
                }
            }
        } else {
            // An unset request never counts as equal, so it never reuses lastRow.
            eq = false;
        }
        if (eq) {
            // An unchanged grid keeps the filter remembered from the previous task instead of
            // resetting it to the request's first color.
            f = o.lastRow;
        } else {
            hdlset = this.request;
            if (hdlset.isSet()) {
                f = hdlset.colors[0];
            } else {
                f = ColorFilter.NONE;
            }
        }
        RefCountedTileLayer tgt = o.selectedSource;
        ComparableValue2 rules = this.request.owner;
        int var = this.request.index;
        ImageResource listener = this.listener;
        int index = this.index;
        AssemblyLayer nl = new AssemblyLayer(listener, f, rules, var, index);
        int slot = this.slot;
        // The slot must already exist in the layer list, because it is replaced rather than
        // appended.
        tgt.layers.set(slot, nl);
        tgt.dirty = true;
        hdlset = this.request;
        if (hdlset.isSet()) {
            AssemblyLayer hdl = tgt.getLayer(slot);
            ColorFilter lastFilter = hdl.color;

            viewer.setCount(lastFilter.getCount(hdlset.colorA));
            viewer.setGrid(this.request.getGrid());
            // rootPanel and lastRow are updated together, and lastRow is what the next task reuses
            // when the grid matches.
            o.rootPanel = hdlset;
            o.lastRow = lastFilter;
            hdldata.setVisibility(Visibility.VISIBLE);
        } else {
            viewer.setCount(0);
            viewer.setGrid(null);
            o.rootPanel = hdlset;
            // Clearing lastRow means a later task cannot reuse a filter from before this unset
            // request.
            o.lastRow = null;
            hdldata.setVisibility(Visibility.INVISIBLE);
        }
    }
}
