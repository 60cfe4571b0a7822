package unnamed;

/**
 * Slider listener of the adjustment dialog: kind 0 to 4 names the slider (hue, saturation,
 * brightness, contrast, sepia). Any change reruns the shared worker task, which reads all five
 * sliders again and refreshes the preview.
 */
public final class ActionDispatcher4 implements Task3 {
    public final ImageWorkerTask target;
    public final byte kind;

    public ActionDispatcher4(ImageWorkerTask target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void execute2() {
        this.target.onExpired();
    }
}
