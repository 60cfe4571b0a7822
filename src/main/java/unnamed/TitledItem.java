/*
 * A named tool that can be refreshed and holds a Button in panel.
 */
package unnamed;

public final class TitledItem extends NamedTool implements Refreshable {
   public Button panel;

   public TitledItem(String name) {
      super(name);
   }
}
