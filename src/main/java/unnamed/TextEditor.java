package unnamed;

public final class TextEditor extends SelectBox
{
    public static final ActionHandler6 DEFAULT_PAINTER = new ActionHandler6(null, (byte) 7);

    public SequenceFilter wrapStrategy = DEFAULT_PAINTER;
    public final FitMode alignment = FitMode.NATURAL;

    public final CsvWriter buffer = new CsvWriter(256);
    /** The typed text, under the name that the caret renderer reads it by. */
    public final CsvWriter text = this.buffer;
    /** The first item that the typed text lets through, -1 for none: the list scrolls to it. */
    public int caretIndex = -1;
    public final CallbackAdapter bufferParser = new CallbackAdapter((byte) 11);

    public final LineBreaker textRenderer;
    public final TaggedHolder layoutEngine;

    @Override
    public final IntPairPredicate getLayoutRoot()
    {
        // Assumes node is a BlinkingCaretRenderer, which onLayout installs. Any other node type
        // throws ClassCastException.
        return (BlinkingCaretRenderer) layoutRoot;
    }

    public final @Override ListModel getHostNode()
    {
        return (BlinkingCaretRenderer) layoutRoot;
    }

    @Override
    public final SelectMenu createMenu(int popupId)
    {
        return new TextEntryField(this, this, popupId);
    }

    /**
     * Newline, tab and carriage return are dropped. Every other character is appended only while
     * the buffer is shorter than the longest item label, and a null label counts as length 0. With
     * no items nothing can be typed.
     */
    public final void typeCharacter(final char newChar)
    {
        // the typed text never grows beyond the longest item label
        int itemNum = getItemCount();
        int maxLength = 0;
        for (int n = 0; n < itemNum; n++)
        {
            CharSequence menuItem = getItemLabel(n);
            int menuItemLen = menuItem == null ? 0 : menuItem.length();
            maxLength = Math.max(maxLength, menuItemLen);
        }
        if (this.buffer.length < maxLength)
        {
            switch (newChar)
            {
              case '\n':
              case '\t':
              case '\r': break;
              default:
                this.buffer.append(newChar);
                relayout();
                requestLayout();
            }
        }
    }

    /**
     * Readies a new box for its first fill (the locale removal dialog): until an item is chosen it
     * asks for a choice.
     */
    public final void initialize()
    {
        setDefaultPlaceholder();
    }

    /** The label of item n, null for an item shown by its icons only. */
    public final CharSequence getItemLabel(int n)
    {
        return (CharSequence) this.labels.get(n);
    }

    public @Override void onLayout(ThemeFactory theme)
    {
        replaceLayoutRoot(new BlinkingCaretRenderer(theme));
    }

    // called if something has been typed
    public final void relayout()
    {
        Text writtenText = this.bufferParser.wrapText(this.buffer);
        SafeCharSequence paintableText = this.layoutEngine.adapt(writtenText);
        this.textRenderer.layout(paintableText, this.alignment);

        SelectMenu menuView = this.menu;
        int menuSize = menuView .  items.   size;
        CsvWriter textFilter = this.buffer;
        this.caretIndex = -1;
        for (int n = 0; n < menuSize; n++)
        {
            DropdownButton menuItemView = (DropdownButton) menuView.items.get(n);
            if (this.wrapStrategy.accept(this, n, textFilter))
            {
                if (this.caretIndex < 0) this.caretIndex = n;
                menuItemView .setVisibility(Visibility.VISIBLE);
            }
            else
            {
                menuItemView .setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
        menuView .frame.requestLayout ();
    }

    public TextEditor(BlinkingCaretRenderer inputElement, int initialSize)
    {
        super(inputElement, initialSize);
        final TextMeasurer initFont = inputElement .           style.buttonFont;
        final TaggedHolder initLayout = new TaggedHolder(initFont);

        this.layoutEngine = initLayout;
        this.textRenderer = LineBreaker.create(256, false);
        // The renderer is tied to the same buffer object, so appends to it are picked up on the
        // next layout.
        this.textRenderer.setText(this.buffer, this.alignment);
    }
}
