package unnamed;

/**
 * The sizer of an option list's box (SourceWrapper2), under the name that the box takes it by: a
 * LayoutSizer of kind 3, which reports no size of its own and is laid out for a SourceWrapper2.
 * The model is the option list style (TileMap) that the box reads its orientation from, as
 * PageNavigatorPanel reads its sizer's target.
 */
public class PlaceholderView extends LayoutSizer {

    /** The style the sizer was built for (the target), under the name that the box reads it by. */
    public final Renderable model;

    public PlaceholderView(Renderable model, byte kind) {
        super(model, kind);
        this.model = model;
    }
}
