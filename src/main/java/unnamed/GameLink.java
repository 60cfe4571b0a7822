package unnamed;

public final class GameLink extends SortedEntry {
   public static final TypeCodec3 defaultFactory = new TypeCodec3((byte)4);
   public static final TypeCodec3 CODEC = defaultFactory;

   public GameLink(Comparable value) {
      super(value);
   }

   public static String toUrl(Attr attr, PlayKey key, GameLink link) {
      return "game://" + attr + "," + key + "," + link;
   }
}
