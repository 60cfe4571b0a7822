/*
 * Lays out child views either stacked in one column or split into two side-by-side columns,
 * keeping three Boolean flag lists aligned by index with the children. The add paths all go
 * through setChildFlags, and removeChild2 and removeAllChildren prune the lists, so flag i
 * describes child i. Two-column mode holds only when the strategy's cached result is true and
 * flagsA mixes set and unset entries. In that mode flagsA picks the right column and flagsB marks
 * stretched children; otherwise flagsC marks stretched children in the single column. The measure
 * methods and setSize split the width with percentOf and the base's padding, and skip children
 * whose visibility is INVISIBLE_GONE.
 */
package unnamed;

public class FlexContainer extends GuiGroup {
    public static final ScaleHelper ZERO_LAYOUT = new ScaleHelper((byte) 4);
    public static final ScaleHelper FULL_LAYOUT = new ScaleHelper((byte) 5);
    /** Kotlin companion holders that callers read and drop. */
    public static final ScaleHelper Companion = ZERO_LAYOUT;
    public static final ScaleHelper FACTORY = ZERO_LAYOUT;
    public static final ScaleHelper STYLE_DEFAULTS = ZERO_LAYOUT;
    /** The strategy most callers pass: two columns from a minimum height of 600. */
    public static final ItemFilter DEFAULT_LAYOUT = new MinYCondition(600);
    /**
     * One entry per child, by child index: a set entry puts the child in the right-hand column in
     * two-column mode, and the mix of set and unset entries decides whether that mode is used at
     * all.
     */
    public final ObjectList flagsA;
    /**
     * Per-child stretch flag read only in two-column mode: a set entry gives the child an equal
     * share of its column's leftover height.
     */
    public final ObjectList flagsB;
    /**
     * Per-child stretch flag read only in single-column mode, where stretched children share the
     * height left after all fixed children.
     */
    public final ObjectList flagsC;
    /**
     * Share of the padded width, in percent, that percentOf gives to the right column; 50 splits
     * it evenly.
     */
    public int percent = 50;
    /**
     * Cached strategy result; onUpdate compares against it so that a layout is requested only when
     * it flips.
     */
    public boolean hasFlexible;
    /**
     * Dereferenced directly by onUpdate and refresh, so it has to be non-null.
     */
    public ItemFilter strategy;

    /**
     * Casts the group's tree to InputHandler; bindLayout installs one, and its option.value serves
     * throughout as the padding between the columns.
     */
    @Override
    public final InputHandler getBase() {
        return (InputHandler) this.tree;
    }

    @Override
    public final void bindLayout(ThemeFactory parent) {
        // getClass() throws NullPointerException on a null parent before any root is installed.
        parent.getClass();
        setLayoutRoot(parent, new InputHandler(parent));
    }

    @Override
    public void onUpdate(Canvas messages) {
        // Re-tested on each update, but requestLayout runs only when the answer changes, so an
        // unchanged state costs no relayout.
        boolean hasFlexible = this.strategy.test(this);
        if (hasFlexible != this.hasFlexible) {
            this.hasFlexible = hasFlexible;
            requestLayout();
        }
        super.onUpdate(messages);
    }

    /**
     * Asks the strategy again at once, for a strategy set after construction.
     */
    public final void refresh() {
        // Unlike onUpdate, this requests a layout even when the result is unchanged.
        this.hasFlexible = this.strategy.test(this);
        requestLayout();
    }

    // True only when the first flag list holds both set and unset entries.
    public final boolean hasFlexibleChildren() {
        // With the strategy result false, the flags are not scanned at all.
        if (!this.hasFlexible) {
            return false;
        }
        // Walks to the first unset entry, then scans from the start for any set one: [true, false]
        // stops at index 1 and finds index 0, giving true; all-true or empty lists run off the end
        // and give false.
        int i = 0;
        while (true) {
            ObjectList objectList = this.flagsA;
            if (i >= objectList.size) {
                return false;
            }
            if (!((Boolean) objectList.get(i)).booleanValue()) {
                for (int i3 = 0; i3 < objectList.size; i3++) {
                    if (((Boolean) objectList.get(i3)).booleanValue()) {
                        return true;
                    }
                }
                return false;
            }
            i++;
        }
    }

    @Override
    public final void removeChildAt(int index) {
        throw null;
    }

    /**
     * Appends one entry to each flag list before adding the child, so the flags already exist at
     * the child's index; every add method in this class ends up here.
     */
    public final void setChildFlags(Content child, boolean flagA, boolean flagB, boolean flagC) {
        this.flagsA.add(Boolean.valueOf(flagA));
        this.flagsB.add(Boolean.valueOf(flagB));
        this.flagsC.add(Boolean.valueOf(flagC));
        super.addChild(child);
    }

    /** The same as setChildFlags. */
    /** Adds the child at the end with no flags set. */
    public final void append(Content child) {
        addEntry(child, false, false, false);
    }

    public final void addEntry(Content child, boolean flagA, boolean flagB, boolean flagC) {
        setChildFlags(child, flagA, flagB, flagC);
    }

    /**
     * Routes the plain GuiGroup add through setChildFlags, so children added that way still get
     * flag entries (all unset: left column, not stretched).
     */
    @Override
    public final void addChild(Content child) {
        setChildFlags(child, false, false, false);
    }

    /**
     * Flag A set: right column in two-column mode, natural height, not stretched.
     */
    public final void addWeightedChild(Content child) {
        setChildFlags(child, true, false, false);
    }

    public final void addHeader(Content child) {
        addWeightedChild(child);
    }

    public final void addChild(Content child, boolean flagA, boolean flagB, boolean flagC) {
        setChildFlags(child, flagA, flagB, flagC);
    }

    /** The same as setChildFlags, under the names the purchase and player menu screens use. */
    public final void add(Content child, boolean flagA, boolean flagB, boolean flagC) {
        setChildFlags(child, flagA, flagB, flagC);
    }

    public final void addSection(Content child, boolean flagA, boolean flagB, boolean flagC) {
        setChildFlags(child, flagA, flagB, flagC);
    }

    /** The same as setChildFlags, under the name that the game info rows are added by. */
    public final void addRow(Content child, boolean flagA, boolean flagB, boolean flagC) {
        setChildFlags(child, flagA, flagB, flagC);
    }

    /** A child with all flags unset. */
    public final void appendSection(Content child) {
        addChild(child);
    }

    /** A child placed in the second column (flag A), as addWeightedChild. */
    public final void addFull(Content child) {
        addWeightedChild(child);
    }

    @Override
    public final int getMinHeight() {
        int size = this.children.size;
        int intrinsic = 0;
        // Two columns sit side by side, so the taller column sum wins; one column stacks, so all
        // minimum heights add up.
        if (hasFlexibleChildren()) {
            int i = 0;
            int i2 = 0;
            for (int i3 = 0; i3 < size; i3++) {
                Element2 e = getChildAt(i3);
                if (e.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (((Boolean) this.flagsA.get(i3)).booleanValue()) {
                        i += e.getMinHeight();
                    } else {
                        i2 += e.getMinHeight();
                    }
                }
            }
            int[] iArr = MathUtils.offsets;
            intrinsic = Math.max(i2, i);
        } else {
            for (int i4 = 0; i4 < size; i4++) {
                Element2 e2 = getChildAt(i4);
                if (e2.getVisibility() != Visibility.INVISIBLE_GONE) {
                    intrinsic += e2.getMinHeight();
                }
            }
        }
        InputHandler boxRenderer = getBase();
        boxRenderer.getClass();
        int[] iArr2 = MathUtils.offsets;
        // Clamps to zero so that negative child minimums cannot make the container's minimum
        // negative.
        return Math.max(intrinsic, 0);
    }

    @Override
    public final int getMinWidth() {
        int size = this.children.size;
        int max = 0;
        boolean hasFlex = hasFlexibleChildren();
        for (int i = 0; i < size; i++) {
            Element2 e = getChildAt(i);
            if (e.getVisibility() != Visibility.INVISIBLE_GONE) {
                int extent = e.getMinWidth();
                if (extent > max) {
                    max = extent;
                }
            }
        }
        // Both columns get the widest child's minimum plus the gap: a widest minimum of 100 with
        // padding 10 gives 100 + 10 + 100 = 210.
        if (hasFlex) {
            max += getBase().option.value + max;
        }
        InputHandler boxRenderer = getBase();
        boxRenderer.getClass();
        int[] iArr = MathUtils.offsets;
        return Math.max(max, 0);
    }

    @Override
    public final int getPreferredHeight(int height) {
        int maxSec;
        int size = this.children.size;
        if (hasFlexibleChildren()) {
            // The argument is split the way setSize splits the width: left children are asked at
            // what remains after the right share and the padding, right children at percentOf; 400
            // with padding 10 at 50% gives 195 to each.
            int startHeight = height - percentOf(height);
            int paddingY = getBase().option.value;
            int firstHeight = startHeight - paddingY;
            int padding = percentOf(height);
            int diffPass = 0;
            int iterations = 0;
            for (int i = 0; i < size; i++) {
                Element2 e = getChildAt(i);
                if (e.getVisibility() != Visibility.INVISIBLE_GONE) {
                    if (((Boolean) this.flagsA.get(i)).booleanValue()) {
                        iterations += e.getPreferredHeight(padding);
                    } else {
                        diffPass += e.getPreferredHeight(firstHeight);
                    }
                }
            }
            int[] iArr = MathUtils.offsets;
            // The taller column sum is the result; in single-column mode every visible child is
            // asked at the full argument and the answers are summed.
            maxSec = Math.max(diffPass, iterations);
        } else {
            int diffPass2 = 0;
            for (int i2 = 0; i2 < size; i2++) {
                Element2 e2 = getChildAt(i2);
                if (e2.getVisibility() != Visibility.INVISIBLE_GONE) {
                    diffPass2 += e2.getPreferredHeight(height);
                }
            }
            maxSec = diffPass2;
        }
        InputHandler boxRenderer = getBase();
        boxRenderer.getClass();
        int[] iArr2 = MathUtils.offsets;
        return Math.max(maxSec, 0);
    }

    @Override
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // The mode is decided once for both passes, so the counts from the first pass and the
        // placement in the second agree.
        boolean hasFlexible = hasFlexibleChildren();
        int size = this.children.size;
        int i = 0;
        int firstFixed = 0;
        int secondFixed = 0;
        int firstFlexCount = 0;
        int secondFlexCount = 0;
        // First pass sums fixed heights and counts stretched children per column.
        while (true) {
            ObjectList objectList = this.flagsC;
            ObjectList objectList2 = this.flagsB;
            ObjectList objectList3 = this.flagsA;
            if (i >= size) {
                if (hasFlexible) {
                    // Each stretched child gets an equal integer share of its column's leftover
                    // height: height 300 with 100 fixed and 2 stretched gives 100 each. A
                    // remainder pixel is dropped, a zero count skips the division, and fixed
                    // heights above the height make the share negative.
                    int firstSpace = firstFlexCount > 0 ? (height - firstFixed) / firstFlexCount : 0;
                    int secondSpace = secondFlexCount > 0 ? (height - secondFixed) / secondFlexCount : 0;
                    // Worked split: width 400, padding 10 and percent 50 give a right width of
                    // 195, a left width of 195 and a right-column x of 205, leaving a 10-pixel gap
                    // between the columns.
                    int width2 = width - percentOf(width);
                    int paddingX = getBase().option.value;
                    int w = width2 - paddingX;
                    int secondWidth = percentOf(width);
                    int flexWidth = paddingX + w;
                    int flexY = 0;
                    int fixedY = 0;
                    for (int i2 = 0; i2 < size; i2++) {
                        Element2 e = getChildAt(i2);
                        if (e.getVisibility() != Visibility.INVISIBLE_GONE) {
                            if (((Boolean) objectList3.get(i2)).booleanValue()) {
                                if (!((Boolean) objectList2.get(i2)).booleanValue()) {
                                    e.setBounds(flexWidth, flexY, secondWidth, e.getPreferredHeight(secondWidth));
                                } else {
                                    e.setBounds(flexWidth, flexY, secondWidth, secondSpace);
                                }
                                // Each column keeps its own running y, advanced by the height the
                                // child actually took, so the two columns stack independently.
                                flexY += e.getHeight();
                            } else {
                                if (!((Boolean) objectList2.get(i2)).booleanValue()) {
                                    e.setBounds(0, fixedY, w, e.getPreferredHeight(w));
                                } else {
                                    e.setBounds(0, fixedY, w, firstSpace);
                                }
                                fixedY += e.getHeight();
                            }
                        }
                    }
                    return;
                }
                // Single-column mode pools both counters, so flag A does not matter here, and
                // stretched children split the height left after all fixed ones.
                int i3 = firstFlexCount + secondFlexCount;
                int flexSpace = i3 > 0 ? (height - (firstFixed + secondFixed)) / i3 : 0;
                int finalY = 0;
                for (int i4 = 0; i4 < size; i4++) {
                    Element2 e2 = getChildAt(i4);
                    if (e2.getVisibility() != Visibility.INVISIBLE_GONE) {
                        if (!((Boolean) objectList.get(i4)).booleanValue()) {
                            e2.setBounds(0, finalY, width, e2.getPreferredHeight(width));
                        } else {
                            e2.setBounds(0, finalY, width, flexSpace);
                        }
                        finalY += e2.getHeight();
                    }
                }
                return;
            }
            Element2 e3 = getChildAt(i);
            if (e3.getVisibility() != Visibility.INVISIBLE_GONE) {
                // The widths used here have to match the ones in the second pass, because a fixed
                // child's height depends on the width it is measured at.
                if (hasFlexible) {
                    if (!((Boolean) objectList3.get(i)).booleanValue()) {
                        if (!((Boolean) objectList2.get(i)).booleanValue()) {
                            firstFixed += e3.getPreferredHeight(width - percentOf(width) - getBase().option.value);
                        } else {
                            firstFlexCount++;
                        }
                    } else if (((Boolean) objectList2.get(i)).booleanValue()) {
                        secondFlexCount++;
                    } else {
                        secondFixed += e3.getPreferredHeight(percentOf(width));
                    }
                } else if (!((Boolean) objectList3.get(i)).booleanValue()) {
                    if (!((Boolean) objectList.get(i)).booleanValue()) {
                        firstFixed += e3.getPreferredHeight(width);
                    } else {
                        firstFlexCount++;
                    }
                } else if (((Boolean) objectList.get(i)).booleanValue()) {
                    secondFlexCount++;
                } else {
                    secondFixed += e3.getPreferredHeight(width);
                }
            }
            i++;
        }
    }

    @Override
    public final int getPreferredWidth(int clipWidth) {
        int size = this.children.size;
        boolean hasFlexible = hasFlexibleChildren();
        int i = 0;
        int firstFixed = 0;
        int secondFixed = 0;
        int firstFlexCount = 0;
        int secondFlexCount = 0;
        ObjectList objectList;
        ObjectList objectList2;
        ObjectList objectList3;
        while (true) {
            objectList = this.flagsC;
            objectList2 = this.flagsB;
            objectList3 = this.flagsA;
            if (i >= size) {
                break;
            }
            Element2 e = getChildAt(i);
            if (e.getVisibility() != Visibility.INVISIBLE_GONE) {
                // Same fixed/stretched split as setSize, but fixed children contribute their
                // minimum heights rather than their preferred ones.
                if (hasFlexible) {
                    if (((Boolean) objectList2.get(i)).booleanValue()) {
                        if (((Boolean) objectList3.get(i)).booleanValue()) {
                            secondFlexCount++;
                        } else {
                            firstFlexCount++;
                        }
                    } else if (!((Boolean) objectList3.get(i)).booleanValue()) {
                        firstFixed += e.getMinHeight();
                    } else {
                        secondFixed += e.getMinHeight();
                    }
                } else if (((Boolean) objectList.get(i)).booleanValue()) {
                    if (((Boolean) objectList3.get(i)).booleanValue()) {
                        secondFlexCount++;
                    } else {
                        firstFlexCount++;
                    }
                } else if (!((Boolean) objectList3.get(i)).booleanValue()) {
                    firstFixed += e.getMinHeight();
                } else {
                    secondFixed += e.getMinHeight();
                }
            }
            i++;
        }
        int minItemSize = 0;
        if (hasFlexible) {
            // Stretched children are asked for their width at an equal share of the argument left
            // after the fixed minimum heights; fixed children are asked at their own minimum
            // height.
            int firstSpace = firstFlexCount > 0 ? (clipWidth - firstFixed) / firstFlexCount : 0;
            int secondSpace = secondFlexCount > 0 ? (clipWidth - secondFixed) / secondFlexCount : 0;
            for (int i2 = 0; i2 < size; i2++) {
                Element2 e2 = getChildAt(i2);
                if (e2.getVisibility() != Visibility.INVISIBLE_GONE) {
                    int paxSize;
                    if (((Boolean) objectList3.get(i2)).booleanValue()) {
                        if (!((Boolean) objectList2.get(i2)).booleanValue()) {
                            paxSize = e2.getPreferredWidth(e2.getMinHeight());
                        } else {
                            paxSize = e2.getPreferredWidth(secondSpace);
                        }
                    } else if (!((Boolean) objectList2.get(i2)).booleanValue()) {
                        paxSize = e2.getPreferredWidth(e2.getMinHeight());
                    } else {
                        paxSize = e2.getPreferredWidth(firstSpace);
                    }
                    // The result is the widest single child in either mode, not a sum across
                    // columns.
                    if (paxSize > minItemSize) {
                        minItemSize = paxSize;
                    }
                }
            }
        } else {
            int total = firstFlexCount + secondFlexCount;
            int flexSpace = total > 0 ? (clipWidth - (firstFixed + secondFixed)) / total : 0;
            for (int i3 = 0; i3 < size; i3++) {
                Element2 e3 = getChildAt(i3);
                if (e3.getVisibility() != Visibility.INVISIBLE_GONE) {
                    int paxSize;
                    if (!((Boolean) objectList.get(i3)).booleanValue()) {
                        paxSize = e3.getPreferredWidth(e3.getMinHeight());
                    } else {
                        paxSize = e3.getPreferredWidth(flexSpace);
                    }
                    if (paxSize > minItemSize) {
                        minItemSize = paxSize;
                    }
                }
            }
        }
        InputHandler base = getBase();
        base.getClass();
        int[] iArr = MathUtils.offsets;
        return Math.max(minItemSize, 0);
    }

    public final void refreshPercent() {
        // Clamps the constant 41 into 0..100, so percent becomes 41, and a layout is requested
        // only on a call that actually changes it.
        int clampedPercent = MathUtils.clamp(41, 0, 100);
        if (clampedPercent != this.percent) {
            this.percent = clampedPercent;
            requestLayout();
        }
    }

    public FlexContainer(InputHandler baseLayout, int initialCapacity, ItemFilter strategy) {
        super(baseLayout, initialCapacity);
        this.flagsA = new ObjectList(initialCapacity, 0);
        this.flagsB = new ObjectList(initialCapacity, 0);
        this.flagsC = new ObjectList(initialCapacity, 0);
        // The strategy is tested before the field is assigned, so during this test the flag lists
        // are empty and the strategy field is still null.
        this.hasFlexible = strategy.test(this);
        this.strategy = strategy;
    }

    // Width of the second column: the given percent of the space left after padding.
    public final int percentOf(int total) {
        // Padding is removed before the percentage is taken, and integer division rounds down:
        // (401 - 10) * 50 / 100 = 195.
        return ((total - getBase().option.value) * this.percent) / 100;
    }

    public FlexContainer(int initialCapacity, ItemFilter strategy) {
        // Delegates with a base that createGrid builds from ActionHandler.defaultColors passed as
        // both arguments.
        this(BrushFactory.createGrid(ActionHandler.defaultColors, ActionHandler.defaultColors), initialCapacity, strategy);
    }

    @Override
    public final void removeChild2(Content child) {
        // A negative index means the child is not in this group, so nothing is removed; otherwise
        // the child and the same index in each flag list go together, which keeps the lists
        // aligned.
        int index = indexOfChild(child);
        if (index >= 0) {
            super.removeChildAt(index);
            this.flagsA.removeAt(index);
            this.flagsB.removeAt(index);
            this.flagsC.removeAt(index);
        }
    }

    @Override
    public final void removeAllChildren() {
        // The flag lists are cleared along with the children so that no stale flags remain.
        super.removeAllChildren();
        this.flagsA.clear();
        this.flagsB.clear();
        this.flagsC.clear();
    }
}
