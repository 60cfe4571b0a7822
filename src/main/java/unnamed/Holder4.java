package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of records by type, each type holding a list of AlbumFraction rows (album key and coin
 * ratio, as the server sends them: TagSerializer tag 26). find gives the row of one album.
 */
public final class Holder4 {
	private final List<Object> types = new ArrayList<>();
	private final List<List<AlbumFraction>> rows = new ArrayList<>();

	/** Adds a row under the given type. */
	public void add(Object type, AlbumFraction row) {
		int i = types.indexOf(type);
		if (i < 0) {
			types.add(type);
			rows.add(new ArrayList<>());
			i = types.size() - 1;
		}
		rows.get(i).add(row);
	}

	/** The row of the given type for the given album key, or null when there is none. */
	public AlbumFraction find(Object type, TimeUnitValue key) {
		int i = types.indexOf(type);
		if (i < 0) {
			return null;
		}
		for (AlbumFraction row : rows.get(i)) {
			if (row.key == key || row.key != null && row.key.equals(key)) {
				return row;
			}
		}
		return null;
	}
}
