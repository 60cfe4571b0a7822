package unnamed;

/**
 * Permission checks built from flag markers created from fixed values.
 */
public abstract class AccessRules {
   public static final MapTexture UNIT_START = MapTexture.create(UserType.UNIT, 1414800000000L);
   public static final MapTexture PEER_START;
   public static final MapTexture CREW_START;
   public static final MapTexture CREW_WARNING;
   public static final MapTexture CREW_END;
   /** The help account (the second fixed peer), whose help row the user search hides. */
   public static final MapTexture helpUser;

   /** The crew group's node, whose channel, notes and bonds the comm panel's root tab shows to admins. */
   public static final MapTexture ADMIN_NODE;

   public static boolean canAccess(Listener listener, boolean strict) {
      // Root-enabled accounts always pass; otherwise CREW_START is required, and with strict false
      // CREW_WARNING suffices.
      return listener != null && listener.profile != null && (listener.profile.state == AccountMode.ENABLED_ROOT || listener.hasFlag(CREW_START) || !strict && listener.hasFlag(CREW_WARNING));
   }

   /** The same check, as the admin tabs and menus ask it. */
   public static boolean isAdmin(Listener listener, boolean strict) {
      return canAccess(listener, strict);
   }

   /** The same check, as the player menu asks it before it offers the admin entry. */
   public static boolean hasAdminAccess(Listener listener, boolean strict) {
      return canAccess(listener, strict);
   }

   static {
      UserType type = UserType.PEER;
      PEER_START = MapTexture.create(type, 1414893420000L);
      type = UserType.PEER;
      // The second peer marker is the help account.
      helpUser = MapTexture.create(type, 1414893480000L);
      type = UserType.CREW;
      CREW_START = MapTexture.create(type, 1415388600000L);
      CREW_WARNING = MapTexture.create(type, 1415388660000L);
      CREW_END = MapTexture.create(type, 1415388690000L);
      // the moderators' crew: the root tab opens on it (ScreenCommand.openDiplomacy), and its profile holds the admin panel
      ADMIN_NODE = CREW_WARNING;
   }

   /**
    * The two crew groups a user can write to besides peers and clans (the player menu offers a
    * message to them): the crew that gets the world panel, then the other crew channel.
    */
   public static final MapTexture primaryContact = CREW_WARNING;
   public static final MapTexture secondaryContact = CREW_END;

   /**
    * The name shown in place of a hidden owner (a game whose names are not shown): the incognito
    * placeholder, as ProgressTracker2.getDisplayName shows it to a viewer it cannot tell apart.
    */
   public static final String hiddenName = "Incognito[i18n]: Incognito";
}
