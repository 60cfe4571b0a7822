/*
 * Holds a view, an offset pair, an alignment and an owner recorder, and applies or clears a text
 * run on the AnimatedScreen inside that view. apply copies the offsets, owner and run offset onto
 * the screen, reveals the matching map animation when the owner has a target, and sets wrapped,
 * translated text at the start/end offsets plus the run's offsets. reset puts those screen fields
 * back to empty or zero. Both methods end by setting the interactive flag on nearby
 * HoverTextNodes.
 */
package unnamed;

public final class TextSelectionState {
    public final EntityRowBinder view;
    public final Key key;
    public final CompassDirection range;
    public final int start;
    public final int end;
    public final ActionRecorder owner;

    public TextSelectionState(EntityRowBinder view, Key key, CompassDirection range, int start, int end, ActionRecorder owner) {
        this.view = view;
        this.range = range;
        this.start = start;
        this.end = end;
        this.owner = owner;
        this.key = key;
    }

    public void reset() {
        AnimatedScreen screen = (AnimatedScreen) view.content;
        screen.offsetX = 0;
        screen.offsetY = 0;
        screen.adapter = null;
        screen.sizer = null;
        PanelTransition recycler = screen.recycler;
        // transitionStart is pushed to Long.MIN_VALUE when collapsed and to Long.MAX_VALUE
        // otherwise.
        if (recycler.collapsed) {
            recycler.transitionStart = Long.MIN_VALUE;
        } else {
            recycler.transitionStart = Long.MAX_VALUE;
        }
        LabelWidget2 presenter = screen.presenter;
        presenter.setWrapping(false);
        presenter.text = null;
        setHighlighted(false);
    }

    public void apply(TextRun run) {
        AnimatedScreen screen = (AnimatedScreen) view.content;
        LabelWidget2 presenter = screen.presenter;
        int sx = start;
        int ex = end;
        screen.offsetX = sx;
        screen.offsetY = ex;
        screen.adapter = owner;
        short cursor = run.offset.second;
        short glyphs = run.offset.first;
        screen.sizer = run.offset;
        TaggedHandler tagViewParent = (TaggedHandler) owner.target;
        if (tagViewParent != null) {
            GameMapView mapView = (GameMapView) tagViewParent.target;
            // The animation is looked up with the run offset's first value, then its second.
            mapView.reveal(mapView.animationQueue.lookup(glyphs, cursor), true);
        }
        presenter.setWrapping(true);
        if (run.flag) {
            screen.recycler.restart();
        }
        presenter.text = MarkupText.toCharSequence(LogSettings.current.translate(run.text));
        presenter.alignment = range;
        // Text position is the state offset plus the run offset; for example, start 10 and first 3
        // give paddingX 13, and end 20 and second 4 give paddingY 24.
        int x1 = sx + glyphs;
        int y1 = ex + cursor;
        presenter.paddingX = x1;
        presenter.paddingY = y1;
        setHighlighted(true);
    }

    public final void setHighlighted(boolean interactive) {
        Element2 current = view;
        // The nearest hover node among the ancestors and the one down the single-child chain both get the flag.
        for (TextLayout2 parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof HoverTextNode) {
                ((HoverTextNode) parent).interactive = interactive;
                break;
            }
        }
        // The downward walk checks children only, never the view itself, and stops at the first
        // node that has zero or several children.
        while (current.getChildCount() == 1) {
            current = current.getChildAt(0);
            if (current instanceof HoverTextNode) {
                ((HoverTextNode) current).interactive = interactive;
                break;
            }
        }
    }
}
