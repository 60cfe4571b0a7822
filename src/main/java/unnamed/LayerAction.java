/*
 * Runs one of three layer toolbar commands chosen by type: 0 asks for confirmation before removing
 * the layer, 1 opens the layer dialog, and any other type performs a LayerCommand on the host at
 * the position just after the toolbar's layer.
 */
package unnamed;

public final class LayerAction implements Task5 {
   public final byte type;
   public final LayerToolbar layer;

   public LayerAction(LayerToolbar toolbar, byte type) {
      this.type = type;
      this.layer = toolbar;
   }

   @Override
   public void execute() {
      LayerToolbar toolbar;
      toolbar = this.layer;
      switch(this.type) {
      // The reply goes to a TaskDispatcher of kind 10 wrapping this action; the buttons are Remove
      // and Cancel, in that order.
      case 0 -> Dialogs.showDialog(MessageType.INQUIRY, Localizer.logger.translate("RemoveLayer[i18n]: Remove Layer"), Localizer.logger.translate("RemoveLayerConfirmETC[i18n]: Do you really want to remove the layer?"), new TaskDispatcher(this, (byte)10), new CharSequence[]{Localizer.logger.translate("Remove[i18n]: Remove"), Localizer.logger.translate("Cancel[i18n]: Cancel")});
      case 1 -> {
            MapHost host = toolbar.layerRef;
            InnerRecord record = toolbar.layerListener;
            // The dialog is one cached instance, so its host and layer are set anew each time
            // before it is shown.
            LayerDialog dialog = (LayerDialog)MarkupText.dictionary.getCachedFont(LayerDialog.KEY);
            dialog.host = host;
            dialog.layer = record;
            CompositeWidget frame = UiFactory.app;
            // Shown at the middle of the app frame, at (400, 300) for an 800 by 600 frame.
            dialog.showAt(frame, frame.width / 2, frame.height / 2);
         }
      default -> {
            InnerRecord record = toolbar.layerListener;
            LayerManager manager = record.timeline;
            String name = record.name;
            MapHost host = toolbar.layerRef;
            // index + 1 places the command just after the layer: a layer at index 2 gives 3.
            int index = manager.layers.indexOf(record, false);
            LayerCommand command = new LayerCommand(index + 1, name, toolbar.layerListener, true);
            host.perform(command);
         }
      }

   }
}
