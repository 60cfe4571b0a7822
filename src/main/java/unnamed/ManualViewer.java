package unnamed;

/**
 * Shows a manual (the editor's user manual) in the side panel that the guides open in, with the
 * title above the document, as ScreenCommand.showMessage shows the modding guide.
 */
public final class ManualViewer {
    private ManualViewer() {
    }

    public static void show(String title, Document manual) {
        ScreenCommand.showMessage(title, manual);
    }
}
