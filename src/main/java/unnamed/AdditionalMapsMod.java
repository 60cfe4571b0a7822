/*
 * Entry for the additional maps pack: the constructor translates the title once and wraps the
 * entry in a NodeAdapter, which getDescriptor then returns on every call.
 */
package unnamed;

public final class AdditionalMapsMod extends BaseEntry
{
   public final String title;
   public final NodeAdapter descriptor;

   public AdditionalMapsMod()
   {
      super();

      StringBuilder
         builder;
      builder = new StringBuilder();
      title = Formatter.translate(LogSettings.logger, "AdditionalMaps[i18n]: Additional Maps", builder, "...");
      descriptor = new NodeAdapter(this);
   }

   @Override
   public final MapObject getDescriptor()
   {
      return descriptor;
   }
}
