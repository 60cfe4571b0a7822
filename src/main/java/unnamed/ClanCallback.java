/*
 * Decides, from a list result, whether to enable a button, with kind choosing the rule. Kind 0
 * enables it when the team-join request list is empty. Any other kind enables it only when no
 * roster's first team is a clan. Errors show a message chosen by kind.
 */
package unnamed;

public final class ClanCallback extends ErrorCallback
{
  public final byte kind;

  public final Button button;
  public ClanCallback(Button button, byte kind)
  {
    super();
    this.kind = kind;
    this.button = button;
  }

  @Override public final void onError(Exception e)
  {
    switch (kind)
    {
      case 0: {
        UiFactory.showError("Error loading requests joining a team.", e);
        break;}
      default:
      {
      UiFactory.showError("Error obtaining clan mandate.", e);
      break;}
    }
  }
  @Override public final void onResult(Object o)
  {
    switch (kind)
    {
      case 0: {
        // Any non-empty list leaves the button's state unchanged.
        if (((IdentifiedObjectList)o).items.size == 0)
          button.setState(Enabled.ENABLED);
        break;}
      default:
      {
      long i = 0;
      IdentifiedObjectList list = (IdentifiedObjectList)o;
      while (i < list.items.size)
      {
        TeamRoster membership = (TeamRoster) list.get(i);
        // Stays disabled once any clan membership is found
        if (membership.getFirstTeam().getType() == UserType.CLAN)
          return;
        ++i;
      }
      // Reached when no roster's first team is a clan, an empty list included.
      button.setState(Enabled.ENABLED);
      break;}
    }
  }

}
