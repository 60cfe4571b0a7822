package unnamed;

/** An item of an ItemSource; a game node holds one value per item (GameNode.setItemValue). */
public interface ItemEntry {
}
