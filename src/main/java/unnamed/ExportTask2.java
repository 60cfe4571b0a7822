/*
 * Deadline task that, once expired, sends the progress value it was built with to its target, with
 * the kind selecting how.
 */
package unnamed;

public final class ExportTask2 extends DeadlineChecker {
    public final Object target;
    public final float progress;
    public final byte kind;

    @Override
    public final void onExpired() {
        byte kind = this.kind;
        float progress = this.progress;
        Object target = this.target;
        TextLabel label;
        // Kind 0 and kind 1 pass the raw value on; any other kind writes the translated exporting
        // text into a label, so progress 0.5 shows as 50 formatted to hundredths with a percent
        // sign.
        switch(kind) {
            case 0:
                ((UserInfoLoader)target).onProgress3(progress);
                break;
            case 1:
                ((LoadScreen)target).update(progress);
                break;
            default:
                label = (TextLabel)((ImageWorkerTask)((TaggedCallback2)target).target).view;
                StringBuilder builder = new StringBuilder();
                TextUtils.appendTranslated(LogSettings.instance, "exporting[i18n]: exporting", builder, "... ");
                label.text = builder.append(MoneyFormatter.HUNDREDTH.formatAmount(progress * 100.0F)).append("%").toString();
        }

    }

    public ExportTask2(Object target, float progress, byte kind) {
        this.kind = kind;
        this.target = target;
        this.progress = progress;
    }
}
