/*
 * Lays out, measures, paints and hit-tests a vertical stack of blocks read from the bound
 * element's model: headings of three levels, three other styled-text kinds, pictures and lists of
 * items. The measuring, painting and hit-test walks visit the nodes in order and keep a running
 * text index that each text block, list item and picture advances by one. getRunText caches a
 * laid-out text per index, so every walk must advance that index the same way for cached entries
 * to line up. layout binds the element and must run before any other method, since each of them
 * reads it. paint also swaps the host's cursor when the hovered link changes, and applyLinkStyles
 * recolours link spans inside the cached runs.
 */
package unnamed;

/**
 * As an IntPairPredicate, the point test is true when a link lies under the point, and the width
 * and height queries come from summing or maximising per-block sizes.
 */
public final class TextBlockView implements IntPairPredicate {
    public static final ModeDispatcher2 DEFAULT_METRICS = new ModeDispatcher2((byte) 16);

    /**
     * Bound by layout; its model is the Document walked by every method, and its width, height,
     * state and activeLink drive layout and cursor changes.
     */
    public LinkBox element;
    // State and link seen by the last render, used to detect changes
    public SlideMode lastMode;
    public String lastLink;
    // Per-text caches, indexed by the running text index
    public ObjectList cachedNodes;
    /**
     * For each text index, the ParagraphText run that holds the source node, its formatted text
     * and the link styles written by applyLinkStyle2.
     */
    public ObjectList cachedRuns;
    /**
     * For each text index, the LineBreaker that lays out the matching run.
     */
    public ObjectList cachedLayouts;
    /**
     * For each text index, the laid-out text returned by getRunText and handed to the measurers
     * and draw calls.
     */
    public ObjectList cachedTexts;
    /**
     * Indexed by heading level minus one, so heading levels must be 1 to 3 or the lookup runs out
     * of bounds; layouts and baselines use the same index.
     */
    public final Insets2[] paddings;
    public final TextMeasurer[] layouts;
    public final int[] baselines;
    /** The heading colours (baselines), under the name that callers read them by. */
    public final int[] colors;
    public final int[] scratchInt = new int[1];

    /**
     * Result of the last link lookup, valid for the point stored in lastWidth and lastHeight,
     * which hold mouse coordinates despite their names.
     */
    public String cachedResult = null;
    /**
     * Starting at Integer.MIN_VALUE makes the first hitTest call compute a result for any ordinary
     * point.
     */
    public int lastWidth = Integer.MIN_VALUE;
    public int lastHeight = Integer.MIN_VALUE;
    /**
     * Non-null once paint has taken over the cursor for a hovered link; it is the MouseInput that
     * must later get the matching popCursor.
     */
    public MouseInput pendingHandler = null;
    /**
     * Cursor pushed for the current link, passed back to popCursor; null when the hovered link was
     * null.
     */
    public Position activeTarget = null;

    public final Insets2 border;
    /**
     * Its width is the floor for both width queries, and its height is added to every height
     * result.
     */
    public final BoxSize metrics;
    /**
     * Cursor shown over links whose text starts with "http", and cursor shown over any other link.
     */
    public final Position httpTarget, fileTarget;
    public final Insets2 firstMargin;
    public final TextMeasurer firstLayout;
    public final int firstColor;
    public final Insets2 secondMargin;
    public final TextMeasurer secondLayout;
    public final int secondColor;
    /**
     * Fill colour of the band painted behind CenteredText blocks.
     */
    public final int thirdColor;
    public final Insets2 fourthMargin;
    public final TextMeasurer fourthLayout;
    public final int fourthColor;
    public final Insets2 pictureMargin;
    public final Insets2 groupMargin;
    public final Insets2 itemMargin;
    public final TextMeasurer itemLayout;
    public final int itemColor;
    /**
     * Colours applied by applyLinkStyle2 for ordinals 0, 1 and 2 of a link's state when the link
     * does not take its colour from its own span.
     */
    public final int normalLinkColor, hoverLinkColor, visitedLinkColor;

    /**
     * Copies each style value from the config one to one; nothing is derived, so later changes to
     * the config's fields are not seen here.
     */
    public TextBlockView(LayoutConfig doc) {
        paddings = new Insets2[3];
        layouts = new TextMeasurer[3];
        baselines = new int[3];
        // Same array object, so colors[level] and baselines[level] always read the same heading
        // colour.
        colors = baselines;

        border = doc.background; metrics = doc.frame; paddings[0] = doc.titleProperty;
        httpTarget = doc.leftEdge; fileTarget = doc.rightEdge;
        paddings[1] = doc.iconProperty; paddings[2] = doc.bodyProperty;
        layouts[0] = doc.titleFont; layouts[1] = doc.iconFont; layouts[2] = doc.bodyFont;
        firstMargin = doc.footerProperty; secondMargin = doc.badgeProperty; fourthMargin = doc.shadowProperty;
        firstLayout = doc.footerFont; secondLayout = doc.badgeFont; fourthLayout = doc.shadowFont;
        baselines[0] = doc.titleAlign; baselines[1] = doc.iconAlign; baselines[2] = doc.bodyAlign;
        firstColor = doc.footerAlign; secondColor = doc.badgeAlign; thirdColor = doc.padding; fourthColor = doc.shadowAlign;

        pictureMargin = doc.hoverProperty; groupMargin = doc.pressedProperty; itemMargin = doc.disabledProperty;
        itemLayout = doc.disabledFont; itemColor = doc.disabledAlign;

        normalLinkColor = doc.gapX; hoverLinkColor = doc.gapY; visitedLinkColor = doc.gapZ;
    }

    /**
     * Returns the link under the given point. When targetNode is given, no link is looked up;
     * instead the negated offset of that node is stored in results[0].
     */
    public final String findLinkAt(int mouseX, int mouseY, LabelFormatter2 targetNode, int[] results) {
        // Margins are read into locals once; their left edges set where each block's text starts
        // inside the content box.
        final Insets2 itemMargin = this.itemMargin;
        int itemLeft = itemMargin.left;
        final Insets2 fourthMargin = this.fourthMargin;
        int fourthLeft = fourthMargin.left;
        final Insets2 secondMargin = this.secondMargin;
        int secondLeft = secondMargin.left;
        final Insets2 firstMargin = this.firstMargin;
        int firstLeft = firstMargin.left;
        final Insets2 groupMargin = this.groupMargin;
        int groupLeft = groupMargin.left;

        final LinkBox element = this.element;
        // With no model there are no blocks, so the method returns null and leaves results
        // untouched.
        Document doc = element.model;
        if (doc != null) {
            final Insets2 border = this.border;
            int left = border.left;
            // The point is moved into the content box; localY then drops by each block's full
            // height, so at each step it is the pointer's y relative to the current block's top.
            int localX = mouseX - left;
            int localY = mouseY - border.top;
            // Width left between the side borders, from which each block's own side margins are
            // taken.
            int contentWidth = element.width - left - border.right;
            int count = doc.items.size;
            // Advanced exactly as in paint and the measure methods so getRunText returns the same
            // cached entry for the same block.
            int textIndex = 0;
            for (int j = 0; j < count; j++) {
                LabelFormatter2 subnode = doc.get(j);
                // The node's offset is read before its own top margin is applied. With mouseY 0,
                // border.top 4 and 50 units of earlier blocks, localY is -54 and results[0]
                // becomes 54, the node's top within the view. Only top-level nodes are compared,
                // so a list item never matches; results must be non-null when a match can occur.
                if (subnode == targetNode) {
                    results[0] = -localY;
                    return null;
                }

                int nextY;
                int bottom;
                if (subnode instanceof HeadingFormatter) {
                    HeadingFormatter heading = (HeadingFormatter) subnode;
                    // Heading level 1 maps to slot 0 of paddings, layouts and baselines.
                    int level = heading.level - 1;
                    Insets2 pad = paddings[level];
                    TextMeasurer layout = layouts[level];
                    int width = contentWidth - pad.left - pad.right;
                    // indexOfFromOffset gives the block's height once wrapped to this width;
                    // rowHeight and paint use the same call, so hit areas line up with what was
                    // drawn.
                    int height = layout.indexOfFromOffset(width, getRunText(textIndex, heading));
                    // The first node's heading skips its top margin, as in rowCount, rowHeight and
                    // paint. With pad.top 6 and localY 20 a later heading gives top 14, the first
                    // gives 20.
                    int top = localY - (j != 0 ? pad.top : 0);
                    if (targetNode == null) {
                        int x = localX - pad.left;
                        // Half-open bounds: a point on the right or bottom edge belongs to the
                        // next block or to nothing.
                        if (x >= 0 && x < width && top >= 0 && top < height) {
                            // measureRange maps the point to a number r within the wrapped text,
                            // and (r + 1) / 2 is the index given to spanTextAt; r = 7 and r = 8
                            // both give 4.
                            return heading.spanTextAt((layout.measureRange(x, top, getRunText(textIndex, heading), width, height, FitMode.NATURAL, FitMode.POPULAR) + 1) / 2);
                        }
                    }
                    // When the point is not in this block, the walk moves past its height and then
                    // past its bottom margin below.
                    nextY = top - height;
                    bottom = pad.bottom;
                } else if (subnode instanceof DOCPlaceholderView) {
                    // Same steps as for headings, with the first margin and layout and with the
                    // top margin always applied.
                    StyledText text = (DOCPlaceholderView) subnode;
                    int width = contentWidth - firstLeft - firstMargin.right;
                    int height = firstLayout.indexOfFromOffset(width, getRunText(textIndex, text));
                    int top = localY - firstMargin.top;
                    if (targetNode == null) {
                        int x = localX - firstLeft;
                        if (x >= 0 && x < width && top >= 0 && top < height) {
                            return text.spanTextAt((firstLayout.measureRange(x, top, getRunText(textIndex, text), width, height, FitMode.NATURAL, FitMode.POPULAR) + 1) / 2);
                        }
                    }
                    nextY = top - height;
                    bottom = firstMargin.bottom;
                } else if (subnode instanceof CenteredText) {
                    // Same steps with the second margin and layout; the painted band around this
                    // block is not part of its hit area.
                    StyledText text = (CenteredText) subnode;
                    int width = contentWidth - secondLeft - secondMargin.right;
                    int height = secondLayout.indexOfFromOffset(width, getRunText(textIndex, text));
                    int top = localY - secondMargin.top;
                    if (targetNode == null) {
                        int x = localX - secondLeft;
                        if (x >= 0 && x < width && top >= 0 && top < height) {
                            return text.spanTextAt((secondLayout.measureRange(x, top, getRunText(textIndex, text), width, height, FitMode.NATURAL, FitMode.POPULAR) + 1) / 2);
                        }
                    }
                    nextY = top - height;
                    bottom = secondMargin.bottom;
                } else if (subnode instanceof DOCTextView) {
                    // Same steps with the fourth margin and layout.
                    StyledText text = (DOCTextView) subnode;
                    int width = contentWidth - fourthLeft - fourthMargin.right;
                    int height = fourthLayout.indexOfFromOffset(width, getRunText(textIndex, text));
                    int top = localY - fourthMargin.top;
                    if (targetNode == null) {
                        int x = localX - fourthLeft;
                        if (x >= 0 && x < width && top >= 0 && top < height) {
                            return text.spanTextAt((fourthLayout.measureRange(x, top, getRunText(textIndex, text), width, height, FitMode.NATURAL, FitMode.POPULAR) + 1) / 2);
                        }
                    }
                    nextY = top - height;
                    bottom = fourthMargin.bottom;
                } else if (subnode instanceof DOCPictureView) {
                    // Pictures carry no links: only their height and margins are skipped, and they
                    // still take a text index slot.
                    int height = ((DOCPictureView) subnode).delegate.getHeight();
                    localY = localY - pictureMargin.top - height - pictureMargin.bottom;
                    textIndex++;
                    continue;
                } else if (subnode instanceof ListBlock) {
                    ListBlock list = (ListBlock) subnode;
                    // List items stack inside the group's top margin, and each item adds its own
                    // top and bottom margins.
                    int itemY = localY - groupMargin.top;
                    for (int k = 0; k < list.items.size; k++) {
                        StyledText item = list.getItem(k);
                        // An item's text area is narrowed by both the group's and the item's side
                        // margins.
                        int width = contentWidth - groupLeft - itemLeft - itemMargin.right - groupMargin.right;
                        int height = itemLayout.indexOfFromOffset(width, getRunText(textIndex, item));
                        int top = itemY - itemMargin.top;
                        if (targetNode == null) {
                            // The list marker drawn left of the text is outside this range, so it
                            // never yields a link.
                            int x = localX - groupLeft - itemLeft;
                            if (x >= 0 && x < width && top >= 0 && top < height) {
                                return item.spanTextAt((itemLayout.measureRange(x, top, getRunText(textIndex, item), width, height, FitMode.NATURAL, FitMode.POPULAR) + 1) / 2);
                            }
                        }
                        // Each item takes its own text index, so a list of n items uses n slots.
                        itemY = top - height - itemMargin.bottom;
                        textIndex++;
                    }
                    // After the last item the group's bottom margin is skipped; an empty list
                    // still takes both group margins but no text index.
                    localY = itemY - groupMargin.bottom;
                    continue;
                } else {
                    // An unknown node stops the walk, since the positions of later blocks could
                    // not be worked out.
                    AppHelpers.logUnknownError(subnode, "Node type not implemented: ");
                    return null;
                }

                localY = nextY - bottom;
                textIndex++;
            }
        }

        // Reached when no block held a link at the point, when a matching targetNode was never
        // found, or when there is no model.
        return null;
    }

    @Override
    public final boolean test(int mouseX, int mouseY) {
        return hitTest(mouseX, mouseY) != null;
    }

    /**
     * Returns the link under the point, repeating the previous answer for the same point. The
     * cache is keyed only on the coordinates, so a call at the same point after the content
     * changes returns the old result.
     */
    public final String hitTest(int mouseX, int mouseY) {
        if (mouseX == lastWidth && mouseY == lastHeight) {
            return cachedResult;
        }

        cachedResult = findLinkAt(mouseX, mouseY, null, null);
        lastWidth = mouseX;
        lastHeight = mouseY;
        return cachedResult;
    }

    @Override
    public final int columnWidth(int vHeight) {
        final Insets2 border = this.border;
        int rPadding = border.top;
        // Height left for content once the top and bottom borders are taken away, passed to each
        // lineIndexAt call.
        int vContent = vHeight - (border.bottom + rPadding);
        // Starting the maximum at metrics.width makes it the floor on the content width.
        int vResult = metrics.width;

        final Document doc = element.model;
        if (doc != null) {
            int nodeIndex = 0;
            for (int elementIndex = 0, n = doc.items.size; elementIndex < n; elementIndex++) {
                LabelFormatter2 node = doc.get(elementIndex);
                int vCurrent;

                if (node instanceof HeadingFormatter) {
                    HeadingFormatter text2 = (HeadingFormatter) node;
                    int level = text2.level - 1;
                    Insets2 pad = paddings[level];
                    TextMeasurer pos = layouts[level];
                    // lineIndexAt's result for this text and the content height is taken as the
                    // block's width, and the side padding is added.
                    vCurrent = pos.lineIndexAt(vContent, getRunText(nodeIndex, text2)) + pad.left + pad.right;
                    nodeIndex++;
                } else if (node instanceof DOCPlaceholderView) {
                    DOCPlaceholderView img = (DOCPlaceholderView) node;
                    vCurrent = firstLayout.lineIndexAt(vContent, getRunText(nodeIndex, img)) + firstMargin.left + firstMargin.right;
                    nodeIndex++;
                } else if (node instanceof CenteredText) {
                    CenteredText txt = (CenteredText) node;
                    vCurrent = secondLayout.lineIndexAt(vContent, getRunText(nodeIndex, txt)) + secondMargin.left + secondMargin.right;
                    nodeIndex++;
                } else if (node instanceof DOCTextView) {
                    DOCTextView txt = (DOCTextView) node;
                    vCurrent = fourthLayout.lineIndexAt(vContent, getRunText(nodeIndex, txt)) + fourthMargin.left + fourthMargin.right;
                    nodeIndex++;
                } else if (node instanceof DOCPictureView) {
                    DOCPictureView img = (DOCPictureView) node;
                    vCurrent = img.delegate.getWidth() + pictureMargin.left + pictureMargin.right;
                    // Pictures use their own width, and they still advance the index so later text
                    // blocks read the right cache slot.
                    nodeIndex++;
                } else if (node instanceof ListBlock) {
                    ListBlock list = (ListBlock) node;
                    // A list is as wide as its widest item plus the group and item side margins;
                    // an empty list adds 0 and so never raises the maximum.
                    vCurrent = 0;
                    for (int i = 0; i < list.items.size; i++) {
                        GroupItem item = list.getItem(i);
                        int itemWidth = itemLayout.lineIndexAt(vContent, getRunText(nodeIndex, item))
                            + groupMargin.left + itemMargin.left + itemMargin.right + groupMargin.right;
                        if (itemWidth > vCurrent) {
                            vCurrent = itemWidth;
                        }
                        nodeIndex++;
                    }
                } else {
                    AppHelpers.logUnknownError(node, "Node type not implemented: ");
                    // An unknown node makes the whole result 0 rather than a partial width.
                    return 0;
                }

                if (vCurrent > vResult) {
                    vResult = vCurrent;
                }
            }
        }

        // The right side adds border.right.
        return border.left + vResult + border.right;
    }

    /** The link under the given point, or null; the same as hitTest. */
    public final String linkAt(int mouseX, int mouseY) {
        return hitTest(mouseX, mouseY);
    }

    /** Shows the link url in the given state and every other link as ORIGINAL; the same as applyLinkStyles. */
    public final void setLinkState(String url, ButtonState status) {
        applyLinkStyles(url, status);
    }

    /**
     * Walks the nodes with the same text indexing as the other walks and styles each run's link
     * spans for the given url and state.
     */
    public final void applyLinkStyles(String url, ButtonState status) {
        final Document doc = element.model;
        if (doc != null) {
            int count = doc.items.size;
            int textIndex = 0;
            for (int j = 0; j < count; j++) {
                LabelFormatter2 node = doc.get(j);
                // Each text block takes one index; lists take one per item below.
                if (node instanceof StyledText) {
                    // Makes sure the run for this index is built before styling it
                    getRunText(textIndex, (StyledText) node);
                    applyLinkStyle2(url, status, textIndex);
                    textIndex++;
                } else {
                    // Nodes that are neither styled text nor lists log and end the pass, so runs
                    // after them keep their earlier link colours.
                    if (!(node instanceof ListBlock)) {
                        AppHelpers.logUnknownError(node, "Node type not implemented: ");
                        return;
                    }
                    ListBlock list = (ListBlock) node;
                    for (int k = 0; k < list.items.size; k++) {
                        // applyLinkStyle2 reads cachedRuns directly, so the run for this index
                        // must be built by getRunText first.
                        getRunText(textIndex, list.getItem(k));
                        applyLinkStyle2(url, status, textIndex);
                        textIndex++;
                    }
                }
            }
        }
    }

    @Override
    public final int rowCount() {
        int total2 = metrics.height;

        final Document doc = element.model;
        if (doc != null) {
            int nodeIndex = 0;
            for (int elementIndex = 0, n = doc.items.size; elementIndex < n; elementIndex++) {
                LabelFormatter2 node = doc.get(elementIndex);
                int vCurrent;

                if (node instanceof HeadingFormatter) {
                    HeadingFormatter text2 = (HeadingFormatter) node;
                    int level = text2.level - 1;
                    Insets2 pad = paddings[level];
                    // measureLength gives the text's height without a wrap width; as elsewhere,
                    // only a heading that is not the first node adds its top margin.
                    vCurrent = layouts[level].measureLength(getRunText(nodeIndex, text2))
                        + (elementIndex != 0 ? pad.top : 0)
                        + pad.bottom;
                    nodeIndex++;
                } else if (node instanceof DOCPlaceholderView) {
                    DOCPlaceholderView img = (DOCPlaceholderView) node;
                    vCurrent = firstLayout.measureLength(getRunText(nodeIndex, img))
                        + firstMargin.top
                        + firstMargin.bottom;
                    nodeIndex++;
                } else if (node instanceof CenteredText) {
                    CenteredText txt = (CenteredText) node;
                    vCurrent = secondLayout.measureLength(getRunText(nodeIndex, txt))
                        + secondMargin.top
                        + secondMargin.bottom;
                    nodeIndex++;
                } else if (node instanceof DOCTextView) {
                    DOCTextView txt = (DOCTextView) node;
                    vCurrent = fourthLayout.measureLength(getRunText(nodeIndex, txt))
                        + fourthMargin.top
                        + fourthMargin.bottom;
                    nodeIndex++;
                } else if (node instanceof DOCPictureView) {
                    DOCPictureView img = (DOCPictureView) node;
                    vCurrent = img.delegate.getHeight()
                        + pictureMargin.top
                        + pictureMargin.bottom;
                    nodeIndex++;
                } else if (node instanceof ListBlock) {
                    ListBlock list = (ListBlock) node;
                    // Group margins count even for an empty list, and each item adds its text
                    // height and its own vertical margins.
                    vCurrent = groupMargin.top + groupMargin.bottom;
                    for (int i = 0; i < list.items.size; i++) {
                        GroupItem item = list.getItem(i);
                        vCurrent += itemLayout.measureLength(getRunText(nodeIndex, item))
                            + itemMargin.top
                            + itemMargin.bottom;
                        nodeIndex++;
                    }
                } else {
                    AppHelpers.logUnknownError(node, "Node type not implemented: ");
                    // An unknown node makes the whole height 0.
                    return 0;
                }

                total2 += vCurrent;
            }
        }

        final Insets2 border = this.border;
        return border.top + total2 + border.bottom;
    }

    @Override
    public final int rowHeight(int hSpan) {
        final Insets2 border = this.border;
        // Content width inside the side borders. With hSpan 200 and borders of 10 each this is
        // 180; a DOCTextView with side margins of 8 then wraps at 164.
        int lPadding = hSpan - (border.left + border.right);
        int total = metrics.height;

        final Document doc = element.model;
        if (doc != null) {
            int nodeIndex = 0;
            for (int elementIndex = 0, n = doc.items.size; elementIndex < n; elementIndex++) {
                LabelFormatter2 node = doc.get(elementIndex);
                int vCurrent;

                if (node instanceof HeadingFormatter) {
                    HeadingFormatter text2 = (HeadingFormatter) node;
                    int level = text2.level - 1;
                    Insets2 pad = paddings[level];
                    vCurrent = layouts[level].indexOfFromOffset(lPadding - pad.left - pad.right, getRunText(nodeIndex, text2))
                        + (elementIndex != 0 ? pad.top : 0)
                        + pad.bottom;
                    nodeIndex++;
                } else if (node instanceof DOCPlaceholderView) {
                    DOCPlaceholderView img = (DOCPlaceholderView) node;
                    vCurrent = firstLayout.indexOfFromOffset(lPadding - firstMargin.left - firstMargin.right, getRunText(nodeIndex, img))
                        + firstMargin.top
                        + firstMargin.bottom;
                    nodeIndex++;
                } else if (node instanceof CenteredText) {
                    CenteredText txt = (CenteredText) node;
                    vCurrent = secondLayout.indexOfFromOffset(lPadding - secondMargin.left - secondMargin.right, getRunText(nodeIndex, txt))
                        + secondMargin.top
                        + secondMargin.bottom;
                    nodeIndex++;
                } else if (node instanceof DOCTextView) {
                    DOCTextView txt = (DOCTextView) node;
                    vCurrent = fourthLayout.indexOfFromOffset(lPadding - fourthMargin.left - fourthMargin.right, getRunText(nodeIndex, txt))
                        + fourthMargin.top
                        + fourthMargin.bottom;
                    nodeIndex++;
                } else if (node instanceof DOCPictureView) {
                    DOCPictureView img = (DOCPictureView) node;
                    vCurrent = img.delegate.getHeight()
                        + pictureMargin.top
                        + pictureMargin.bottom;
                    nodeIndex++;
                } else if (node instanceof ListBlock) {
                    ListBlock list = (ListBlock) node;
                    // Every item wraps to the same width, the content width minus group and item
                    // side margins.
                    int itemWidth = lPadding - groupMargin.left - itemMargin.left - itemMargin.right - groupMargin.right;
                    vCurrent = groupMargin.top + groupMargin.bottom;
                    for (int i = 0; i < list.items.size; i++) {
                        GroupItem item = list.getItem(i);
                        vCurrent += itemLayout.indexOfFromOffset(itemWidth, getRunText(nodeIndex, item))
                            + itemMargin.top
                            + itemMargin.bottom;
                        nodeIndex++;
                    }
                } else {
                    AppHelpers.logUnknownError(node, "Node type not implemented: ");
                    return 0;
                }

                total += vCurrent;
            }
        }

        return border.top + total + border.bottom;
    }

    @Override
    public final int columnCount() {
        int vResult = metrics.width;

        final Document doc = element.model;
        if (doc != null) {
            int nodeIndex = 0;
            for (int elementIndex = 0, n = doc.items.size; elementIndex < n; elementIndex++) {
                LabelFormatter2 node = doc.get(elementIndex);
                int vCurrent;

                if (node instanceof HeadingFormatter) {
                    HeadingFormatter text2 = (HeadingFormatter) node;
                    int level = text2.level - 1;
                    Insets2 pad = paddings[level];
                    TextMeasurer pos = layouts[level];
                    // Each block's width is its text's unwrapped width plus its side padding; the
                    // maximum over all blocks is kept.
                    vCurrent = pos.measureWidth(getRunText(nodeIndex, text2)) + pad.left + pad.right;
                    nodeIndex++;
                } else if (node instanceof DOCPlaceholderView) {
                    DOCPlaceholderView img = (DOCPlaceholderView) node;
                    vCurrent = firstLayout.measureWidth(getRunText(nodeIndex, img)) + firstMargin.left + firstMargin.right;
                    nodeIndex++;
                } else if (node instanceof CenteredText) {
                    CenteredText txt = (CenteredText) node;
                    vCurrent = secondLayout.measureWidth(getRunText(nodeIndex, txt)) + secondMargin.left + secondMargin.right;
                    nodeIndex++;
                } else if (node instanceof DOCTextView) {
                    DOCTextView txt = (DOCTextView) node;
                    vCurrent = fourthLayout.measureWidth(getRunText(nodeIndex, txt)) + fourthMargin.left + fourthMargin.right;
                    nodeIndex++;
                } else if (node instanceof DOCPictureView) {
                    DOCPictureView img = (DOCPictureView) node;
                    vCurrent = img.delegate.getWidth() + pictureMargin.left + pictureMargin.right;
                    nodeIndex++;
                } else if (node instanceof ListBlock) {
                    ListBlock list = (ListBlock) node;
                    vCurrent = 0;
                    for (int i = 0; i < list.items.size; i++) {
                        GroupItem item = list.getItem(i);
                        int itemWidth = itemLayout.measureWidth(getRunText(nodeIndex, item))
                            + groupMargin.left + itemMargin.left + itemMargin.right + groupMargin.right;
                        if (itemWidth > vCurrent) {
                            vCurrent = itemWidth;
                        }
                        nodeIndex++;
                    }
                } else {
                    AppHelpers.logUnknownError(node, "Node type not implemented: ");
                    return 0;
                }

                if (vCurrent > vResult) {
                    vResult = vCurrent;
                }
            }
        }

        final Insets2 border = this.border;
        // The right edge adds border.right, like columnWidth.
        return border.left + vResult + border.right;
    }

    @Override
    public final void paint(DrawSurface canvas) {
        final Insets2 fourthMargin = this.fourthMargin, secondMargin = this.secondMargin, firstMargin = this.firstMargin,
            itemMargin = this.itemMargin, groupMargin = this.groupMargin;

        int fourthLeft = fourthMargin.left;
        int secondLeft = secondMargin.left;
        int firstLeft = firstMargin.left;
        int itemLeft = itemMargin.left;
        int groupLeft = groupMargin.left;

        LinkBox le = this.element;
        // The link is compared by reference, so an equal string held in a new object also counts
        // as a change.
        if (le.state != lastMode || le.activeLink != lastLink) {
            // On the first paint lastMode is null, so no cursor is pushed or popped; the current
            // state is only recorded below.
            if (lastMode != null) {
                final MouseInput mi = le.getHost().mouseInput;
                if (mi != null) {
                    // Back to SlideMode.NORM: a cursor pushed earlier is popped, and
                    // pendingHandler is cleared so it is not popped twice.
                    if (this.element.state == SlideMode.NORM) {
                        // Leaving the link: restore the cursor
                        if (pendingHandler != null) {
                            mi.popCursor(activeTarget);
                            pendingHandler = null;
                        }
                    } else if (lastMode == SlideMode.NORM) {
                        if (pendingHandler == null) {
                            String link = this.element.activeLink;
                            if (link != null) {
                                // Links starting with "http" get httpTarget; every other non-null
                                // link gets fileTarget.
                                if (link.startsWith("http")) {
                                    mi.pushCursor2(httpTarget);
                                    activeTarget = httpTarget;
                                } else {
                                    mi.pushCursor2(fileTarget);
                                    activeTarget = fileTarget;
                                }
                            } else {
                                activeTarget = null;
                            }
                            pendingHandler = mi;
                        }
                    } else {
                        if (pendingHandler != null) {
                            mi.popCursor(activeTarget);
                        }

                        String link = this.element.activeLink;
                        if (link != null) {
                            if (link.startsWith("http")) {
                                mi.pushCursor2(httpTarget);
                                activeTarget = httpTarget;
                            } else {
                                mi.pushCursor2(fileTarget);
                                activeTarget = fileTarget;
                            }
                        } else {
                            activeTarget = null;
                        }
                        pendingHandler = mi;
                    }
                }
            }

            // Recording state and link last, after the cursor work, lets the next paint see only
            // changes made after this one.
            le = this.element;
            lastMode = le.state;
            lastLink = le.activeLink;
        }

        final Document doc = le.model;
        if (doc == null) {
            return;
        }

        // Time read from the canvas once per paint and passed to each picture's drawing.
        long gt = canvas.getTime();

        final Insets2 border = this.border;
        // Holds the left border: it is the x where block content starts, despite its name.
        int placementY = border.left;
        int spaceY = border.top;
        final LinkBox widget = this.element;
        // Content width between the side borders, from which each block's text width is derived.
        int p = widget.width - placementY - border.right;
        int height = widget.height;

        // Visible vertical range; unbounded unless the host is smaller than this block
        int i3 = Integer.MAX_VALUE;
        int hostHeight;
        final CompositeWidget host = widget.getHost();
        if (host != null) {
            hostHeight = host.height;
        } else {
            hostHeight = Integer.MAX_VALUE;
        }

        int j;
        // When the host is shorter than this block only a window is drawn. With absoluteY -120 and
        // hostHeight 300 the window is 120 to 420: a block at 100 with height 30 is drawn, one at
        // 50 with height 30 is skipped.
        if (hostHeight < height) {
            j = -this.element.getAbsoluteY();
            i3 = j + hostHeight;
        } else {
            // With no smaller host the window has no lower limit and i3 stays at
            // Integer.MAX_VALUE, so every block is drawn.
            j = Integer.MIN_VALUE;
        }

        // Running text index, advanced as in findLinkAt and the measure methods so getRunText
        // returns matching cached entries.
        int shaderY = 0;
        for (int j2 = 0, sz = doc.items.size; j2 < sz; j2++) {
            LabelFormatter2 subnode = doc.get(j2);

            if (subnode instanceof HeadingFormatter) {
                HeadingFormatter text2 = (HeadingFormatter) subnode;
                int level = text2.level - 1;
                Insets2 pad = paddings[level];
                TextMeasurer pos = layouts[level];
                int color = baselines[level];

                int im = p - pad.left - pad.right;
                int sliceY = pos.indexOfFromOffset(im, getRunText(shaderY, text2));

                // As in the measures, the first node's heading skips its top margin so the stack
                // starts at border.top.
                int valueY = spaceY + (j2 != 0 ? pad.top : 0);
                // Blocks outside the visible window are not drawn, but spaceY still moves past
                // them so later blocks keep their positions.
                if (valueY <= i3 && valueY + sliceY >= j) {
                    pos.drawPlainLine(canvas, getRunText(shaderY, text2), color, placementY + pad.left, valueY, im, sliceY, FitMode.NATURAL, FitMode.POPULAR);
                }
                spaceY = valueY + sliceY + pad.bottom;
                shaderY++;
                continue;
            }

            if (subnode instanceof DOCPlaceholderView) {
                DOCPlaceholderView text2 = (DOCPlaceholderView) subnode;

                int im = p - firstLeft - firstMargin.right;
                int sliceY = firstLayout.indexOfFromOffset(im, getRunText(shaderY, text2));

                int valueY = spaceY + firstMargin.top;
                if (valueY <= i3 && valueY + sliceY >= j) {
                    firstLayout.drawPlainLine(canvas, getRunText(shaderY, text2), firstColor, placementY + firstLeft, valueY, im, sliceY, FitMode.NATURAL, FitMode.POPULAR);
                }
                spaceY = valueY + sliceY + firstMargin.bottom;
                shaderY++;
                continue;
            }

            if (subnode instanceof CenteredText) {
                CenteredText text2 = (CenteredText) subnode;

                int im = p - secondLeft - secondMargin.right;
                int sliceY = secondLayout.indexOfFromOffset(im, getRunText(shaderY, text2));

                int valueY = spaceY + secondMargin.top;
                // The band extends 5 units above and below the text, so its height is the text
                // height plus 10.
                if (valueY <= i3 && valueY + sliceY >= j) {
                    // Background band across the full width
                    canvas.fillRect(placementY, valueY - 5, this.element.width, sliceY + 10, thirdColor);
                    secondLayout.drawPlainLine(canvas, getRunText(shaderY, text2), secondColor, placementY + secondLeft, valueY, im, sliceY, FitMode.NATURAL, FitMode.POPULAR);
                }
                spaceY = valueY + sliceY + secondMargin.bottom;
                shaderY++;
                continue;
            }

            if (subnode instanceof DOCTextView) {
                DOCTextView text2 = (DOCTextView) subnode;

                int im = p - fourthLeft - fourthMargin.right;
                int sliceY = fourthLayout.indexOfFromOffset(im, getRunText(shaderY, text2));
                int valueY = spaceY + fourthMargin.top;
                if (valueY <= i3 && valueY + sliceY >= j) {
                    fourthLayout.drawPlainLine(canvas, getRunText(shaderY, text2), fourthColor, placementY + fourthLeft, valueY, im, sliceY, FitMode.NATURAL, FitMode.POPULAR);
                }
                spaceY = valueY + sliceY + fourthMargin.bottom;
                shaderY++;
                continue;
            }

            if (subnode instanceof DOCPictureView) {
                DOCPictureView paint2 = (DOCPictureView) subnode;
                int sliceX = paint2.delegate.getWidth();
                int sliceY = paint2.delegate.getHeight();

                int valueY = spaceY + pictureMargin.top;
                if (valueY <= i3 && valueY + sliceY >= j) {
                    // The picture is drawn at its own width and height, with the canvas time
                    // passed along.
                    paint2.delegate.drawAt(canvas, placementY + pictureMargin.left, valueY, sliceX, sliceY, gt);
                }
                spaceY = valueY + sliceY + pictureMargin.bottom;

                if (paint2.caption != null) {
                    DebugLog.warn("LAFStockDocument: Rendering DOCPict caption needs implementation.");
                }
                shaderY++;
                continue;
            }

            if (subnode instanceof ListBlock) {
                ListBlock listNumber = (ListBlock) subnode;

                // Items stack from inside the group's top margin; each adds its own margins.
                int valueY = spaceY + groupMargin.top;
                for (int k = 0; k < listNumber.items.size; k++) {
                    GroupItem listNumberItem = listNumber.getItem(k);

                    // Same item text width as rowHeight and findLinkAt, so hit areas line up with
                    // the drawn items.
                    int sliceX = p - groupLeft - itemLeft - itemMargin.right - groupMargin.right;
                    CharSequence item1 = getRunText(shaderY, listNumberItem);
                    TextMeasurer item2 = itemLayout;
                    int sliceY2 = item2.indexOfFromOffset(sliceX, item1);
                    int itemY = valueY + itemMargin.top;
                    if (itemY <= i3 && itemY + sliceY2 >= j) {
                        itemLayout.drawPlainLine(canvas, getRunText(shaderY, listNumberItem), itemColor, placementY + groupLeft + itemLeft, itemY, sliceX, sliceY2, FitMode.NATURAL, FitMode.POPULAR);
                    }
                    // The marker is drawn right-aligned just left of the item text
                    CharSequence item3 = listNumberItem.text3;
                    if (item3 != null) {
                        // The gap between the marker and the item text is a third of getLineCount.
                        // With getLineCount 12 the gap is 4; with placementY 2, groupLeft 10 and
                        // itemLeft 20 the marker box runs from x 0 to 28.
                        int term98 = item2.getLineCount() / 3;
                        if (itemY <= i3 && itemY + sliceY2 >= j) {
                            // NATURAL_OPPOSITE alignment puts the marker's end against the right
                            // edge of its box, so it sits just left of the item text.
                            itemLayout.drawPlainLine(canvas, item3, itemColor, 0, itemY, placementY + groupLeft + itemLeft - term98, sliceY2, FitMode.NATURAL_OPPOSITE, FitMode.POPULAR);
                        }
                    }

                    // The next item starts below this item's text and bottom margin, whether or
                    // not it was drawn.
                    valueY = itemY + sliceY2 + itemMargin.bottom;
                    shaderY++;
                }

                // After a list, the stack resumes below the group's bottom margin.
                spaceY = valueY + groupMargin.bottom;
                continue;
            }

            // An unknown node stops painting, so blocks after it are not drawn.
            AppHelpers.logUnknownError(subnode, "Node type not implemented: ");
            return;
        }
    }

    /**
     * Colours the link spans of the cached run at text index i for the given url and state; the
     * run must already exist in cachedRuns.
     */
    public final void applyLinkStyle2(String url, ButtonState status, int i) {
        ParagraphText paragraph = (ParagraphText) cachedRuns.get(i);
        final TextBlockView owner = paragraph.owner;
        // A source with no spans has no links, so nothing is allocated or changed.
        if (paragraph.source.spans.size <= 0) {
            return;
        }
        // The per-character style list is created on first use and then reused across calls.
        if (paragraph.spans == null) {
            paragraph.spans = new ObjectList(paragraph.text.length(), 0);
        }

        for (int j = 0; j < paragraph.source.spans.size; j++) {
            TextSpan range = (TextSpan) paragraph.source.spans.get(j);
            int color;

            // Only spans whose text equals url take the given state; every other span is styled as
            // ORIGINAL.
            final ButtonState forced = url != null && url.equals(range.text) ? status : ButtonState.ORIGINAL;
            boolean inst = false;
            boolean apply = true;
            final LinkBox bm = owner.element;
            // A span counts as matching when its text starts with any prefix listed in the
            // element's linkSchemes.orderList.
            for (int k = 0; k < bm.linkSchemes.orderList.size; k++) {
                if (range.text.startsWith((String) bm.linkSchemes.orderList.get(k))) {
                    inst = true;
                    break;
                }
            }

            // Bold matching spans derive their colour from range.start: ordinal 0 uses it as is,
            // and ordinals 1 and 2 blend it with -1 at weights 0.25 and 0.5.
            if (inst && range.bold) {
                switch (forced.ordinal()) {
                    case 0: color = range.start; break;
                    case 1: color = GameUtils.blendColors(0.25F, range.start, -1); break;
                    case 2: color = GameUtils.blendColors(0.5F, range.start, -1); break;
                    // An unsupported state ends the whole call, so spans styled earlier in this
                    // loop keep their new colours and later ones do not change.
                    default: AppHelpers.logUnknownError(forced, "Link status not implemented: "); return;
                }
            } else {
                switch (forced.ordinal()) {
                    case 0:
                        if (inst) {
                            // Matching links keep their own color when idle
                            color = 0;
                            apply = false;
                        } else {
                            color = owner.normalLinkColor;
                        }
                        break;
                    case 1: color = owner.hoverLinkColor; break;
                    case 2: color = owner.visitedLinkColor; break;
                    default: AppHelpers.logUnknownError(forced, "Link status not implemented: "); return;
                }
            }

            // Styles cover range.weight positions starting at range.end; for example end 5 and
            // weight 3 cover positions 5, 6 and 7.
            int start = range.end;
            int numEffects = range.weight;
            // Pads with nulls so the positions covered are in range; in the example the list must
            // reach size 8.
            while (paragraph.spans.size < start + numEffects) {
                paragraph.spans.add(null);
            }

            for (int k = 0; k < numEffects; k++) {
                int position2 = k + start;
                DelegatingTextStyle effects = (DelegatingTextStyle) paragraph.spans.get(position2);

                // A style object is made once per position and reused on later calls, so a later
                // state overwrites the earlier one.
                if (effects == null) {
                    if (paragraph.useChildren) {
                        effects = new DelegatingTextStyle();
                        // When the text is a TextBuffer2, the new style delegates to that
                        // character's existing style, so the link colour is layered over it.
                        effects.delegate = ((TextBuffer2) paragraph.text).charAt2(position2);
                    } else {
                        effects = new DelegatingTextStyle();
                    }

                    paragraph.spans.set(position2, effects);
                }

                // Idle matching links clear customFace instead of taking a colour, so they fall
                // back to their own style.
                if (apply) {
                    effects.setLevel(color);
                } else {
                    effects.customFace = null;
                }
            }
        }
    }

    @Override
    public final void layoutCell(DrawSurface canvas) {
    }

    /**
     * Returns the laid-out text for slot nodeIndex and rebuilds it only when a different node
     * object is bound there. A node whose content changes while it stays the same object keeps its
     * old cached text.
     */
    public final CharSequence getRunText(int nodeIndex, StyledText runText) {
        final Document doc = element.model;
        if (doc != null) {
            ObjectList items = doc.items;
            // The four cache lists are created together on first use, sized from the current node
            // count; they are created only when a model exists.
            if (this.cachedNodes == null) {
                this.cachedNodes = new ObjectList(items.size, 0);
                cachedRuns = new ObjectList(items.size, 0);
                cachedLayouts = new ObjectList(items.size, 0);
                cachedTexts = new ObjectList(items.size, 0);
            }
        }

        ObjectList nodes;
        // Grows all four lists together until nodeIndex fits, so they always have equal size. A
        // slot that is never requested, such as a picture's, still gets entries, with a null node.
        while (true) {
            nodes = this.cachedNodes;
            if (nodeIndex < nodes.size) {
                break;
            }
            nodes.add(null);
            cachedRuns.add(new ParagraphText(this));
            LineBreaker breaker = new LineBreaker(true);
            breaker.textBuffer = null;
            breaker.paragraph = null;
            cachedLayouts.add(breaker);
            cachedTexts.add(null);
        }

        // Rebuild the cached text only when the node at this index changed
        if (nodes.get(nodeIndex) != runText) {
            // Binding the new node first means later calls for this index take the cached path
            // below.
            this.cachedNodes.set(nodeIndex, runText);

            ParagraphText eff = (ParagraphText) cachedRuns.get(nodeIndex);
            eff.source = runText;
            // Records whether the formatted text is a TextBuffer2; applyLinkStyle2 uses this to
            // make new styles delegate to each character's own style.
            eff.useChildren = (eff.text = runText.formatted) instanceof TextBuffer2;
            ObjectList spans = eff.spans;
            if (spans != null) {
                // Styles built for the previous node are dropped, so link colours must be applied
                // again after a rebuild.
                spans.clear();
            }

            // Lays out the run with this slot's LineBreaker and caches the result that callers
            // measure and draw.
            cachedTexts.set(nodeIndex, ((LineBreaker) this.cachedLayouts.get(nodeIndex)).layout((CharSequence) cachedRuns.get(nodeIndex), null));
        }

        return (CharSequence) cachedTexts.get(nodeIndex);
    }

    @Override
    public final void layout(TextLayout2 l) {
        element = (LinkBox) l;
    }
}
