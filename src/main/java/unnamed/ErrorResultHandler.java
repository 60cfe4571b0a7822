/*
 * Adapts an ErrorCallback to reply handling: a reply with a value is decoded by the ChatLine codec
 * and passed to onResult, one without is decoded as an exception and passed to onError, and direct
 * errors go to onError. Both kind branches behave identically.
 */
package unnamed;

public final class ErrorResultHandler implements ResultCallback4 {

	public final ErrorCallback callback;
	public final byte kind;

	public ErrorResultHandler(ErrorCallback callback, byte kind)
	{
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final void onError2(Exception error){
		switch(this.kind){
			case 0: this.callback.onError(error);
				break;
			default: this.callback.onError(error);
				break;
		}
	}

	@Override
	public final void onResult3(TagAwareReader input)
	{
		final Codec codec = ChatLine.DEFAULT;
		switch(this.kind){
			case 0:
				if (input.hasValue()) {
					this.callback.onResult((ChatLine) codec.readObject(input));
				} else {
					this.callback.onError((Exception) FormattedException.ERROR_TYPE_A.readObject(input));
				}
				break;
			default:
				if (input.hasValue()) {
					this.callback.onResult((ChatLine) codec.readObject(input));
				} else {
					this.callback.onError((Exception) FormattedException.ERROR_TYPE_A.readObject(input));
				}
				break;
		}
	}
}
