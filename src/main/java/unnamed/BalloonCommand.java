/*
 * Builds a command that either adds a balloon to the document's comic group or changes one already
 * in it. Children are recorded by index rather than by reference, so apply resolves them against
 * whatever document it is handed. layoutBalloon grows a balloon's box until every localized
 * variant of its text fits in both measuring modes, keeping the box centred on its old position.
 * fitsWithin runs the same height check against a fixed size without changing the balloon. apply
 * sets the properties, lays out the balloon, sizes its tail points and then hands the balloon to
 * the optional consumer.
 */
package unnamed;

/**
 * Command that creates a new comic balloon or modifies an existing one.
 */
public final class BalloonCommand extends FormattedMessage
{
    public final Shape style;
    public final int zOrder;
    /**
     * Index of the tail target among the comic's children. apply treats a negative value as having
     * no target and leaves the parent null.
     */
    public final int targetIndex;
    public final boolean tail;
    public final int balloonIndex;
    public final String text;
    public final IndicatorStyle color;
    /**
     * 0 creates a new balloon; any other value modifies the balloon at balloonIndex.
     */
    public final byte kind;

    /**
     * A command that creates a new balloon.
     */
    public BalloonCommand(SceneGroup comic, String text, Shape style, boolean tail, IndicatorStyle color, int zOrder, BalloonPopup tailTargetObject)
    {
        super("NewBalloon[i18n]: New Balloon");
        this.kind = 0;
        // The new balloon's index is the current child count, so apply appends it, provided the
        // children have not changed in between.
        this.balloonIndex = comic.children.size;
        this.text = text;
        this.style = style;
        this.tail = tail;
        this.color = color;
        this.zOrder = zOrder;
        this.targetIndex = comic.indexOfChild(tailTargetObject);
    }

    /**
     * A command that modifies the properties of an existing balloon.
     */
    public BalloonCommand(SceneGroup comic, BalloonPopup m, String text, Shape style, boolean tail, IndicatorStyle color, int zOrder, BalloonPopup tailTargetObject)
    {
        super("ModifyBalloon[i18n]: Modify Balloon");
        this.kind = 1;
        // Stored as an index, so apply looks the balloon up again in the document's comic.
        this.balloonIndex = comic.indexOfChild(m);
        this.text = text;
        this.style = style;
        this.tail = tail;
        this.color = color;
        this.zOrder = zOrder;
        this.targetIndex = comic.indexOfChild(tailTargetObject);
    }

    /**
     * Resize balloon to fit text.
     *
     * @param balloon BalloonPopup need to resize.
     */
    static void layoutBalloon(BalloonPopup balloon)
    {
        Rect2 padding = balloon.padding;

        // Inner box: padding x and y are subtracted from the width, and padding width and height
        // from the height.
        int bWidth = balloon.layout.size.width - padding.x - padding.y;
        int bHeight = balloon.layout.size.height - padding.width - padding.height;
        int w, h;
        // Index 0 takes the main target string and indices 1 to size take the stored variants, so
        // the loop runs size + 1 times.
        CallbackAdapter adapter = CallbackAdapter.parseLocalized(balloon.text);
        for (int i = 0; i <= ((KeyedSortedCollection) adapter.data).entries.size; i++)
        {
            String localized;
            if (i == 0)
            {
                // first target text
                localized = (String) adapter.target;
            }
            else
            {
                localized = (String) ((KeyedSortedCollection) adapter.data).valueAt(i - 1);
            }
            localized = AppContext.localizeText(localized);

            // Each string is measured twice, with the type flag off and on, so the box fits
            // whichever rendering needs more room.
            for (int type = 0; type < 2; type++)
            {
                TextMeasurer font = BalloonPopup.createTextPaint(balloon.style, balloon.textSize, localized, type != 0);

                w = font.countWords(localized);
                // The countWords result is clamped to the range 90 to 180 before it can widen the
                // box. A value of 40 becomes 90 and 250 becomes 180. The width only ever grows.
                w = MathUtil.clamp(w, 90, 180);
                if (w >= bWidth)
                {
                    bWidth = w;
                }

                // Height is measured at the current, possibly widened, width, and bHeight never
                // shrinks across strings.
                h = font.indexOfFromOffset(bWidth, localized);
                if (h >= bHeight)
                {
                    bHeight = h;
                }
            }
        }

        Point2i t = balloon.layout.origin;
        int centerX = t.x, centerY = t.y;
        // Growth over the old inner size. Half of it is taken off the origin so the box grows
        // evenly on both sides. For example, an inner width of 100 grown to 140 gives padW 40 and
        // moves x left by 20.
        int padW = bWidth - (balloon.layout.size.width - padding.x - padding.y), padH = bHeight - (balloon.layout.size.height - padding.width - padding.height);
        centerX -= padW / 2;
        centerY -= padH / 2;

        // The outer size adds the padding back onto the grown inner box.
        balloon.setBounds(centerX, centerY, bWidth + padding.x + padding.y, bHeight + padding.width + padding.height);
    }

    /**
     * Checks whether the balloon's text fits into the given size minus padding.
     *
     * @return true if text fit on balloon.
     */
    public static boolean fitsWithin(BalloonPopup balloon, int width, int height)
    {
        Rect2 padding = balloon.padding;

        // Same inner-box arithmetic as layoutBalloon, but applied to the given size instead of the
        // balloon's current layout.
        int bWidth = width - padding.x - padding.y;
        int bHeight = height - padding.width - padding.height;
        int h;
        CallbackAdapter adapter = CallbackAdapter.parseLocalized(balloon.text);
        for (int i = 0; i <= ((KeyedSortedCollection) adapter.data).entries.size; i++)
        {
            String localized;
            if (i == 0)
            {
                localized = (String) adapter.target;
            }
            else
            {
                localized = (String) ((KeyedSortedCollection) adapter.data).valueAt(i - 1);
            }
            localized = AppContext.localizeText(localized);

            for (int type = 0; type < 2; type++)
            {
                TextMeasurer font = BalloonPopup.createTextPaint(balloon.style, balloon.textSize, localized, type != 0);

                h = font.indexOfFromOffset(bWidth, localized);
                // Strictly greater, so text exactly as tall as the space still fits. Unlike
                // layoutBalloon, the width is never widened here.
                if (h > bHeight)
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Creates or updates the balloon in the document's comic.
     */
    @Override
    public void apply(CanvasDocument doc, Consumer2 target)
    {
        BalloonPopup m;
        SceneGroup comic;
        BalloonPopup temp;
        switch (this.kind)
        {
            case 0:
            {
                // Creating a balloon switches the document to the comic kind first.
                if (doc.kind != Quantity.COMIC)
                {
                    doc.setKind(Quantity.COMIC);
                }

                comic = doc.comicSource;
                m = new BalloonPopup(comic);
                // defaults of a new balloon
                m.visible = true;
                m.hasTail = true;
                m.style = Shape.NONE;
                m.font = null;
                m.dashed = false;
                m.text = null;
                m.layout = new Region(Point2i.of(0, 0), IntSize.create(0, 0));
                m.centredText = true;
                m.shadow = true;
                m.tailStyle = null;
                m.tails = new ObjectList(1, 0);
                m.tailSize = 100;
                m.parent = null;
                m.textSize = 13;
                m.useBubbleFont = false;
                Rect2 padding = new Rect2();
                padding.x = 10;
                padding.y = 10;
                padding.width = 10;
                padding.height = 10;
                m.padding = padding;
                m.outlineWidth = 2;
                m.strokeColor = AngleSpan.of(-16777216, (short) 0, -16777216);
                m.fillColor = AngleSpan.of(-1, (short) 0, -1);
                m.textColor = AngleSpan.of(-16777216, (short) 0, -16777216);
                m.shadowColor = AngleSpan.of(0, (short) 0, 0);
                m.leftLayout = AnimationConfig.create(false);
                m.bottomLayout = AnimationConfig.create(true);
                m.rightLayout = AnimationConfig.create(false);
                m.startIndex = 0;
                m.count = Integer.MAX_VALUE;

                // A changed style re-sets the current text, which is still null here, under the
                // new style.
                if (this.style != m.style)
                {
                    m.style = this.style;
                    m.setText(m.text);
                }
                m.font = null;
                m.clearCache();
                // Font and cache are cleared before the command's text is set.
                m.setText(this.text);
                Region layout = m.layout;
                // Width feeds x and height feeds y, so the origin is the centre of the document.
                short x = (short) (doc.getWidth() / 2);
                short y = (short) (doc.getHeight() / 2);
                layout.origin.x = x;
                layout.origin.y = y;
                // A zero-size box at the page centre. With padding 10 all round, the inner size
                // starts at -20, so layoutBalloon's growth of (inner width + 20) / 2 keeps the new
                // balloon centred. An inner width of 120 gives an outer width of 140 and shifts x
                // left by 70.
                layout.size.width = 0;
                layout.size.height = 0;
                layout.lastHit = null;
                m.centredText = this.tail;
                if (this.color != m.tailStyle)
                {
                    m.tailStyle = this.color;
                    m.clearCache();
                }
                // A negative target index leaves the balloon without a parent.
                if (this.targetIndex >= 0)
                {
                    temp = comic.getChild(this.targetIndex);
                }
                else
                {
                    temp = null;
                }
                // The cache is cleared only when the parent actually changes.
                if (temp != m.parent)
                {
                    m.parent = temp;
                    m.clearCache();
                }
                layoutBalloon(m);
                DragTool.resizePoints(m, this.zOrder);
                // Inserted at the index recorded at construction.
                comic.children.insert(this.balloonIndex, m);
                int cursor = 0;
                // retain is called once per level of the comic's depth, so a depth of 3 retains
                // the new balloon three times.
                while (cursor < comic.depth)
                {
                    m.retain();
                    cursor++;
                }

                // target may be null; when it is given, the new balloon becomes its tool.
                if (target != null)
                {
                    target.setTool(m);
                }
            }
            break;
            default:
            {
                comic = doc.comicSource;
                // Modify path: looks the balloon up by its recorded index and leaves the document
                // kind unchanged.
                m = comic.getChild(this.balloonIndex);
                if (this.style != m.style)
                {
                    m.style = this.style;
                    m.setText(m.text);
                }
                m.font = null;
                m.clearCache();
                m.setText(this.text);
                m.centredText = this.tail;
                if (this.color != m.tailStyle)
                {
                    m.tailStyle = this.color;
                    m.clearCache();
                }
                // Here the tail points are resized before layout, the reverse of the order in the
                // create path.
                DragTool.resizePoints(m, this.zOrder);
                if (this.targetIndex >= 0)
                {
                    temp = comic.getChild(this.targetIndex);
                }
                else
                {
                    temp = null;
                }
                if (temp != m.parent)
                {
                    m.parent = temp;
                    m.clearCache();
                }
                layoutBalloon(m);

                if (target != null)
                {
                    target.setTool(m);
                }
            }
            break;
        }
    }
}
