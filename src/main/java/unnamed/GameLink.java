package unnamed;

public final class GameLink extends SortedEntry {
   public static final TypeCodec3 defaultFactory = new TypeCodec3((byte)4);
   public static final TypeCodec3 CODEC = defaultFactory;

   /** The game's id as text, or null without one, as a save file is named after it. */
   public final String name;

   public GameLink(Comparable value) {
      super(value);
      this.name = value != null ? value.toString() : null;
   }

   /** The same game link from the three names as text (room, game, id), as the hub's share opens it. */
   public static String build(String room, String game, String link) {
      return "game://" + room + "," + game + "," + link;
   }

   public static String toUrl(Attr attr, PlayKey key, GameLink link) {
      return "game://" + attr + "," + key + "," + link;
   }
}
