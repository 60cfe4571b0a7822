package unnamed;

/**
 * A progress message on screen, as the status label that GdxUtils.showProgress opens: it shows how
 * far a job has come and is closed or dismissed when the job ends.
 */
public interface ProgressDialog {
    void close();

    void dismiss();

    void setProgress(float progress);
}
