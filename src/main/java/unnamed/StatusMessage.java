package unnamed;

/**
 * A status or progress message shown over the UI (a TextLabel from GdxUtils.showStatus and its
 * kin) that the caller takes away when the work it announces is done.
 */
public interface StatusMessage {

   void close();

   void hide();

   void dismiss();

   /** Takes the message away before an error is shown in its place, as close does. */
   default void v0() {
      close();
   }
}
