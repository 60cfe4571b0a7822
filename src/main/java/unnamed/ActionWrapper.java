package unnamed;

/**
 * The colour picker's preview circle: an IconView over the sprite list that draws the selected
 * colour, under the name the picker builds it by (ColorPickerPanel, as StandingsScreen builds its
 * flag icon with an IconView over a sprite list).
 */
public final class ActionWrapper extends IconView {

    public ActionWrapper(Drawable content) {
        super(content);
    }
}
