package unnamed;

/**
 * How a map looks (MapModel.appearance): its picture, whose aspect sizes the scenario previews the
 * map editor renders (MapStateEditor.renderNationIcons); without one no preview is made. Nothing
 * sets it yet.
 */
public final class MapAppearance {
    public Drawable icon;
}
