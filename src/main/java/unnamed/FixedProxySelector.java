/*
 * ProxySelector that returns the same stored proxy list for every URI and logs each failed
 * connection as a warning. Mode 0 labels the failure a no-proxy error; any other mode labels it a
 * proxy error.
 */
package unnamed;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class FixedProxySelector extends ProxySelector {
	public final byte mode;

	public final ArrayList proxies;

	public FixedProxySelector(ArrayList list, byte b) {
		mode=b;
		proxies=list;
	}

	@Override
	public final void connectFailed(URI uri, SocketAddress address, IOException cause) {
		switch (mode) {
			case 0: {
				AppHelpers.logWarningWithCause("No-Proxy Error for \"" + uri + "\".", cause);
				return;
			}
			default: {
				AppHelpers.logWarningWithCause("Proxy Error for \"" + uri + "\".", cause);
				return;
			}
		}
	}

	@Override
	public final List select(URI uri) {
		switch (mode) {
			case 0: {
				// Both branches return the stored list itself rather than a copy.
				return proxies;
			}
			default: {
				return proxies;
			}
		}
	}
}
