/*
 * A fixed-size container whose behavior depends on a variant byte set at construction. Variant 0
 * is 700 by 400 around a level tree panel; the other variants are 46 by 46 around given content,
 * with a screen object as target. When drawn, variant 0 adds connector lines before the normal
 * container drawing. Variants 1 to 14 forward a new enabled state to a component reached from the
 * target, so the target's runtime type must match the variant or the cast fails.
 */
package unnamed;

/**
 * Container chosen by variant: 0 draws the level tree connector lines, 1 to 14 pass the enabled
 * state on to the view field of the target type matching that variant.
 */
public final class LevelNodeView extends SizedContainer {
    /**
     * Selects the drawing and enabled-state branch below; it is fixed once in a constructor.
     */
    public final byte variant;
    /**
     * Cast to a different type for each variant, so a variant paired with the wrong target throws
     * ClassCastException the first time it is used.
     */
    public final Object target;

    public LevelNodeView(LevelTreePanel levelTreePanel, ChildContainer childContainer) {
        super(childContainer, 700, 400);
        this.variant = (byte)0;
        this.target = levelTreePanel;
    }

    /**
     * Callers pass the variant that matches the target, as MapScreen2 passes 9 with itself, so
     * that case 9 reaches its menu.
     */
    public LevelNodeView(CoinsScreenBase coinsScreenBase, Content content, byte b) {
        super(content, 46, 46);
        this.variant = b;
        this.target = coinsScreenBase;
    }

    @Override
    public final void addChangeListener(DrawSurface s) {
        switch (this.variant) {
            case 0:
                // Draws a horizontal bar from x 171 to 425 at y 70, with a drop of 10 at each end,
                // all with color argument -1.
                s.drawLine(171.0f, 70.0f, 425.0f, 70.0f, -1);
                s.drawLine(171.0f, 70.0f, 171.0f, 80.0f, -1);
                s.drawLine(425.0f, 70.0f, 425.0f, 80.0f, -1);
                // With a non-empty selection, a vertical line joins y 31 to the bar at x 296;
                // otherwise a zero-length line is drawn on the bar, so no connector shows.
                if (((LevelTreePanel)this.target).inputHandler.selection.size > 0) {
                    s.drawLine(296.0f, 31.0f, 296.0f, 70.0f, -1);
                    // In both branches the container's own drawing runs after the lines.
                    super.addChangeListener(s);
                    return;
                }
                s.drawLine(296.0f, 70.0f, 296.0f, 70.0f, -1);
                super.addChangeListener(s);
                return;
            default:
                super.addChangeListener(s);
                return;
        }
    }

    @Override
    public final void setEnabledState(Enabled t) {
        switch (this.variant) {
            case 0:
            // Variant 0 and any value above 14 keep the state to themselves.
            default:
                super.setEnabledState(t);
                return;
            case 1:
                // The state is kept here and handed to the inner view, which shows it in place of the
                // default.
                this.enabledState = t;
                ((RemoveContentPanel)this.target).view.setEnabledState(t);
                return;
            case 2:
                // Each forwarding case stores the state here first, so this container reports it
                // too, then passes it to its inner component; cases 1 and 11, and cases 6 and 12,
                // take the same path.
                this.enabledState = t;
                ((MenuScreen3)this.target).connection.setEnabledState(t);
                return;
            case 3:
                this.enabledState = t;
                ((RemoveContentPanel3)this.target).content.setEnabledState(t);
                return;
            case 4:
                this.enabledState = t;
                ((RemoveContentView)((Panel2)this.target).view).setEnabledState(t);
                return;
            case 5:
                this.enabledState = t;
                (((RemoveContentPanel2)this.target).contentTable).setEnabledState(t);
                return;
            case 6:
                this.enabledState = t;
                ((ConfigPanel2)((Panel2)this.target).view).setEnabledState(t);
                return;
            case 7:
                this.enabledState = t;
                ((AvatarPanel)this.target).icon.setEnabledState(t);
                return;
            case 8:
                this.enabledState = t;
                ((RemoveContentScreen)this.target).content.setEnabledState(t);
                return;
            case 9:
                this.enabledState = t;
                (((MapScreen2)this.target).menu).setEnabledState(t);
                return;
            case 10:
                this.enabledState = t;
                ((MapScreen)this.target).panel.setEnabledState(t);
                return;
            case 11:
                this.enabledState = t;
                ((RemoveContentPanel)this.target).view.setEnabledState(t);
                return;
            case 12:
                this.enabledState = t;
                ((ConfigPanel2)((Panel2)this.target).view).setEnabledState(t);
                return;
            case 13:
                this.enabledState = t;
                (((RemoveContentDialog)this.target).content).setEnabledState(t);
                return;
            case 14:
                this.enabledState = t;
                ((ListScreen3)this.target).list.setEnabledState(t);
                return;
        }
    }
}
