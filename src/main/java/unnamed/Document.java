/*
 * Keeps an ordered list of formatted blocks (text, headings, monospace, lists) and renders them as
 * one string in a chosen FormatType, with separators that depend on the block type and the format.
 * The depth field counts retain calls minus release calls, and each item added or removed is
 * retained or released that many times, so holds already taken on the document also cover items
 * added later. style holds a DateTime that append and removeAt reset to now. Many methods are
 * alternate names that forward to one append or remove method.
 */
package unnamed;

public final class Document implements Lifecycle2 {

    public int depth = 0;

    public DateTime style;

    public final ObjectList items;

    /**
     * Leaves style null, but append and removeAt call style.setNow(), so a document built here
     * needs style set before either is used, as create does.
     */
    public Document(int capacity) {
        items = new ObjectList(capacity, 0);
    }

    /**
     * Reserves 64 slots and adds no title heading.
     */
    public static Document createDefault() {
        return create(64, null);
    }

    /**
     * Stamps style with a new DateTime copied from now's millis. With a title, any items are
     * removed from the end backwards, so the indices still to visit stay valid, and the title is
     * then added through appendHeading.
     */
    public static Document create(int reserve, String title) {
        Document doc = new Document(reserve);
        DateTime timestamp = DateTime.now();
        doc.style = new DateTime(timestamp.millis);
        if (title != null) {
            for (int i = doc.items.size; --i >= 0;) {
                doc.removeAt(i);
            }
            doc.appendHeading(title);
        }
        return doc;
    }

    /**
     * Lowers depth and releases each current item once, undoing one retain.
     */
    @Override
    public void release() {
        --depth;

        for (int i = 0; i < items.size; i++) {
            LabelFormatter2 item = (LabelFormatter2)items.get(i);
            item.release();
        }
    }

    /**
     * Same as retain: one more hold on the document and on each of its items.
     */
    @Override
    public void refresh() {
        retain();
    }

    @Override
    public void retain() {
        ++depth;

        for (int i = 0; i < items.size; i++) {
            LabelFormatter2 item = (LabelFormatter2)items.get(i);
            item.retain();
        }
    }

    /**
     * Each item of doc goes through append, so it is retained to this document's depth; doc's own
     * list is left as it was, and the same item objects then sit in both lists.
     */
    public void appendAll(Document doc) {
        for (int i = 0; i < doc.items.size; i++) {
            LabelFormatter2 item = (LabelFormatter2)doc.items.get(i);
            append(item);
        }
    }

    /**
     * Wraps the text in MONO markers and marks the line preformatted.
     */
    public void appendMonospace(String s) {
        String result = TextUtil.concat("{MONO}", s, "{/MONO}");
        CenteredText line = new CenteredText();
        line.setText(result);
        line.preformatted = true;
        append(line);
    }

    /**
     * The level is clamped to 1..3, so depth 0 gives level 1 and depth 5 gives level 3. A null
     * text leaves the heading's text unset.
     */
    public void appendIndented(int depth, String text) {
        HeadingFormatter item = new HeadingFormatter();
        if (text != null) {
            item.setText(text);
        }
        item.level = MathUtils.clamp(depth, 1, 3);
        append(item);
    }

    /**
     * applyMarkers runs after the list type and number format are set and after each row
     * insertion. Null rows are skipped, so rows {a, null, b} give two entries.
     */
    public void appendTable(int mode, String[] rows, int tableMode) {
        ListBlock table = ListBlock.create(16);

        table.listType = mode;
        table.applyMarkers();
        table.numberFormat = tableMode;
        table.applyMarkers();

        table.applyMarkers();
        for (int i = 0; i < rows.length; i++) {
            String entry = rows[i];
            if (entry == null)
                continue;
            GroupItem item = GroupItem.of(entry);
            ObjectArrayList tableItems = table.items;
            tableItems.insert(tableItems.size, item);
            table.applyMarkers();
        }
        append(table);
    }

    /**
     * A new item gets depth retain calls before it is inserted, matching the holds already on the
     * document: at depth 2 it is retained twice, and removeAt later releases it twice.
     */
    public void append(LabelFormatter2 item) {
        final int index;
        ObjectList items = this.items;
        index = items.size;
        for (int i = 0; i < depth; i++) {
            item.retain();
        }
        style.setNow();
        items.insert(index, item);
    }

    public void appendText(String markdown) {
        DOCTextView line = new DOCTextView();
        if (markdown != null)
            line.setText(markdown);
        append(line);
    }

    public void appendHeading(String markdown) {
        DOCPlaceholderView line = new DOCPlaceholderView();
        if (markdown != null)
            line.setText(markdown);
        append(line);
    }

    /**
     * Each block's formatted text is followed by a separator chosen in the switch. An unknown
     * layout goes to ThrowHelper, and null is returned if that call comes back.
     */
    public String render(FormatType layout, AppLocale locale) {
        ObjectList items = this.items;
        // Initial size is 128 per item, so 3 items give 384.
        CsvWriter sb = new CsvWriter(items.size << 7);

        for (int i = 0; i < items.size; i++) {
            LabelFormatter2 item = (LabelFormatter2)items.get(i);

            final boolean isTableBlock = item instanceof ListBlock;
            sb.append(item.format(layout, locale));

            // Lists are followed by a single newline and other blocks by a blank line; HTML uses
            // <br> tags instead.
            String sep = "\n\n";
            switch (layout) {
                case TEXT:
                    sep = (isTableBlock) ? "\n" : sep;
                    sb.append(sep);
                    break;
                case TEXT_UPPER:
                    sep = (isTableBlock) ? "\n" : sep;
                    sb.append(sep);
                    break;
                case BB_CODE:
                    sep = (isTableBlock) ? "\n" : sep;
                    sb.append(sep);
                    break;
                case MARKDOWN:
                case MARKDOWN_MIN:
                    sep = (isTableBlock) ? "\n" : sep;
                    sb.append(sep);
                    break;
                case HTML: {
                    // In HTML, a block directly before a list also gets a single break.
                    final boolean isForwardTable =
                            (i + 1) <= items.size - 1
                                    ? items.get(i + 1) instanceof ListBlock
                                    : false;
                    // For items [paragraph, list, paragraph], the first paragraph and the list
                    // each get one <br> and the last paragraph gets two. The last item has no next
                    // item, so only its own type counts.
                    sep = (isTableBlock || isForwardTable) ? "<br>\n" : "<br>\n<br>\n";
                    sb.append(sep);
                    break;
                }
                case HTML_BASIC:
                    sep = (isTableBlock) ? "\n" : sep;
                    sb.append(sep);
                    break;
                default:
                    ThrowHelper.throwWithMessage(layout, "Formatting not implemented: ");
                    return null;
            }
        }
        return sb.toString();
    }

    /**
     * Releases the item depth times, then passes the item itself, not the index, to items.remove.
     */
    public void removeAt(int index) {
        ObjectList items = this.items;
        LabelFormatter2 item = (LabelFormatter2)items.get(index);
        for (int i = 0; i < depth; i++) {
            item.release();
        }
        style.setNow();
        items.remove(item);
    }

    public void removePart(int index) {
        removeAt(index);
    }

    /** Takes a hold on the document and its items, as retain does; release gives it back. */
    public void acquire() {
        retain();
    }

    public LabelFormatter2 get(int index) {
        return (LabelFormatter2)items.get(index);
    }

    public LabelFormatter2 getItem(int index) {
        return get(index);
    }

    public LabelFormatter2 getNode(int index) {
        return get(index);
    }

    public void addHeading(int level, String text) {
        appendIndented(level, text);
    }

    /** Shows one more message (markup) at the end, as a paragraph. */
    public void display(String markup) {
        appendParagraph(markup);
    }

    /** A heading of the given level (1 to 3), as appendIndented builds it. */
    public void appendHeading(int level, String text) {
        appendIndented(level, text);
    }

    /**
     * Adds the text as a DOCPlaceholderView block, the same as appendHeading(String).
     */
    public void addParagraph(String text) {
        appendHeading(text);
    }

    public void appendParagraph(String text) {
        appendHeading(text);
    }

    public void addList(int mode, String[] rows, int tableMode) {
        appendTable(mode, rows, tableMode);
    }

    public void appendList(int mode, String[] rows, int tableMode) {
        appendTable(mode, rows, tableMode);
    }

    public void addCode(String text) {
        appendMonospace(text);
    }

    public void addText(String text) {
        appendText(text);
    }

    /**
     * Plain TEXT rendering in the current locale.
     */
    @Override
    public String toString() {
        return render(FormatType.TEXT, AppLocale.getCurrent());
    }
}
