/*
 * Describes a chat line with nothing to show: the view, label, action and icon getters all return
 * null, and getTag always returns 17.
 */
package unnamed;

public final class EmptyDescriptor extends ChatLineBase {

   public static final TypedRecordSerializer NO_OP_HANDLER = new TypedRecordSerializer((byte)7);


   @Override
   public final ImageResource createView() {
      return null;
   }

   @Override
   public final String getLabel() {
      return null;
   }

   @Override
   public final SoundResource getAction() {
      return null;
   }

   @Override
   public final MapTexture getIcon() {
      return null;
   }

   @Override
   public final byte getTag() {
      return (byte)17;
   }
}
