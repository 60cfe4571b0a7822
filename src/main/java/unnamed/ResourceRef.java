/*
 * Holds an id, a URL and the long passed as pLifetime, stored under timestamp, all in final
 * fields.
 */
package unnamed;

import java.net.URL;

public final class ResourceRef
{

	public final int	id;

	public final URL	url;

	public final long	timestamp;


	public ResourceRef( final int pId, final URL pURL, final long pLifetime )
	{
		id = pId;
		url = pURL;
		timestamp = pLifetime;
	}

}
