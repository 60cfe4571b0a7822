/*
 * Immutable host and port pair whose text form is built once in the constructor and reused by
 * toString and hashCode.
 */
package unnamed;

/**
 * A host name + port pair.
 */
public final class HostPort {

	public final String host;
	public final int port;
	public final String address;

	public HostPort(String host, int port) {
		this.host = host;
		this.port = port;
		// IPv6 hosts are bracketed, so "::1" with port 80 gives "[::1]:80" and the port's colon
		// stays distinct.
		if (Ipv6Address.isValidIpv6(host)) {
			address = "[" + host + "]:" + port;
		} else {
			address = host + ":" + port;
		}
	}

	@Override
	public final boolean equals(Object other) {
		return other != null && (other instanceof HostPort)
				&& host.equals(((HostPort) other).host)
				&& port == ((HostPort) other).port;
	}

	@Override
	public final int hashCode() {
		return address.hashCode();
	}

	@Override
	public final String toString() {
		return address;
	}

}
