package unnamed;

/**
 * Contains a download request.
 */
public final class DownloadTask {
    public TrackedObject request;
    public Key listener;
    public FileNode downloadFile;
    public long bytesRead;
    public Exception error;

    public DownloadTask() {
    }

    /**
     * Deletes the file at once, scheduling deletion for JVM exit only if that fails; failures are
     * logged and the reference is still cleared.
     */
    public void deleteDownloadFile() {
        final FileNode downloadFile = this.downloadFile;
        if (downloadFile != null) {
            try {
                if (downloadFile.exists()) {
                    downloadFile.delete();
                    if (downloadFile.exists()) downloadFile.deleteOnExit();
                }
            } catch (Exception e) {
                UiFactory.logException("Error deleting download file.", e);
            }

            this.downloadFile = null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o instanceof DownloadTask) {
            final DownloadTask other = (DownloadTask) o;
            return request.equals(other.request);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return request.hashCode();
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
