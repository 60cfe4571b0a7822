/*
 * Each test fills a record with distinct values, sends it through its codec, either with copy or
 * with serialize then deserialize, and compares the result field by field. A field that the writer
 * drops or that the reader takes in the wrong order then shows up as a mismatch. The cases cover a
 * store item, an exchange rate table, three versioned records, and a purchase record whose account
 * is null.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The record formats of TypedRecordCodec, read back as the game reads what it wrote (copy is a write-then-read). */
public class TypedRecordFormatsTest {
	/**
	 * The second part is fixed at 7, so ids with equal n are equal and a copied key compares equal
	 * to its source.
	 */
	static TimeUuid id(long n) {
		return new TimeUuid(n, 7L);
	}

	@Test
	public void aStoreItemCopiesWithEveryFieldAsTheItemEditorCopiesIt() {
		SkuItem item = new SkuItem(new LocaleText("coins.100", ProductType.VALUES[0]));
		item.price = new TimeStamp(ContextKey.USD, 499L);
		// The option price, 299, differs from the main price, 499, so the copy cannot pass by
		// mixing them up.
		item.options = new KeyedSortedCollection(4, (byte) 1);
		item.options.put(ContextKey.USD, new TimeStamp(ContextKey.USD, 299L));
		item.titleText = "Title"; item.description = "Info"; item.quantity = 5; item.iconName = "Bill";
		item.subtitle = "Link"; item.name = "Mini"; item.albumKey = new TimeUnitValue(id(42));
		item.timestamp = 100L; item.purchased = true; item.startDate = new DateTime(1000L);
		SkuItem copy = (SkuItem) SkuItem.DEFAULT_CURRENCY.copy(item); // SettingsPage's Apply works on such a copy
		assertEquals("coins.100", copy.text.key);
		assertEquals(item.price, copy.price);
		// The copied options are read through their backing store.
		assertEquals(new TimeStamp(ContextKey.USD, 299L), ((ProbingObjectMap) copy.options.store).get(ContextKey.USD));
		assertEquals("Title|Info|5|Bill|Link|Mini", copy.titleText + "|" + copy.description + "|" + copy.quantity + "|" + copy.iconName + "|" + copy.subtitle + "|" + copy.name);
		assertEquals(item.albumKey, copy.albumKey);
		assertTrue(copy.purchased);
		assertEquals(1000L, copy.startDate.millis);
		// An end date that was never set reads back as null.
		assertNull(copy.endDate);
		// the product list reads the same values under its own names
		assertEquals(item.albumKey, copy.productId);
		// The coins value comes from the timestamp, 100, and active comes from purchased.
		assertEquals(100L, copy.coins);
		assertTrue(copy.active);
	}

	@Test
	public void anExchangeRateTableReadsBackAndMatchesOnlyItsOrderedPair() {
		MappingEntry usdToCoins = new MappingEntry();
		usdToCoins.first = new TimeUnitValue(id(1));
		usdToCoins.second = new TimeUnitValue(id(2));
		// The rate is 3/4 from id 1 to id 2.
		usdToCoins.rate = Fraction.of(3, 4);
		MappingTable table = new MappingTable();
		table.entries = new ObjectList(1, 0);
		table.entries.add(usdToCoins);
		// This round trip goes through serialize and deserialize rather than copy.
		MappingTable read = (MappingTable) MappingTable.NO_ENTRY.deserialize(MappingTable.NO_ENTRY.serialize(table));
		MappingEntry rate = read.rateFor(new TimeUnitValue(id(1)), new TimeUnitValue(id(2)));
		assertEquals(3L, rate.rate.numerator);
		assertEquals(4L, rate.rate.denominator);
		// Both lookups return the same entry object.
		assertSame(rate, read.findEntry(new TimeUnitValue(id(1)), new TimeUnitValue(id(2))));
		// Lookup is directional: the reversed pair finds nothing instead of an inverted 4/3.
		assertNull(read.rateFor(new TimeUnitValue(id(2)), new TimeUnitValue(id(1))));
	}

	@Test
	public void versionedRecordsKeepTheirLaterFieldsAndWhatFollowsThem() {
		TaggedItem part = new TaggedItem();
		part.key = UnsignedByte.of(2); part.owner = new MapTexture(id(9)); part.title = "Part"; part.visible = true;
		// The four counters take different values, 1 to 4, so a swap between any two of them would
		// fail the joined check below.
		part.count = 1; part.rowCount = 2; part.columnCount = 3; part.index = 4;
		MapSizeInfo meta = new MapSizeInfo();
		meta.texture = new MapTexture(id(3)); meta.name = "Map"; meta.size = 9;
		ClipSnapshot clip = new ClipSnapshot(new PackProperty(id(5)));
		clip.source = AlarmKey.ONE; clip.code = "c"; clip.startTime = new DateTime(5L); clip.duration = 77L; clip.meta = meta;
		clip.frames = new ObjectList(1, 0);
		clip.frames.add(part);
		ClipSnapshot c = (ClipSnapshot) ClipSnapshot.CODEC.copy(clip);
		assertEquals(clip.owner, c.owner);
		assertEquals(77L, c.duration); // a version 2 field: the codec must announce version 2
		assertEquals(meta.texture, c.meta.texture);
		assertEquals(9, c.meta.size);
		TaggedItem p = (TaggedItem) c.frames.get(0);
		// The nested frame list is copied with each of its items' fields.
		assertEquals(part.owner, p.owner);
		assertTrue(p.visible);
		assertEquals("Part 1 2 3 4", p.title + " " + p.count + " " + p.rowCount + " " + p.columnCount + " " + p.index);

		ScenarioMap map = new ScenarioMap();
		map.key = new PackProperty(id(6)); map.bundle = AlarmKey.ONE; map.code = "m"; map.timestamp = 12L;
		// The empty picture array and the owner's counter must both survive the copy.
		map.pictures = new ImageResource[0]; map.scenarioOwner = new IdAllocator(); map.scenarioOwner.counter = 6;
		ScenarioMap m = (ScenarioMap) ScenarioMap.CODEC.copy(map);
		assertEquals(map.key, m.key);
		assertEquals(12L, m.timestamp);
		// An empty array reads back as an empty array, not null.
		assertEquals(0, m.pictures.length);
		assertEquals(6, m.scenarioOwner.counter);

		DataEntry block = new DataEntry();
		block.data = UnsignedByte.of(3); block.label = "L"; block.type = Level.LEVEL_4; block.owner = Biome.VALUES[1]; block.enabled = true;
		DataEntry b = (DataEntry) DataEntry.SERIAL.copy(block);
		assertSame(Level.LEVEL_4, b.type); // the exact level, not the collapsed "Level3" that old readers get
		assertSame(Biome.VALUES[1], b.owner);
		assertTrue(b.enabled);
	}

	@Test
	public void aPurchaseRecordWithAnAbsentAccountCopiesBackWithItsProductAndTitle() {
		PurchaseRecord2 coins = new PurchaseRecord2(PurchaseRecord2.DEFAULT_PRODUCT); // the Coins window's product, as the server sends it
		coins.title = "Coins";
		PurchaseRecord2 copy = (PurchaseRecord2) PurchaseRecord2.SERIALIZER.copy(coins);
		assertEquals(PurchaseRecord2.DEFAULT_PRODUCT, copy.productId);
		// An absent account reads back as null, and the product and title that come after it still
		// read correctly.
		assertNull(copy.account);
		assertEquals("Coins", copy.title);
	}
}
