package unnamed;

/**
 * The holder of a province feature screen, as ProvinceFeatureAction names it; no caller reads a
 * member of it, and the action's field of this type is always null.
 */
public final class ProvinceFeatureScreenHolder {
}
