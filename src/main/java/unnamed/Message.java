/*
 * A message made of a title, text lines and a list of link entries; of wraps a single line.
 * addEntry and addHeader both append an ItemInfo with the given title and url, and differ only in
 * enabled: false for entries, true for headers.
 */
package unnamed;

public final class Message {

    public String title;
    public String[] lines;
    public ObjectList entries;

    public static Message of(String text, String icon) {
        return create(new String[] { text }, icon);
    }

    public static Message create(String[] lines, String header) {
        Message instance = new Message();
        instance.lines = lines;
        instance.entries = new ObjectList(2, 0);
        instance.title = header;
        return instance;
    }

    public final void addEntry(String name, String href) {
        ItemInfo mainItem = new ItemInfo();
        mainItem.title = name;
        mainItem.url = href;
        mainItem.enabled = false;
        entries.add(mainItem);
    }

    public final void addHeader(String name, String href) {
        ItemInfo item = new ItemInfo();
        item.title = name;
        item.url = href;
        item.enabled = true;
        entries.add(item);
    }
}
