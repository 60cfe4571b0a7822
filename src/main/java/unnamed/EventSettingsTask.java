/*
 * Task that asks the panel's dialog host to update; every mode, unknown ones included, takes the
 * same call, so the mode value never changes what happens.
 */
package unnamed;

public final class EventSettingsTask extends DrawableFactory
{
  public final byte mode;
  public final EventSettingsPanel panel;

  public EventSettingsTask(EventSettingsPanel panel, byte mode)
  {
    this.mode = mode;
    this.panel = panel;
  }

  @Override
  public final void run()
  {
    switch (mode)
    {
      case 1:
        panel.dialogHost.update();
        break;
      case 2:
        panel.dialogHost.update();
        break;
      case 3:
        panel.dialogHost.update();
        break;
      case 0:
        panel.dialogHost.update();
        break;
      default:
        panel.dialogHost.update();
        break;
    }
  }
}
