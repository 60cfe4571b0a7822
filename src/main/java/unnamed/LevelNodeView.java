package unnamed;

/**
 * Container whose drawing is chosen by variant: 0 draws the level tree connector lines, 1 to 14
 * draw the view field of the target type matching that variant.
 */
public final class LevelNodeView extends SizedContainer {
    public final byte variant;
    public final Object target;

    public LevelNodeView(LevelTreePanel levelTreePanel, ChildContainer childContainer) {
        // Variant 0 is always a 700 by 400 container wrapping a level tree panel.
        super(childContainer, 700, 400);
        this.variant = (byte)0;
        this.target = levelTreePanel;
    }

    public LevelNodeView(CoinsScreenBase coinsScreenBase, Content content, byte b) {
        // Variants from this constructor are a 46 by 46 cell whose target type depends on b.
        super(content, 46, 46);
        this.variant = b;
        this.target = coinsScreenBase;
    }

    @Override
    public final void drawBorder(DrawSurface s) {
        switch (this.variant) {
            case 0:
                s.drawLine(171.0f, 70.0f, 425.0f, 70.0f, -1);
                s.drawLine(171.0f, 70.0f, 171.0f, 80.0f, -1);
                s.drawLine(425.0f, 70.0f, 425.0f, 80.0f, -1);
                // The vertical connector up to y 31 is drawn only when something is selected;
                // otherwise a zero-length line is drawn at y 70.
                if (((LevelTreePanel)this.target).inputHandler.selection.size > 0) {
                    s.drawLine(296.0f, 31.0f, 296.0f, 70.0f, -1);
                    super.drawBorder(s);
                    return;
                }
                s.drawLine(296.0f, 70.0f, 296.0f, 70.0f, -1);
                super.drawBorder(s);
                return;
            default:
                super.drawBorder(s);
                return;
        }
    }

    @Override
    public final void draw(Enabled t) {
        switch (this.variant) {
            case 0:
            // Variant 0 and any value above 14 fall back to the default drawing.
            default:
                super.draw(t);
                return;
            case 1:
                // The state is stored before drawing, because the inner view draws in place of the
                // default.
                this.state = t;
                ((ViewPanel)this.target).view.draw(t);
                return;
            case 2:
                this.state = t;
                ((ContentPanel)this.target).view.draw(t);
                return;
            case 3:
                this.state = t;
                ((RemoveContentPanel3)this.target).content.draw(t);
                return;
            case 4:
                this.state = t;
                ((GridPanel)((Panel2)this.target).view).draw(t);
                return;
            case 5:
                this.state = t;
                (((RemoveContentPanel2)this.target).contentTable).draw(t);
                return;
            case 6:
                this.state = t;
                ((ConfigPanel2)((Panel2)this.target).view).draw(t);
                return;
            case 7:
                this.state = t;
                ((AvatarPanel)this.target).icon.draw(t);
                return;
            case 8:
                this.state = t;
                ((RemoveContentScreen)this.target).content.draw(t);
                return;
            case 9:
                this.state = t;
                (((MapScreen2)this.target).menu).draw(t);
                return;
            case 10:
                this.state = t;
                ((MapScreen)this.target).panel.draw(t);
                return;
            case 11:
                this.state = t;
                ((RemoveContentPanel)this.target).view.draw(t);
                return;
            case 12:
                this.state = t;
                ((ListPanel)((Panel2)this.target).view).draw(t);
                return;
            case 13:
                this.state = t;
                (((RemoveContentDialog)this.target).content).draw(t);
                return;
            case 14:
                this.state = t;
                ((ListScreen3)this.target).list.draw(t);
                return;
        }
    }
}
