package unnamed;

public final class ProxyEntry
{
	public final ProxyType type;
	
	public final String host;
	
	public final int port;
	
	/** Ctor */
	public ProxyEntry(ProxyType type, String host, int port)
	{
		this.type = type;
		this.host = host;
		this.port = port;
	}
	
	/** 
	 * Creates a proxy entry from the specified URL
	 */
	public static ProxyEntry parse(String text)
	{
		if (text == null)
		{
			return null;
		}
		else try
		{
			// The scheme ends at the first colon and the port starts after the last one.
			final String[] parts = StringUtils.splitByChar(text, ':');
			
			final String
				scheme = parts[0],
				host;
			
			ProxyType type;
			final int port;
			
			// Find the proxy type with a matching scheme
			for (int i = 0;;)
			{
				if (i < ProxyType.VALUES.length)
				{
					type = ProxyType.VALUES[i];
					if (GameUtils.objectsEqual(scheme, type.scheme))
					{
						break;
					}
					else
					{
						i++; continue;
					}
				}
				else
				{
					// An unknown scheme fails and is caught below, returning null.
					throw new IllegalArgumentException("Unknown proxy scheme: " + scheme);
				}
			}
			
			// Drop the '//' that follows the scheme.
			host = text.
				substring(scheme.length() + 3, text.lastIndexOf(':'));
			
			// A missing or non-numeric port throws and is caught below, returning null.
			port = Integer.parseInt(text.substring(text.lastIndexOf(':') + 1));
			
			return new ProxyEntry(type, host, port);
		}
		catch (Exception e)
		{
			AppHelpers.logFailure(
				"Error parsing proxy \"" + text + "\".", e);
			
			return null;
		}
	}
	
	/** Creates a proxy entry from a configured URL, or null when there is none. */
	public static ProxyEntry of(String text)
	{
		return parse(text);
	}
	
	/** The URL form that parse reads back. */
	public final String asString()
	{
		return toUrl();
	}
	
	/** 
	 * @return A string representation of the proxy entry.
	 */ 
	public final String toUrl()
	{
		return new StringBuilder(this.type.scheme).
			append("://").
			append(this.host).
			append(":").
			append(this.port).
		toString();
	}

	/** Compares the obj object to this object. */ 
	@Override public final boolean equals(Object o)
	{ 
		if (this == o)
		{
			return true;
		}
		else if (o == null || o.getClass() != ProxyEntry.class)
		{
			return false;
		}
		else
		{
			final ProxyEntry that = (ProxyEntry) o;
			
			boolean b = this.type == that.type
			&&  /* String */ this.host.equals(that.host) 
			&&	this.port == that.port;
			
			return b;
		}
	}
	
	@Override public final int hashCode()
	{ return this.host.hashCode() ^ this.port; }
	
	@Override public final String toString()
	{
		Diagnostics.checkpoint();
		
		return new StringBuilder(this.type.scheme).
			append("://").
			append(this.host).
			
			append(":").
			
			append(this.port).
		toString();
	}
}
