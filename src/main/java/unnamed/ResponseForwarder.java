/*
 * Forwards a reply to a callback. A successful reader is decoded into a PlayKey and passed to
 * succeed, while a failed reply or an error reaches fail as an exception.
 */
package unnamed;

public final class ResponseForwarder implements ResultCallback4
{
	public final Callback4 callback;
	
	public ResponseForwarder(Callback4 i)
	{
		this.callback=i;
	}
	
	@Override
	public final void onError2(Exception cla)
	{
		this.callback.fail(cla);
	}
	
	@Override
	public final void onResult3(TagAwareReader no)
	{
		if(no.isSuccess())
		{
			PlayKey key=(PlayKey)PlayKey.DECODER.decode(no);
			this.callback.succeed(key);
		}
		else
		{
			Exception cla=(Exception)FormattedException.ERROR_TYPE_A.decode(no);
			this.callback.fail(cla);
		}
	}
}
