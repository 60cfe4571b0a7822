package unnamed;

public interface Listener2 {
   /**
    * Signals completion.
    */
   void notifyDone();
}
