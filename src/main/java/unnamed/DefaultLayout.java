package unnamed;

public final class DefaultLayout extends PaddedLayout {
   public DefaultLayout(Content content, boolean tinted) {
      super(DefaultLayout.buildLayout(tinted), content);
   }

   public DefaultLayout() {
      this((Content)null, true);
   }

   // Builds the padded nine-patch frame; tinted frames are drawn in orange instead of white.
   private static LayoutBox buildLayout(boolean tinted) {
      // -35072 is the orange tint, -1 white; insets are 3 px on each side.
      return new LayoutBox(new ServiceBinding(Insets2.of(3, 3, 3, 3), BoxSize.of(0, 0), new OffsetWrapper(new NinePatchPainter(ModMusicAssets.statusView, 0, 8, 22, 31, 0, 8, 22, 31, false, true), tinted?-35072:-1)));
   }
}
