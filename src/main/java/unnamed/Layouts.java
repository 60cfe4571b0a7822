package unnamed;

/**
 * Layout shorthands on top of the UiFactory boxes, under the names some screens use.
 */
public abstract class Layouts extends UiFactory {
   /** The content stretched across the full width, centred vertically. */
   public static AlignedLayout fill(Content content) {
      return createFillXMiddleBox(content);
   }

   /** The content at the right end, centred vertically. */
   public static AlignedLayout alignEnd(Content content) {
      return createRightMiddleBox(content);
   }

   /** The content in a column of the given width. */
   public static SizeLimitedWrapper hGap(int width, Content content) {
      return width(width, content);
   }

   /** A settings column, indented by the given padding on the left as the other settings panels are. */
   public static ComponentHandle vertical(int padding, Content column) {
      return createPaddedBox(column, padding, 0, 0, 0);
   }

   /** Logs a case the screen does not handle yet and lets it go on. */
   public static void reportUnsupported(String message) {
      ErrorReporter.report(message);
   }

   /** A horizontal gap of the given width, under the short name the results tables use (column spacers). */
   public static RadialProgressView V0(int width) {
      return createHorizontalSpacer(width);
   }

   /**
    * An empty list for one line of a results table (or a line's awards), with room for the given
    * number of cells, under the short name the results tables use; rows are ListContainers, as the
    * table view's header and body.
    */
   public static ListContainer I(int capacity) {
      return new ListContainer(new PopupStyles(AppContext.defaultTheme), capacity);
   }
}
