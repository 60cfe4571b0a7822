/*
 * A TypeProvider built with byte 22 whose create builds a SceneRenderer over MarkupText's
 * dictionary and the stored ActionRecorder.
 */
package unnamed;

public final class SourceBoundFactory extends TypeProvider {
   public final ActionRecorder source;

   public SourceBoundFactory(ActionRecorder source) {
      super((byte)22);
      this.source = source;
   }

   @Override
   public final DelegatingWrapper create(Context4 resolver) {
      return new SceneRenderer(MarkupText.dictionary, this.source);
   }
}
