package unnamed;

/** The name some callers use for RadialProgressView, which extends it; it stands between RadialProgressView and ViewComponent. */
public abstract class Spacer extends ViewComponent implements Indent {
    protected Spacer(IntPairPredicate layoutRoot) {
        super(layoutRoot);
    }

    public abstract int getPreferredWidth(int size);
    public abstract int getMinWidth();
    public abstract int getPreferredHeight(int size);
    public abstract int getMinHeight();
    public abstract LayoutSpec getSpec();
    public abstract void applyTheme(ThemeFactory context);
}
