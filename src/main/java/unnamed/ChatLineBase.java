/*
 * Holds a chat line's kind, reference texture, label and note; its four getters return null, and
 * toString prints the label, a colon and the note.
 */
package unnamed;

public abstract class ChatLineBase extends ChatLine implements ConfigItem {
   public String getLabel() {
      return null;
   }

   public ImageResource createView() {
      return null;
   }

   public SoundResource getAction() {
      return null;
   }

   public MapTexture getIcon() {
      return null;
   }

   @Override
   public final String toString() {
      return label + ": " + note;
   }

   public Quality kind;
   public MapTexture ref;
   public String label;
   public String note;
}
