package unnamed;

/**
 * Forwards callback results and errors. Mode 0 passes on the result's value,
 * other modes pass on a summed total.
 */
public final class ResultRelay extends ErrorCallback {
  public final byte mode;
  public final ResultCallback3 callback;

  public ResultRelay(ResultCallback3 cb, byte mode)
  {
    super();
    this.mode = mode;
    this.callback = cb;
  }

  private void skipProgress(float progress) {}

  @Override
  public final void onError(Exception ex) {
    // Both modes forward errors the same way.
    switch(this.mode) {
      case 0:
        this.callback.fail(ex);
        break;
      default:
        this.callback.fail(ex);
        break;
    }
  }

  @Override
  public final void onResult(Object fileCount) {
    switch(this.mode) {
      case 0:
        this.callback.complete(((Object2)fileCount).getValue());
        break;
      default:
        SizeList sizes = ((SizeList)fileCount);
        long totalSize = 0L;

        // Sums the timestamp field of entries that are not closed; an empty list completes with 0.
        for(long index = 0L; index < sizes.store.count; ++index) {
          // Only entries that are not closed count towards the total.
          ResourceRef3 entry = (ResourceRef3)sizes.get(index);
          if (!entry.closed) {
            totalSize += entry.timestamp;
          }
        }

        this.callback.complete(totalSize);
    }
  }

  @Override
  public final void onProgress(float progress) {
    // Progress is ignored in every mode.
    switch(this.mode) {
      case 0:
        break;
      default:
        break;
    }
  }
}
