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

   public static String toUrl(Attr attr, PlayKey key, GameLink link) {
      return "game://" + attr + "," + key + "," + link;
   }
}
