/*
 * Thread-local whose per-thread initial value comes from CredentialLambdaSupplier.runLibraryLambda
 * on Utf8Old.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

public final class Utf8BufferHolder extends ThreadLocal
{
	@Override
	public final Object initialValue()
	{
		return (CredentialLambdaSupplier.runLibraryLambda(Utf8Old.class, "lambda$static$0"));
	}
}
