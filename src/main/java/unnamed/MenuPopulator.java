/*
 * Answers a message by opening a popup menu at one of the owner panel's buttons: kind 0 lists log
 * ranges under logButton, and any other kind offers two upgrade choices under revButton. Each item
 * is bound to an action object that gets this populator and the item's parameter, and the menu
 * becomes the child of a new BaseScreen drawn at the button's absolute position.
 */
package unnamed;

public final class MenuPopulator implements MessageListener2
{

  /**
   * 0 picks the log menu; every other value picks the upgrade menu.
   */
  public final byte kind;
  public final LogReviewPanel owner;

  public MenuPopulator(
      final LogReviewPanel screen,
      byte kind
  )
  {
    this.kind = kind;
    this.owner = screen;
  }

  @Override
  public final void onMessage(final String message)
  {

    switch (this.kind)
    {
    case 0:
      final ViewComponent btn = this.owner.logButton;
      // 0 = latest logs, -1 = separator, otherwise a number of days
      final int[] dateCounts =
          new int[] { 0, -1, 3, 7, 10, -1, 30, 60, 90, 120, 180, 360 };
      // Sized for every dateCounts entry, separators included.
      final MenuModel menu = new MenuModel(dateCounts.length);
      for (int i = 0; i < dateCounts.length; i++)
      {
        if (dateCounts[i] >= 0)
        {
          if (dateCounts[i] == 0)
          {
            final ActionItem item = new ActionItem(
                LogSettings.logger.translate(
                    "LatestLogs[i18n]: Latest Logs"
                ),
                null
            );
            item.setAction(
                new ModeratorTask(this, (byte)23),
                null
            );
            menu.add(item);
          }
          else
          {
            // Example: the entry 7 gives the label "Logs: last 7 Days" and a CashLedger built with
            // 7.
            final int days = dateCounts[i];

            final ActionItem item = new ActionItem(
                GdxUtils.formatText(
                    "LogsLastXDays[i18n]: Logs: last {0} Days",
                    Integer.valueOf(days)
                ),
                null
            );
            item.setAction(
                new CashLedger(this, days, (byte)9),
                null
            );
            menu.add(item);
          }
        }
        else
        {
          menu.addSeparator();
        }
      }

      final BaseScreen popup = new BaseScreen();
      popup.setActiveChild(menu);
      btn.drawAt(popup, btn.getAbsoluteX(), btn.getAbsoluteY());
      break;
    default:
      final ViewComponent revButton = this.owner.revButton;
      final MenuModel menuItems = new MenuModel(2);
      for (int secondaryItem = 0; secondaryItem < 2; secondaryItem++)
      {
        final String key = (secondaryItem == 0) ? "Upgrade (in Place)" :
            "Upgrade to Next Major";

        // false for "Upgrade (in Place)", true for "Upgrade to Next Major"; PathBuilder receives
        // it.
        final boolean repositioned = secondaryItem != 0;
        final ActionItem item2 = new ActionItem(
            LogSettings.logger.translate(
                key
            ),
            null
        );
        item2.setAction(
            new PathBuilder(this, repositioned),
            null
        );
        menuItems.add(item2);
      }

      final BaseScreen aScreen2 = new BaseScreen();
      aScreen2.setActiveChild(menuItems);
      revButton.drawAt(aScreen2, revButton.getAbsoluteX(), revButton.getAbsoluteY());
      break;
    }
  }
}
