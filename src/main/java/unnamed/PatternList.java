package unnamed;

import java.util.Locale;

/**
 * A list of entries of one kind: kind 3 holds file signatures (SignaturePattern), which tell data
 * and file names of a format apart; the other kinds are plain item lists (0 and 1 sized up front,
 * 2 grown on demand, 4 wrapping a given array).
 */
public final class PatternList {
	public final byte kind;
	public ObjectList items;

	public PatternList(byte kind) {
		this.kind = kind;
		this.items = new ObjectList();
	}

	public PatternList(int capacity, byte kind) {
		this.kind = kind;
		this.items = new ObjectList(capacity, 0);
	}

	public PatternList(Object[] entries) {
		this.kind = (byte) 4;
		this.items = new ObjectList(entries);
	}

	public static PatternList of(SignaturePattern... patterns) {
		PatternList list = new PatternList(patterns.length, (byte) 3);
		for (int i = 0; i < patterns.length; i++) {
			list.items.add(patterns[i]);
		}
		return list;
	}

	public void addItem(Object item) {
		this.items.add(item);
	}

	public void add(Object item) {
		addItem(item);
	}

	/**
	 * The first signature that the data starts with, or null.
	 */
	public SignaturePattern findMatch(byte[] data) {
		for (int i = 0; i < this.items.size; i++) {
			SignaturePattern pattern = (SignaturePattern) this.items.get(i);
			if (pattern.matches(data)) {
				return pattern;
			}
		}
		return null;
	}

	/** The name under which the sound export looks up the format of its bytes. */
	public SignaturePattern match(byte[] data) {
		return findMatch(data);
	}

	public boolean matches(byte[] data) {
		return findMatch(data) != null;
	}

	public boolean detect(byte[] data) {
		return findMatch(data) != null;
	}

	/**
	 * True when the file name ends in the extension (the description) of one of the signatures,
	 * whatever its case: "Game.CHESS" is a chess file.
	 */
	/** In a product catalogue (kind 4, made from ProductInfo entries): the product with the key, or null. */
	public ProductInfo find(TextKey id) {
		for (int i = 0; i < this.items.size; i++) {
			ProductInfo product = (ProductInfo) this.items.get(i);
			if (product.id.equals(id)) {
				return product;
			}
		}
		return null;
	}

	public boolean containsIgnoreCase(String fileName) {
		int dot = fileName.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
		for (int i = 0; i < this.items.size; i++) {
			String description = ((SignaturePattern) this.items.get(i)).getDescription();
			if (description.length() > 0 && description.toLowerCase(Locale.ROOT).equals(extension)) {
				return true;
			}
		}
		return false;
	}
}
