package unnamed;

/**
 * A pop-up list of push buttons held in a ClippedPanel, where expanded records whether the
 * buttons' callbacks are currently retained. open retains them before showing the list and
 * markClean releases them. A dismiss key or the end of a press closes the list.
 */
public final class ExpandableListView extends ModalPanel implements TextLayout2
{
    public final ClippedPanel panel;
    public GameUtils model;
    public boolean expanded;

    public ExpandableListView(StyledTextConfig config, int preferredWidth)
    {
        super(config);
        this.expanded = false;
        this.panel = new ClippedPanel(this, preferredWidth);
    }

    public final StyledTextConfig getConfig()
    {
        return (StyledTextConfig)this.host;
    }

    /**
     * A press on the list has ended, on one of its items (which has then been dispatched) or
     * beside them: the list closes, as a drop-down list does once it is chosen from.
     */
    public final void notifyChanged()
    {
        this.close();
    }

    /** The same style, under the name that its panel (ClippedPanel) reads it by. */
    public final StyledTextConfig getStyleConfig()
    {
        return getConfig();
    }

    @Override
    public final Content createContent()
    {
        return this.panel;
    }

    @Override
    public final void markClean()
    {
        // The view goes inactive first, then each item's callback is released if the list was
        // expanded.
        this.setActive(false);
        this.setAllItemsActive(false);
    }

    @Override
    public final void open()
    {
        // Callbacks are retained before the list opens, so the items are live once it shows.
        this.setAllItemsActive(true);
        super.open();
    }

    @Override
    public final ScreenContext getScreenContext()
    {
        return this.getConfig();
    }

    @Override
    public final boolean onKeyEvent(ActionRecorder recorder, KeyCode keyCode, boolean pressed)
    {
        // The parent handles the key first; only an unhandled dismiss key closes the list.
        if (super.onKeyEvent(recorder, keyCode, pressed)) return true;

        if (KeyCode.isDismissKey(keyCode, recorder))
        {
            this.close();
            return true;
        }
        return false;
    }

    public final void addItem(CharSequence title, Drawable icon, Drawable action)
    {
        final int index;
        final PushButtonControl b;

        // The new button goes at the current child count, which places it after all existing
        // items.
        index = this.panel.adapter.children.size;
        // An icon added while the list is expanded is retained at once, since setAllItemsActive
        // acts only on a change of state and would not retain it later.
        if (this.expanded && icon != null) ((BaseWrapper)icon).retain();
        b = new PushButtonControl(this.panel.adapter, (String)title, (MarginWrapper)icon);
        this.panel.adapter.insertChild(index, b, false);

        this.panel.requestLayout();
    }

    public final void setAllItemsActive(boolean active)
    {
        PushButtonControl b;

        // Retain and release run only when the state changes, so repeated calls with the same
        // value keep the counts balanced; buttons without a callback are skipped.
        if (active != this.expanded)
        {
            this.expanded = active;
            for (int i0 = 0; i0 < this.panel.adapter.children.size; i0 += 1)
            {
                b = (PushButtonControl) this.panel.adapter.getChildAt(i0);
                if (b.callback != null)
                {
                    if (active) b.callback.retain();
                    else b.callback.release();
                }
            }
        }
    }
}
