/*
 * On a drag, builds a popup menu with one button per item and attaches it at the drag point inside
 * the dragged component.
 */
package unnamed;

public final class LabelledItemPanel extends DragCapableWidget {

    public final DeferredAction7[] items;

    public LabelledItemPanel(Content content, DeferredAction7[] items) {
        super(content);
        this.items = items;
    }

    @Override
    public void onDragged(Content component, int x, int y) {
        DeferredAction7[] bindings = items;
        int count = bindings.length;
        MenuModel menu = new MenuModel(count);
        for (int index = 0; index < bindings.length; index++) {
            DeferredAction7 binding = bindings[index];
            // Each item's second field must be a ValueSource that yields a String, and its first
            // must be a CharSequence; otherwise the cast throws.
            String label = (String) ((ValueSource) binding.second).getValue();
            NullCheckCondition button = new NullCheckCondition((CharSequence) binding.first, index == 0 ? '\u0010' : '\0', label);
            button.setAction(new TextNode(label, (byte) 9), null);
            menu.add(button);
        }
        BaseScreen layer = new BaseScreen();
        layer.setActiveChild(menu);
        // The menu position is the component's absolute position plus the drag offset; for
        // example, a component at 100,40 dragged at 5,6 places the menu at 105,46.
        int menuX = component.getAbsoluteX() + x;
        int menuY = component.getAbsoluteY() + y;
        component.addChildAt(layer, menuX, menuY);
    }
}
