/*
 * Routes four unrelated callbacks (an image update, an int value, a task run and a close) to the
 * same action: each asks the owner view's refresher to refresh and ignores its argument.
 */
package unnamed;

public final class ReloadListener implements CloseListener, UpdateListener, IntCallback, Task3
{
  public final ReloadableView owner;

  public ReloadListener(final ReloadableView owner)
  {
    this.owner = owner;
  }


  @Override
  public final void onUpdate(final ImageResource rr)
  {
    this.owner.refresher.refresh();
  }
    
    
  @Override
  public final void onValue(final int value)
  {
    this.owner.refresher.refresh();
  }
    
    
  @Override
  public final void execute2()
  {
    this.owner.refresher.refresh();
  }


  @Override
  public final void onClose()
  {
    this.owner.refresher.refresh();
  }
}
