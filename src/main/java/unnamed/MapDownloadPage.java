/*
 * Fills a menu page for a map category's downloads. handleEvent adds, in order, a header, a
 * ConfigPanel2 for the category, an Information header and a text block whose wording depends on
 * the market mode, then returns true.
 */
package unnamed;

public final class MapDownloadPage extends MenuNode {
  public final MapCategory mapBundle;

  public MapDownloadPage(MenuNode parntNod, MapCategory mapBndl) {
    super("Download[i18n]: Download", parntNod, 0);
    mapBundle = mapBndl;
  }

  @Override
  public final boolean handleEvent(FlexContainer container) {
    String t = LogSettings.instance.translate("MapDownload[i18n]: Map Download");
    HeaderLabel tt = new HeaderLabel(t);
    // Each child gets its own three flags. The config panel and the info text both take true in
    // second place.
    container.setChildFlags(tt, false, false, false);
    // The ConfigPanel2 for this category is built with no second argument.
    container.setChildFlags(new ConfigPanel2(ClientState.session, null, mapBundle), false, true, true);
    String infoTitle = LogSettings.instance.translate("Information[i18n]: Information");
    HeaderLabel infoBlock = new HeaderLabel(infoTitle);
    container.addWeightedChild(infoBlock);
    Document infoText;
    // FREE mode gets two translated paragraphs joined by a blank line; any other mode gets one
    // sentence.
    if (ClientSession.current().appConfig.marketMode == ReplayOption.FREE) {
      StringBuilder sb = new StringBuilder();
      Formatter.appendWithSuffix(LogSettings.instance, "MapDownloadInfoAllMapsETC[i18n]: Get the {BOLD}All Maps & Modding{/BOLD} pack to have access to every single map in the game.", sb, "\n\n");
      t = LogSettings.instance.translate("MapDownloadInfoMapsByModdersETC[i18n]: The {BOLD}Modded Maps{/BOLD} pack gives access to every single map in this section except the \"Official\" maps.");
      sb.append(t);
      t = sb.toString();
      (infoText = Document.createDefault()).appendText(t);
    } else {
      t = LogSettings.instance.translate("MapDownloadAllAvailableMapsETC[i18n]: All the maps, including player-made and official maps.");
      (infoText = Document.createDefault()).appendText(t);
    }

    LinkBox fade = new LinkBox(infoText);
    // The info text goes last, after the weighted Information header.
    container.setChildFlags(fade, true, true, false);
    return true;
  }
}
