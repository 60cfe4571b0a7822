package unnamed;

/**
 * Looks that forms take from a theme for their buttons: buttonLayer is the check box look of a
 * PressableButton (the purchase form's "Live" toggle), as BrushFactory.createCheckBox makes it.
 */
public final class ThemeSupport {

    private ThemeSupport() {
    }

    public static SceneContext buttonLayer(ThemeFactory theme, ThemeFactory layer) {
        return BrushFactory.createCheckBox(theme, layer);
    }
}
