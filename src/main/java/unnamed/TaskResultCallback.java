/*
 * Both callbacks go straight to the task. An error goes to onError. A result either calls onLoad
 * or has its error decoded with FormattedException.ERROR_TYPE_A and passed to onError. The kind is
 * stored, but every kind takes the same path.
 */
package unnamed;

// Reports a result to the task: success if the result succeeded, otherwise
// the error extracted from the result.
public final class TaskResultCallback implements ResultCallback4
{
  public final BaseTask task;
  public final byte kind;

  public TaskResultCallback(BaseTask task, byte kind)
  {
    this.kind = kind;
    this.task = task;
  }

  @Override
  public final void onError2(Exception t)
  {
    switch (kind)
    {
      case 1:
        task.onError(t);
        break;
      default:
        task.onError(t);
        break;
    }
  }

  @Override
  public final void onResult3(TagAwareReader result)
  {
    switch (kind)
    {
      case 0:
        if (result.isSuccess())
        {
          task.onLoad();
        }
        else
        {
          // The decoded value is cast to Exception, so a failed result has to decode to one.
          Exception error = (Exception)FormattedException.ERROR_TYPE_A.decode(result);
          task.onError(error);
        }
        break;

      default:
        if (result.isSuccess())
        {
          task.onLoad();
        }
        else
        {
          Exception error = (Exception)FormattedException.ERROR_TYPE_A.decode(result);
          task.onError(error);
        }
        break;
    }
  }
}
