package unnamed;

/**
 * The user counts of the statistics page (ResponseHandler kind 9, StatisticsLoader): four lists of
 * (key, count) pairs, by country, by language, by client platform and by store, plus the number of
 * users that are new in the period. A null key is a count whose key is unknown.
 */
public final class CountryStatsData {
	/** Reads and writes the whole record. */
	public static final Codec CODEC = new Format();

	/** Pairs of Country (or null) and Long. */
	public final ObjectList countryEntries;
	/** Pairs of Language (or null) and Long. */
	public final ObjectList languageEntries;
	/** Pairs of PlatformType (or null) and Long. */
	public final ObjectList clientEntries;
	/** Pairs of StorePlatform (or null) and Long. */
	public final ObjectList keyEntries;
	/** The users first seen in the period. */
	public long newUsers;

	public CountryStatsData(ObjectList countryEntries, ObjectList languageEntries, ObjectList clientEntries, ObjectList keyEntries, long newUsers) {
		this.countryEntries = countryEntries;
		this.languageEntries = languageEntries;
		this.clientEntries = clientEntries;
		this.keyEntries = keyEntries;
		this.newUsers = newUsers;
	}

	/**
	 * Each list is its size and then per entry the key (through the key's own codec, null allowed)
	 * and the count; the new user count closes the record.
	 */
	static final class Format extends Codec {
		@Override
		public final int getTypeCode() {
			return 1;
		}

		@Override
		public final Object readValue(TagAwareReader reader, int version) {
			ObjectList countries = readEntries(reader, Country.CODEC);
			ObjectList languages = readEntries(reader, Language.CODEC);
			ObjectList clients = readEntries(reader, PlatformType.CODEC);
			ObjectList keys = readEntries(reader, StorePlatform.CODEC);
			return new CountryStatsData(countries, languages, clients, keys, reader.readLong());
		}

		@Override
		public final void writeValue(TaggedWriter writer, Object value) {
			CountryStatsData data = (CountryStatsData) value;
			writeEntries(writer, Country.CODEC, data.countryEntries);
			writeEntries(writer, Language.CODEC, data.languageEntries);
			writeEntries(writer, PlatformType.CODEC, data.clientEntries);
			writeEntries(writer, StorePlatform.CODEC, data.keyEntries);
			writer.writeLong(data.newUsers);
		}

		private static ObjectList readEntries(TagAwareReader reader, ObjectSerializer keyCodec) {
			int count = reader.readInt();
			ObjectList entries = new ObjectList(count, 0);
			for (int i = 0; i < count; i++) {
				Object key = keyCodec.readObject(reader);
				entries.add(new Pair(key, Long.valueOf(reader.readLong())));
			}
			return entries;
		}

		private static void writeEntries(TaggedWriter writer, ObjectSerializer keyCodec, ObjectList entries) {
			writer.writeInt(entries.size);
			for (int i = 0; i < entries.size; i++) {
				Pair entry = (Pair) entries.get(i);
				keyCodec.writeObject(writer, entry.first);
				writer.writeLong(((Number) entry.second).longValue());
			}
		}
	}
}
