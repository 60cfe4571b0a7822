package unnamed;

/**
 * Told when a job is done. (Listener2 names the kind-switched UI action; this is the interface
 * that the first Listener2 file declared.)
 */
public interface DoneListener {
   /**
    * Signals completion.
    */
   void notifyDone();
}
