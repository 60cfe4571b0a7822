package unnamed;

/**
 * The sizes, drawing and attachment of a separator bar (Label made from a theme) under its own
 * names: its preferred size along and across the bar, the pass over it, its hit test and the
 * panel it is attached to (an OrientedPanel, which gives the bar's orientation).
 */
public interface SeparatorLook {
    int getPrefHeight();

    int getPrefWidth();

    void drawOverlay(Canvas canvas);

    boolean handleInput(int state, int id);

    void attach(UiHost host);
}
