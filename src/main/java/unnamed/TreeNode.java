package unnamed;

public final class TreeNode implements Lifecycle2 {
   public static final TypeCodec3 CODEC = new TypeCodec3((byte)11);
   /** The name the message codec reads this codec under. */
   public static final TypeCodec3 FACTORY = CODEC;
   public int depth;
   public DualSurfaceHolder left;
   public DualSurfaceHolder right;
   public DualSurfaceHolder[] leftChildren;
   public DualSurfaceHolder[] rightChildren;
   public int index;
   /** The entity of the node, which a pick from a tree hands to the zone card's select listener (MultiActionCallback's entry selection). */
   public EntityId id;

   /**
    * Releases both sides and every non-null child. Null slots and null arrays are skipped, so
    * partly filled nodes are fine.
    */
   @Override
   public void release() {
      if (this.left != null) {
         this.left.release();
      }

      if (this.right != null) {
         this.right.release();
      }

      if (this.leftChildren != null) {
         for(int i = 0; i < this.leftChildren.length; ++i) {
            if (this.leftChildren[i] != null) {
               this.leftChildren[i].release();
            }
         }
      }

      if (this.rightChildren != null) {
         for(int i = 0; i < this.rightChildren.length; ++i) {
            if (this.rightChildren[i] != null) {
               this.rightChildren[i].release();
            }
         }
      }
   }

   /**
    * Mirrors release in the same order: left, right, then each child array.
    */
   @Override
   public void refresh() {
      if (this.left != null) {
         this.left.reload();
      }

      if (this.right != null) {
         this.right.reload();
      }

      if (this.leftChildren != null) {
         for(int i = 0; i < this.leftChildren.length; ++i) {
            if (this.leftChildren[i] != null) {
               this.leftChildren[i].reload();
            }
         }
      }

      if (this.rightChildren != null) {
         for(int i = 0; i < this.rightChildren.length; ++i) {
            if (this.rightChildren[i] != null) {
               this.rightChildren[i].reload();
            }
         }
      }
   }

   /** The same as release (RetainTask pauses each map asset before retaining it). */
   public final void pause() {
      release();
   }
}
