package unnamed;

/**
 * Hears the colour grid of a colour picker panel (kind 29): the colour of the chosen cell becomes
 * the panel's colour, and the panel's change handler is told of it, as for a typed colour.
 */
public final class ColorModelAdapter implements TreeModel {
    /** The binder over the grid; its target links back to the picker panel. */
    public final WidgetBinder binder;
    public final byte kind;

    public ColorModelAdapter(WidgetBinder binder, byte kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void onSelected(int value) {
        ColorPickerPanel panel = (ColorPickerPanel) ((PlayerKickHandler) this.binder.target).owner;
        // setColor forces the colour opaque while the transparency row is hidden.
        panel.setColor(value);
        PlayerKickHandler handler = panel.changeHandler;
        if (handler != null) {
            handler.updateValue(panel.colorModel.align);
        }
    }
}
