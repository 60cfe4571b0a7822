/*
 * Builds a panel holding a titled progress chart whose size depends on display density and the
 * content's nation count.
 */
package unnamed;

public final class ProgressChartPanel extends GamePanelPresenter {
    /**
     * 50 on a high-density display, else 25, fixed once when the class loads.
     */
    public static final byte barSize = ClientSession.getInstance().getDisplay().isHighDensity() ? (byte) 50 : (byte) 25;
    public final ViewHost chart;
    public final ChartResult progressBar;

    public ProgressChartPanel(ViewHost gameRenderer, Resettable2 dEnableCandidate) {
        super(dEnableCandidate);
        this.chart = gameRenderer;
        // The queue is sized by barSize and the nation count of the renderer's content.
        this.progressBar = new ChartResult(new DownloadQueue(barSize, gameRenderer.getContent().getNationCount()), LogSettings.instance.translate("ProgressChart[i18n]: Progress Chart"));
        setDisplayRange(182, 82, new ViewPanel((TitledFormScreen) AppContext.context.create(TitledFormScreen.LAYOUT_STYLE), this.progressBar));
    }
}
