/*
 * Builds a History section with a LinkBox inside a four-sided box, then fills the box with the
 * current world's notes, translated and wrapped in TINT markup.
 */
package unnamed;

/** Shows the translated history text of a world. */
public final class HistoryPage2 extends GamePanelPresenter {

  public final ViewHost session;
  public final LinkBox list;

  public HistoryPage2(final ViewHost session, final Resettable2 host) {
    super(host);

    this.session = session;

    list = new LinkBox(AppContext.skin.getLinkStyle(), null, 0);

    final GameOptionsPanel container =
        new GameOptionsPanel(
            Localizer.logger.translate("History[i18n]: History"),
            new Wrapper(UiFactory.createFourSidedBox(8, list)));

    addSection(0, 90, container);

    // The notes are read only here and in refreshHeader, so later changes to them appear only
    // after refreshHeader is called again.
    refreshHeader();
  }

  public final void refreshHeader() {
    // The cast requires the session's world to be a GameWorld.
    final GameWorld world = (GameWorld) session.getWorld();
    final String text = world.notes;

    list.setModel(Document.create(64, "{TINT:ffb0b0b0}" +
            Localizer.logger.translate(text) + "{/TINT}"));
  }
}
