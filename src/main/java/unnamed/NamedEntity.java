package unnamed;

public final class NamedEntity extends RenderSessionBase implements Drawable2
{
   public final TaggedHolder
      owner;

   /** The same holder, as the server time reply of a platform login fills it. */
   public final TaggedHolder serverInfo;

// Constructors ================================================================

   public NamedEntity
   (
      final ChainedSource handler, 
      final SecretKey digest,
      final TaggedHolder icon
   )
   {
      super(handler, digest, icon);
      // The icon is kept both by the superclass and in owner.
      owner = icon;
      serverInfo = icon;
   }

   /** The added delay in milliseconds that a login to a local or test server sets (Listener.login). */
   public long delay;

   public final void setDelay(final long delay)
   {
      this.delay = delay;
   }
}
