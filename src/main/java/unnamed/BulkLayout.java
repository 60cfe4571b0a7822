package unnamed;

/**
 * The look of a text label as the item editor's title asks for it (UiUtils.createBulkLayout): a
 * TextLabel4 layout, which TextLabelLayout (the theme's label look) provides.
 */
public interface BulkLayout extends IntPairPredicate {
}
