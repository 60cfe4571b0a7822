/*
 * A GameUtil built with code 11 whose setListener ignores its argument and applies to null a
 * MapStateEditor made from the state's controller with false.
 */
package unnamed;

public final class UpdateAction extends GameUtil {
    public final MainMenuState state;

    public UpdateAction(MainMenuState state) {
        super((byte) 11);
        this.state = state;
    }

    @Override
    public final void setListener(UiApplication pl) {
        MenuNode controller = state.controller;
        new MapStateEditor(controller, false).apply(null);
    }
}
