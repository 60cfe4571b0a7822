package unnamed;

/**
 * The preset formats that the new drawable dialog offers: the pack asset images whose sizes the
 * configure dialog names (actor icon, flag and king, group flag). Each gives the document kind
 * and the fixed size that the dialog fills into its width and height fields.
 */
public enum ImageType {
   ICON(WorkStatus.IMAGE, 32, 32, "Icon[i18n]: Icon"),
   FLAG(WorkStatus.IMAGE, 36, 18, "Flag[i18n]: Flag"),
   KING(WorkStatus.IMAGE, 16, 16, "King[i18n]: King"),
   GROUP_FLAG(WorkStatus.IMAGE, 24, 24, "Flag[i18n]: Flag");

   /** In declaration order; the dialog's list items follow it. */
   public static final ImageType[] VALUES = values();

   /** The kind of document a drawable of this format is made as. */
   public final WorkStatus type;
   public final int width;
   public final int height;
   /** The i18n key of the format's name. */
   public final String nameKey;

   ImageType(WorkStatus type, int width, int height, String nameKey) {
      this.type = type;
      this.width = width;
      this.height = height;
      this.nameKey = nameKey;
   }

   /** The list text, as the configure dialog labels the same images: "Icon (32x32px)". */
   @Override
   public String toString() {
      return LogSettings.logger.translate(nameKey) + " (" + width + "x" + height + "px)";
   }
}
