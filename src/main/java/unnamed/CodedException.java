/*
 * Abstract CachedLoader created with no sources, plus one shared "code" type key.
 */
package unnamed;

public abstract class CodedException extends CachedLoader {
   protected CodedException() {
      super(null, null);
   }
   public static final TypeKey errorCode = new TypeKey("code");
}
