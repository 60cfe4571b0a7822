/*
 * Round-trips the first .map file in the game's assets through ActionDispatcher3's reader and
 * writer: read dispatches the bundle with a callback that fills a one-slot array, and write
 * serializes into a growing ChunkedBuffer. The test checks a byte-identical rewrite, then that a
 * paused map and an empty picture grid survive another round.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

/** The map bundle writer (ActionDispatcher3.write) against its reader, on the map that ships with the game. */
public class MapBundleTest {

	static ScenarioMap read(byte[] bundle) {
		Object[] result = new Object[1];
		// result[0] is read as soon as dispatch returns, so read yields null unless the callback
		// has run by then.
		ActionDispatcher3.getInstance().dispatch(2, null, new TaggedCallback2(result, (byte) 10), new ByteSource(bundle), false, false);
		return (ScenarioMap) result[0];
	}

	static byte[] write(ScenarioMap map) {
		ChunkedBuffer bundle = new ChunkedBuffer(4096);
		ActionDispatcher3.getInstance().write(map, new BinaryWriter(new BlockBufferedOutput(bundle)));
		return bundle.toByteArray();
	}

	@Test
	public void theShippedMapWritesBackAsItIsKeepsItsNamesAndAPausedMapStoresItsScenarios() throws Exception {
		Path dir = Paths.get("..", "src", "main", "assets", "user_aoc", "map");
		byte[] shipped;
		try (java.util.stream.Stream<Path> files = Files.list(dir)) {
			// Files.list has no fixed order, so with several .map files the one chosen may vary;
			// with none, get throws NoSuchElementException.
			shipped = Files.readAllBytes(files.filter(f -> f.toString().endsWith(".map")).findFirst().get());
		}
		AppLocale.setCurrent(AppLocale.EN);
		ScenarioMap map = read(shipped);
		assertArrayEquals(shipped, write(map));
		assertEquals("Redhold", map.getScenario(0).parent.regions.nodeAt(0).toString()); // a province keeps its given name
		map.mapInfo.paused = true;
		ScenarioMap paused = read(write(map));
		assertEquals(map.getScenario(0).name, paused.getScenario(0).name);
		assertEquals(map.getScenario(0).parent.getNationCount(), paused.getScenario(0).parent.getNationCount());
		assertEquals(map.mapData.name, paused.mapData.name);
		map.mapInfo.segmentMap.get(map.mapInfo.getSlot(0).getKey()).cells = new ImageResource[0][0]; // a unit kind's picture grid stored with no rows
		assertEquals(0, read(write(map)).mapInfo.segmentMap.get(map.mapInfo.getSlot(0).getKey()).cells.length);
	}
}
