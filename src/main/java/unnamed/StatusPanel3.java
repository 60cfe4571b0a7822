/*
 * Action whose content is its model button; refreshStatus queues a task carrying a "starting" or
 * "stopping" label chosen by the button's toggled state, so model must be set before either method
 * runs.
 */
package unnamed;

public final class StatusPanel3 extends BaseAction {

    public static final ScreenFactory LABEL_TYPE = new ScreenFactory((byte) 24);

    public PressableButton model;

    public StatusPanel3(Object host, byte type) {
        super(host, type);
    }

    public final void refreshStatus(NetworkComponentsProvider source) {
        StringBuilder builder = new StringBuilder();
        final TextLabel manager = Formatter.format(Localizer.logger, model.toggled ? "starting[i18n]: starting" : "stopping[i18n]: stopping", builder, "...", false);
        boolean someFlag = model.toggled;
        TrayIconTask refreshTask = new TrayIconTask((byte) 1, this, manager, someFlag);
        LayoutBase.submitTask(new ImageWorkerTask(this, source, refreshTask, (byte) 16, (byte) 0));
    }

    @Override
    public final Content getContent() {
        return model;
    }

}
