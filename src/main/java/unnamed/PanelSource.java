/*
 * An action whose content is the select box stored in panel, null until that field is set.
 */
package unnamed;

public final class PanelSource extends BaseAction {
   public static final WidgetFactory3 TAG = new WidgetFactory3((byte)21);
   public static final WidgetFactory3 TYPE = TAG;
   public SelectBox panel;

   public PanelSource(Object tool, byte tag) {
      super(tool, tag);
   }

   @Override
   public Content getContent() {
      return this.panel;
   }
}
