package unnamed;

/** The grid whose cells wrap to a new row when the width is used up (FlowLayoutBase). */
public final class WrapGrid extends GridContainer {
}
