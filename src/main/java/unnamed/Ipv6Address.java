package unnamed;

public final class Ipv6Address {

	public final byte[] address;
	
	/**
	 * Requires exactly 16 bytes; keeps the array without copying.
	 */
	public Ipv6Address(byte[] address) {
		if (address.length != 16) {
			Errors.throwIllegalArgument(address.length, "Illegal number of bytes: ");
			throw null;
		}
		this.address = address;
	}
	
	/**
	 * Parses text into 16 bytes and reports only whether that worked. Brackets and a zone suffix
	 * after '%' are stripped first.
	 */
	public static boolean isValidIpv6(String ip) {
		Ipv6Address address;		
		// remove brackets if available
		if (ip != null && StringUtils.indexOfChar(ip, ':') >= 0) { // (quick check)
			if (ip.length() >= 1 && ip.charAt(0) == '[') {
				ip = ip.substring(1);
			}
			if (ip.length() >= 1 && Formatter.charFromEnd(1, ip) == ']') {
				ip = ip.substring(0, ip.length() - 1);
			}
		}
		if (ip != null && ip.length() >= 2) {
			byte[] ipv6Bytes = new byte[16];
			int out = 0;
			// split off any zone index if present (like "%eth0")
			int length = ip.length();
			int perc = ip.indexOf("%");
			if (perc == length - 1) {
				// zone id is present but empty (like "xyz%")
				address = null;
			} else {
				if (perc != -1) {
					length = perc;
				}
				int startIndex = 0; // start byte to read
				// read hex values and put in 2-byte boxes (optimized to prevent substring calls)
				int b1, b2;
				int marker = -1;
				int group16bit = 0;
				int groupDigits = 0;
				boolean endOfNumber = false;
				int i = startIndex;
				// A leading single ':' is rejected; a leading '::' starts the zero run.
				if (ip.charAt(i) == ':') { // caution: we've checked for min-length already
					if (ip.charAt(i + 1) == ':') {
						// '::' marker at start
						i++; // skip one, the other is read as marker in the loop
					} else {
						// single ':' must mean wrong format
						address = null;
						return false;
					}
				}
				while (i < length) {
					b1 = ip.charAt(i++); // read char
					int hexDown = Character.digit(b1, 16);
					if (hexDown != -1) {
						// hex digit found
						group16bit = group16bit << 4;
						group16bit = group16bit | hexDown;
						endOfNumber = true;
						// More than four hex digits in a group overflows 16 bits and fails.
						if (++groupDigits > 4 || group16bit > 0xffff) {
							// number bigger than 2-byte
							address = null;
							return false;
						}
					} else if (b1 == ':') {
						// check previous number
						if (!endOfNumber) {
							// this may occur due to a '::' marker
							if (marker != -1) {
								// only one '::' is allowed
								address = null;
								return false;
							} else {
								// Marks the byte offset where the '::' zeros go.
								marker = out;
							}
						} else if (i == length) {
							// false format ending on a ':'
							address = null;
							return false;
						} else {
							// check for enough room left
							if (out + 2 > 16) {
								address = null;
								return false;
							} 
							// otherwise: put new 2-byte
							b2 = (group16bit >> 8) & 0xff;
							ipv6Bytes[out++] = (byte) b2;
							b2 = (group16bit >> 0) & 0xff;
							ipv6Bytes[out++] = (byte) b2;
							group16bit = 0;
							groupDigits = 0;
							endOfNumber = false;
						}
					} else {
						// everything else is not allowed
						address = null;
						return false;
					}
				}
				if (endOfNumber) {
					// put the last of the numbers
					if (out + 2 > 16) {
						address = null;
						return false;
					}
					b2 = (group16bit >> 8) & 0xff;
					ipv6Bytes[out++] = (byte) b2;
					b2 = (group16bit >> 0) & 0xff;
					ipv6Bytes[out++] = (byte) b2;
				}
				if (marker != -1) {
					// fill the 0's left out by the '::' marker
					int j = out - marker;
					// A '::' that hides no zero group is rejected.
					if (out == 16) {
						// no missing room? must be a false format then
						address = null;
						return false;
					} else {
						// move values to the end
						for (int n = 1; n <= j; n++) {
							// Shifts the bytes after the marker to the end. Example: "1::2" gives
							// bytes 00 01 00 02 with marker 2; the last pair moves to 14-15 and
							// zeros fill the gap.
							ipv6Bytes[16 - n] = ipv6Bytes[marker + j - n];
							ipv6Bytes[marker + j - n] = 0;
						}
						out = 16;
					}
				}
				if (out == 16) {
					// good
					address = new Ipv6Address(ipv6Bytes);
				} else {
					// invalid ip
					address = null;
				}
			}
		} else {
			// invalid ip
			address = null;
		}
		// done?
		return address != null;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Ipv6Address) {
			final byte[] key = ((Ipv6Address) o).address;
			return AdminLog.bytesEqual(this.address, key);
		} else {
			// no match
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		return AdminLog.hashBytes(address);
	}
	
	@Override
	public String toString() {
		String value = "";
		// Each of the eight groups is four padded hex digits, with no '::' compression.
		for (int i = 0; i < 16; i += 2) {
			int d = (address[i + 0] & 0xff) << 8;
			d += address[i + 1] & 0xff;
			if (value.length() > 0) {
				value += ":"; // append to string
			}
			value = new StringBuilder(value).append(StringUtils.toPaddedHex(4, d)).toString(); // append new hex ip part
		}
		return value;
	}
	
}
