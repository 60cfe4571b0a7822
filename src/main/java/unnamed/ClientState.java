package unnamed;

/**
 * Global holder for the current app, session and log; all fields are static and may be null until
 * set.
 */
public abstract class ClientState {
   public static NavigationController application;
   public static NetworkComponentsProvider session;
   public static MusicLoader logger = new MusicLoader(false);
   public static final MusicLoader nullLogger = new MusicLoader(true);
   /**
    * The registry whose play mappings and io provider the tutorial and scenario launches resolve
    * their map packs through (TaskCallback kinds 7 and 25); null until the app sets it.
    */
   public static ServiceRegistry services;
   /**
    * The session state of the logged-in user, whose membership decides how many modes a chat
    * message is sent in (SwitchTask.sendMessage); null while no user is logged in.
    */
   public static SessionState2 user;

   /**
    * Whether the toolbar shows its expanded button on a narrow screen too (ViewBinder kind 2 reads
    * it through the session's state; a wide screen always shows it); off until the client sets it.
    * Static like the other fields, so the read does not depend on the session's state being set.
    */
   public static boolean forceExpanded;

   /**
    * The client's connection, whose settings name the server node of the last session (the rating
    * update reads it); null while none is set.
    */
   public static ClientConnection current;

   /** The local storage whose current page lists the friends the friends load reads. */
   public SdCard sdCard;

   /**
    * The user service the friends load asks (SetupTask): owner() is the logged-in user, load(callback,
    * users) the friends' profiles, which DataLoadCallback kind 1 takes as a Pair[] (Listener's
    * profiles are Wrapped pairs; AppModel.accounts is the same service). Null until set.
    */
   public Listener dataModel;

   /**
    * The current network session, under the name the promo and item-info tasks ask whether the
    * app is connected by; null while none is set.
    */
   public static NetworkComponentsProvider current() {
      return session;
   }

   /** The running platform, which the save commands submit their tasks to (as App.get). */
   public static PlatformBase get() {
      return GameContext.getInstance();
   }

   public static void logMessage(String message) {
      if (session != null) {
         session.getNetworkState().showStatus(message);
      }
   }

   public static GameLink getCurrentUser() {
      // Returns null unless the current screen is in play and has a requester with a card.
      if (application != null) {
         StateBase screen = application.currentScreen();
         if (screen instanceof StatePlay) {
            ViewHost game = (ViewHost)((StatePlay)screen).game;
            if (game != null) {
               PurchaseRequester requester = game.getRequester();
               IdentifiedEntry card;
               if (requester != null) {
                  card = requester.config;
               } else {
                  card = null;
               }

               if (card != null) {
                  return card.key;
               }
            }
         }
      }

      return null;
   }

   public static MusicLoader getLog() {
      // Falls back to the silent logger so callers never get null.
      return logger != null ? logger : nullLogger;
   }

   /**
    * False when either side has no identity; two missing users never count as a match.
    */
   public static boolean isOwnedBy(Component instance) {
      IdentifiedEntry card = instance.getState().card;
      ComparableValueBox current = getCurrentUser();
      boolean owned;
      if (current != null && card != null) {
         owned = current.equals(card.key);
      } else {
         owned = false;
      }

      return owned;
   }

   /**
    * Whether the runtime keeps the suppressed exceptions of a throwable, which the stack dump
    * lists after the causes; a runtime without Throwable.getSuppressed has none to list.
    */
   public static boolean supportsSuppressed(Throwable e) {
      try {
         e.getSuppressed();
         return true;
      } catch (NoSuchMethodError missing) {
         return false;
      }
   }
}
