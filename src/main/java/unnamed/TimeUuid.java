/*
 * A 128-bit time-ordered id. mostSigBits holds a 56-bit time shifted left by 8, with the high byte
 * of a 16-bit fraction below it. leastSigBits holds, from the top, the fraction's low byte, a
 * 24-bit counter, a version byte and a 24-bit variant. Ids are built from parts by create, from a
 * shared clock by generate, or parsed from the same 36-character dashed hex form that format
 * writes; ordering looks only at time, fraction and counter.
 */
package unnamed;

public final class TimeUuid implements Comparable, AiSetting {
    public final long mostSigBits;
    public final long leastSigBits;

    /**
     * Created lazily, once, by generate under lock; it is volatile so that a thread reading it
     * outside the lock sees it fully built.
     */
    public static volatile TaggedCallback4 generatorHolder= null;
    public static final TypeCodec typeToken= new TypeCodec((byte) 2);
    public static final TypeCodec CODEC = typeToken;
    public static final TypeCodec SERIALIZER = typeToken;
    public static final TypeCodec codec = typeToken;
    public static final TypeCodec serializer = typeToken;
    public static final TimestampSet clockState= new TimestampSet();
    /** The shared clock state that TimestampTracker fills. */
    public static final TimestampSet timestamp = clockState;

    public static final Object lock = new Object();

    public static final ByteValue defaultVersion = ByteValue.ZERO;
    public static final Nuid defaultVariant = Nuid.ZERO;
    public static final Nuid fixedVariant = Nuid.MAX;
    public static final ByteValue CLOCK_PART = defaultVersion;
    public static final Nuid NODE_PART = defaultVariant;
    public static final ByteValue MIN_CLOCK_SEQ = defaultVersion;
    public static final Nuid MIN_NODE = defaultVariant;

    /**
     * Accepts exactly 36 characters: dashes at indexes 10, 15, 20 and 27, with 32 hex digits of
     * either case around them. Digits are read in pairs as bytes, and the first 8 bytes fill
     * mostSigBits, so the third group's first two digits end mostSigBits and its last two start
     * leastSigBits. A dash in any other position, or a non-hex character, throws
     * NumberFormatException naming the index.
     */
    public TimeUuid(String text) {
        if (text == null) {
            throw new NumberFormatException("SUID input string cannot be null");
        }
        if (text.length() != 36) {
            throw new NumberFormatException("SUID has to be represented by the standard 36-char representation");
        }
        int pos = 0;
        long least = 0L;
        int byteCount = 0;
        long most = 0L;
        // 16 hex-encoded bytes with dashes at fixed positions; the first 8 bytes form mostSigBits
        while (pos < 36) {
            // At a dash position the dash is checked and skipped before the next pair is read,
            // which is why pos moves by one here and by two for each pair.
            if (pos == 10 || pos == 15 || pos == 20 || pos == 27) {
                if (text.charAt(pos) != '-') {
                    throw new NumberFormatException("SUID has to be represented by the standard 36-char representation");
                }
                pos++;
            }
            int high = text.charAt(pos);
            if (high >= '0' && high <= '9') {
                high -= '0';
            } else if (high >= 'a' && high <= 'f') {
                high -= 'a' - 10;
            } else if (high >= 'A' && high <= 'F') {
                high -= 'A' - 10;
            } else {
                throw new NumberFormatException("Non-hex character at #" + pos + ": '" + (char) high + "' (value 0x"
                        + Integer.toHexString(high) + ")");
            }
            int lowPos = pos + 1;
            int low = text.charAt(lowPos);
            if (low >= '0' && low <= '9') {
                low -= '0';
            } else if (low >= 'a' && low <= 'f') {
                low -= 'a' - 10;
            } else if (low >= 'A' && low <= 'F') {
                low -= 'A' - 10;
            } else {
                throw new NumberFormatException("Non-hex character at #" + lowPos + ": '" + (char) low
                        + "' (value 0x" + Integer.toHexString(low) + ")");
            }
            int value = high << 4 | low;
            if (byteCount < 8) {
                most = most << 8 | value;
            } else {
                least = least << 8 | value;
            }
            pos += 2;
            byteCount++;
        }
        mostSigBits = most;
        leastSigBits = least;
    }

    public static TimeUuid create(long timestamp, int timestampFractionInCs,int clockSeq,ByteValue version, Nuid variant) {
        // Each part must fit its slot: the timestamp in 56 bits, the fraction in 16 and the
        // counter in 24. A negative int fraction or counter fails, because widening it to long
        // sign-extends it into the masked bits.
        if ((timestamp & 0xFF00000000000000L) != 0L) {
            ExceptionHelper.throwIllegalArgument("SUID timestamp is invalid.");
            return null;
        }
        if ((timestampFractionInCs & 0xFFFFFFFFFFFF0000L) != 0L) {
            ExceptionHelper.throwIllegalArgument("SUID timestampFraction is invalid.");
            return null;
        }
        if ((clockSeq & 0xFFFFFFFFFF000000L) != 0L) {
            ExceptionHelper.throwIllegalArgument("SUID counter is invalid.");
            return null;
        }
        long mostSigBits = (timestamp << 8) | (timestampFractionInCs >>> 8);
        // Shifting the fraction left by 56 leaves only its low byte on top; version and variant
        // are masked to 8 and 24 bits rather than checked.
        long leastSigBits = (((long) timestampFractionInCs << 56) & 0xFFFFFF0000000000L) | ((long) clockSeq << 32) | ((version.value & 0xFFL) << 24) | (variant.value & 0xFFFFFFL);

        return new TimeUuid(mostSigBits,leastSigBits);
    }

    /**
     * Writes exactly desiredLength hex digits of the low bits of segment, keeping leading zeros. A
     * 1 bit is set just above them, so Long.toHexString yields one extra digit, which substring
     * drops: for length 2 and segment 5 this gives 0x105, "105", then "05". Every call here asks
     * for at most 10 digits.
     */
    public static String toHexSegment(int desiredLength,long segment){
        long lengthMask=0b1L << (desiredLength << 2);
        return Long.toHexString(segment & (lengthMask-1L) | lengthMask).substring(1);
    }

    public static TimeUuid generate(ByteValue version, Nuid variant) {
        TaggedCallback4 generator = generatorHolder;
        if (generator == null) {
            // Double-checked creation: the field is read again under lock, so two threads racing
            // here create only one generator.
            synchronized (lock) {
                generator = generatorHolder;
                if (generator == null) {
                    generator = new TaggedCallback4(new TimestampTracker(), (byte) 15);
                    generatorHolder = generator;
                }
            }
        }

        TimestampSet timestamp = clockState;
        long timeInMillis;
        long fractionInMs,count;

        // Ticking and reading start, end and last all happen under the clock state's lock, so the
        // three values come from the same tick.
        synchronized (timestamp) {
            ((TimestampTracker) generator.payload).tick();
            timeInMillis = timestamp.start;
            fractionInMs = timestamp.end;
            count = timestamp.last;
        }

        if ((timeInMillis & 0xFF00000000000000L) != 0L) {
            ThrowHelper.throwWithPrefix(new DateTime(timeInMillis), "Illegal Year: ");
            return null;
        }

        // Scales the end value from 0..999999 onto 16 bits: 500000 gives 500000 * 65535 / 999999 =
        // 32767. The counter is masked to 24 bits, so larger counts wrap.
        long fractionInCs = ((fractionInMs * 65535L) / 999999L) & 0xFFFFL;
        long mostSigBits = (timeInMillis << 8) | (fractionInCs >>> 8);
        long leastSigBits = ((fractionInCs << 56) & 0xFFFFFF0000000000L) | ((count & 0xFFFFFFL) << 32) | ((version.value & 0xFFL) << 24) | (variant.value & 0xFFFFFFL);

        return new TimeUuid(mostSigBits,leastSigBits);
    }

    public static TimeUuid generateDefault() {
        return generate(defaultVersion,defaultVariant);
    }

    public TimeUuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    /**
     * True when this id has the greater mostSigBits, or equal mostSigBits and the greater top half
     * of leastSigBits (the fraction's low byte and the counter); version and variant are ignored.
     * isNewerThan computes the same result.
     */
    public final boolean isEarlierThan(TimeUuid uuid) {
        if (mostSigBits > uuid.mostSigBits) {
            return true;
        }
        if (mostSigBits == uuid.mostSigBits) {
            return (leastSigBits >>> 32) > (uuid.leastSigBits >>> 32);
        }
        return false;
    }

    /** True when this id's time, or else its counter, is the greater one. */
    public final boolean isNewerThan(TimeUuid uuid) {
        if (mostSigBits != uuid.mostSigBits) {
            return mostSigBits > uuid.mostSigBits;
        }
        return (leastSigBits >>> 32) > (uuid.leastSigBits >>> 32);
    }

    public final String format() {
        StringBuilder builder = new StringBuilder(toHexSegment(10,mostSigBits >> 24)).append("-").append(toHexSegment(4,mostSigBits >> 8))
                .append("-").append(toHexSegment(2,mostSigBits));
        return builder.append(toHexSegment(2,leastSigBits >> 56)).append("-").append(toHexSegment(6,leastSigBits >> 32))
                .append("-").append(toHexSegment(8,leastSigBits)).toString();
    }

    /**
     * Sorts ascending by time, with a greater id giving 1. Ids that differ only in version or
     * variant compare as 0 even though equals tells them apart; null or any other type gives -1.
     */
    public int compareTo(Object obj) {
        if (obj == null) {
            return -1;
        }
        if (obj instanceof TimeUuid) {
            if (isEarlierThan((TimeUuid) obj)) {
                return 1;
            }
            if (((TimeUuid) obj).isEarlierThan(this)) {
                return -1;
            }
            return 0;
        }
        return -1;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TimeUuid)) {
            return false;
        }
        TimeUuid uuid = (TimeUuid) obj;
        return mostSigBits == uuid.mostSigBits && leastSigBits == uuid.leastSigBits;
    }

    public int hashCode() {
        return (int) ((mostSigBits ^ (mostSigBits >>> 32)) ^ (leastSigBits ^ (leastSigBits >>> 32)));
    }

    /**
     * Shifting out the low byte drops the fraction byte and leaves the time part that create and
     * generate stored.
     */
    public DateTime extractTimestamp() {
        return new DateTime(mostSigBits >>> 8);
    }

    public DateTime timestamp() {
        return extractTimestamp();
    }

    /**
     * Reads bits 24 to 31, the byte that create and generate fill from their version argument, and
     * uses it as an index from 0 to 255 into ByteValue.VALUES.
     */
    public ByteValue extractVariant(){
        return ByteValue.VALUES[(byte) ((leastSigBits >>> 24) & 0xFFL) & 0xFF];
    }

    /** The variant, which says what kind of key this id is (the user kind of a user id), as the user rows read it. */
    public ByteValue kind() {
        return extractVariant();
    }

    public String toString() {
        return format();
    }
}
