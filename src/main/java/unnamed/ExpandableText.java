package unnamed;

/**
 * Text control that sends its key to the listener when activated by key, drag or scroll.
 */
public class ExpandableText extends ViewComponent
{
    public static final ActionRecorder DEFAULT_LISTENER = new ActionRecorder((byte) 9);
    /** The text's companion: the holder of its shared default listener, read to initialise it. */
    public static final ActionRecorder Companion = DEFAULT_LISTENER;
    public static final ActionRecorder DEFAULT_STYLE = DEFAULT_LISTENER;

    public CharSequence text;
    public ActionMode state;
    public String key;
    public MessageListener2 listener;

    public ExpandableText(String key)
    {
        // Builds its own root and starts with no text.
        this(AppContext.INSTANCE.newLinkStyle(), key, null);
    }

    /** The text style this label was built with (its layout root), under the name callers read it by. */
    public final TextCellRenderer renderer;

    public ExpandableText(TextCellRenderer renderer, CharSequence text, String key)
    {
        super(renderer);
        this.renderer = renderer;
        this.state = PressState.NORM;
        this.listener = ExpandableText.DEFAULT_LISTENER;
        // Null text is skipped so no layout is requested.
        if ((text) != null) this.setText(text);
        this.key = key;
    }

    /**
     * A label drawn in a text style (the editor menu bar's "TEX" label): the style's margins, font
     * and colour in every state, placed as the style places its lines.
     */
    public ExpandableText(LabelStyle style, String text, String key)
    {
        this(ExpandableText.rendererFor((TextBlock) style), text, key);
    }

    /**
     * A link in a rich-text link style (the event editor's "Cron" help link): drawn with the
     * theme's link cell renderer, whose colours are those of its links.
     */
    public ExpandableText(TextBlockView linkStyle, CharSequence text, String key)
    {
        this(AppContext.theme.linkStyle(), text, key);
    }

    private static TextCellRenderer rendererFor(TextBlock style)
    {
        int c = style.color;
        return new TextCellRenderer(new FooterBlockProvider(style.insets, AppContext.theme.anchor(), style.painter, c, c, c, c, c, c, c, style.fillColor, style.strokeColor));
    }

    @Override
    public final void onDetach()
    {
        this.state = PressState.NORM;
    }

    @Override
    public final boolean canFocus()
    {
        return this.enabledState != Enabled.DISABLED;
    }

    @Override
    public final void onFocusChanged(boolean focused)
    {
        // On focus loss the cursor pushed by the renderer is restored first, then the view is
        // removed if still flagged focused.
        if (!focused)
        {
            TextCellRenderer a = (TextCellRenderer) this.layoutRoot;
            if (a.lastHolder != null)
            {
                a.lastHolder.popCursor(a.palette);
                a.lastHolder = null;
            }
            if (this.focused) this.removeFromParent();
        }
    }

    @Override
    public final boolean onKeyEvent(ActionRecorder recorder, KeyCode keyCode, boolean pressed)
    {
        // The key press only arms the control; the release fires the message.
        if (this.focused && this.enabledState.isEnabled() && KeyCode.isActivation(keyCode))
        {
            if (pressed)
            {
                this.state = PressState.PUSH;
            } else {
                this.state = PressState.NORM;
                if (this.listener != null) this.listener.onMessage(this.key);
            }
            return true;
        }
        return false;
    }

    @Override
    public final IntPairPredicate getLayoutRoot()
    {
        return (TextCellRenderer)this.layoutRoot;
    }

    public final void setText(CharSequence sequence)
    {
        // Checks identity, not equals, so equal but distinct text still triggers a relayout.
        if (sequence != this.text)
        {
            this.text = sequence;
            this.requestLayout();
        }
    }

    /** The same as setText, under the name that the colour settings binder uses. */
    public final void setContent(CharSequence sequence)
    {
        setText(sequence);
    }

    /** The same as setText, under the name that a row's invite button is given its label by. */
    public final void setLabel(String label)
    {
        setText(label);
    }

    /** The same as setText: the shown text of the link whose key the click hands on. */
    public final void setLinkText(CharSequence sequence)
    {
        setText(sequence);
    }

    @Override
    public final void onLayout(ThemeFactory factory)
    {
        this.replaceLayoutRoot(factory.newFooterBlock());
    }

    @Override
    public final boolean onDragEvent(boolean leftDown, boolean rightDown, int sourceX, int sourceY, GestureTracker gesture)
    {
        if (this.enabledState != Enabled.DISABLED)
        {
            final boolean hit;
            final ActionMode current;
            hit = this.hitTestSelf(sourceX, sourceY);
            current = this.state;
            // The message fires only when a press that began inside the control is released inside
            // it.
            if (hit)
            {
                if (current != PressState.PUSH)
                {
                    if (leftDown || rightDown) this.state = PressState.PUSH;
                    else this.state = PressState.ROLL;
                }
                else if (!leftDown && !rightDown)
                {
                    this.state = PressState.NORM;
                    if (this.listener != null) this.listener.onMessage(this.key);
                }
            }
            else if (current == PressState.PUSH)
            {
                this.state = PressState.NORM;
            }
            return true;
        }
        // A disabled control always returns to NORM and lets the event go through.
        this.state = PressState.NORM;
        return false;
    }

    @Override
    public final boolean onScroll(int pointer, boolean down, float amount, int sourceX, int sourceY, GestureTracker gesture)
    {
        if (this.enabledState != Enabled.DISABLED)
        {
            final boolean hit;
            final ActionMode current;
            hit = this.hitTestSelf(sourceX, sourceY);
            current = this.state;
            if (hit)
            {
                if (current != PressState.PUSH)
                {
                    // For scroll, pointer count takes the place of button state; an unpressed
                    // hover goes to NORM, not ROLL.
                    if (gesture.pointerCount > 0) this.state = PressState.PUSH;
                    else this.state = PressState.NORM;
                }
                else if (gesture.pointerCount == 0)
                {
                    this.state = PressState.NORM;
                    if (this.listener != null) this.listener.onMessage(this.key);
                }
            }
            else if (current == PressState.PUSH)
            {
                this.state = PressState.NORM;
            }
            return true;
        }
        this.state = PressState.NORM;
        return false;
    }
}
