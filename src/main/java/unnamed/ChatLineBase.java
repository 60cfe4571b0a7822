package unnamed;

/**
 * These getters return null unless a subclass overrides them. Callers must handle null.
 */
public abstract class ChatLineBase extends ChatLine {
   public String getLabel() {
      return null;
   }

   public Region getRegion() {
      return null;
   }

   public Response getResponse() {
      return null;
   }

   public MapTexture getTarget() {
      return null;
   }

   @Override
   public final String toString() {
      return prefix + ": " + text;
   }

   public Quality kind;
   public MapTexture target;
   public String prefix;
   public String text;
}
