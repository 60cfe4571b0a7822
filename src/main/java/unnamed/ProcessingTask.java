/*
 * Shows a localized processing status and submits a ProcessingCallback, built over this task and
 * that status, to the shared GameContext; panel and dialog are only stored here.
 */
package unnamed;

public final class ProcessingTask extends AbstractTask {
  public final RelationPanel panel;
  public final PaymentScreenDialog dialog;

  public ProcessingTask(RelationPanel relationPanel, PaymentScreenDialog relationPanelButton) {
    this.panel = relationPanel;
    this.dialog = relationPanelButton;
  }

  @Override
  public final void execute() {
    StringBuilder sb = new StringBuilder();
    StatusMessage status = Formatter.startStatus(Localizer.instance, "processing[i18n]: processing", sb, "...", false);
    ProcessingCallback callback = new ProcessingCallback(this, status);
    GameContext.instance().submit(callback);
  }
}
