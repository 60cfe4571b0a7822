/*
 * Handles the layer dialog's button choice. Index 0 submits a layer command built from the entered
 * text and the dialog's selections, either modifying host.layer or adding a new layer. The owner
 * dialog is dismissed for every index.
 */
package unnamed;

public final class TextCommandTask implements ValueListener3 {
    public final LayerDialog host;
    public final TextBuffer input;
    public final SelectBox source;
    public final PressableButton target;
    public final Object[] selected;
    public final PressableButton item;
    public final LayerManager context;
    public final Dialog owner;

    public TextCommandTask(LayerDialog host, TextBuffer input, SelectBox source, PressableButton target, Object[] selected, PressableButton item, LayerManager context, Dialog owner) {
        this.host = host;
        this.input = input;
        this.source = source;
        this.target = target;
        this.selected = selected;
        this.item = item;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void onIndex(int index) {
        // Only index 0 submits a command; any other index just closes the dialog.
        if(index == 0) {
            String text = input.getRawText();
            // With a layer set, the existing layer is modified; without one, a new layer is added
            // above the existing layers.
            if(host.layer != null) {
                // The first duration entry (index 0) gives a duration of 1.
                int duration = source.selectedIndex + 1;
                // move is the inverse of the target button's toggle.
                boolean move = !target.toggled;

                // selected[0] picks the command: null gives ModifyLayerAction2, a BitmapBase gives
                // ModifyLayerAction, and anything else is cast to InnerRecord for LayerCommand.
                Object obj = selected[0];
                if(obj == null)
                    host.commands.submit(new ModifyLayerAction2(host.layer, text, item.toggled, duration, move));
                else if(obj instanceof BitmapBase)
                    host.commands.submit(new ModifyLayerAction(host.layer, text, (BitmapBase) obj, duration, item.toggled, move));
                else
                    host.commands.submit(new LayerCommand(host.layer, text, (InnerRecord) obj, move));
            } else {
                Object obj = selected[0];
                // The new layer's index is the current layer count, so a manager with 3 layers
                // gets index 3.
                if(obj instanceof BitmapBase)
                    host.commands.submit(new NewLayerAction(context.layers.size, text, (BitmapBase) obj, item.toggled));
                else
                    host.commands.submit(new LayerCommand(context.layers.size, text, (InnerRecord) obj, false));
            }
        }

        // Runs after any choice, including the ones that submit nothing.
        owner.dismiss();
    }

    @Override
    public void refresh() {
    }
}
