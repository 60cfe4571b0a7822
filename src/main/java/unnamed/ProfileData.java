package unnamed;

/**
 * The editable state of a player profile that the avatar editor sends back (TaskCallback8 kind 3
 * writes these fields in this order) and that PopupScreen.showProfile shows.
 */
public class ProfileData {

   /** The ids the profile moves from and to; null when there is none. */
   public ComparableValueBox origin, dest;
   public String taskState, taskMessage;
   public ImageResource outsideState;
   public int elapsedSeconds;
   public String boxState;
   public long visitedAt;
   public boolean flagged;
   public SmallInt profileCategory;
   /**
    * The id the entry is fetched again by (ActionHandler7 kind 20 sends it before TaskCallback8
    * kind 2 opens the editor on this entry).
    */
   public ComparableValue2 comparableValue;
}
