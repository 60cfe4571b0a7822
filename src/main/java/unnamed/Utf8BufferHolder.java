package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

/**
 * Gives each thread its own buffer instance.
 */
public final class Utf8BufferHolder extends ThreadLocal
{
	@Override
	public final Object initialValue()
	{
		return (Utf8Old.a());
	}
}
