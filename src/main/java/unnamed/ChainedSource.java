/*
 * Forwards element reads, range reads and open calls to the first source in the list, so every
 * later source only shows up in the text form, which joins every source's text with a newline
 * after each.
 */
package unnamed;

public final class ChainedSource implements Entry2 {

    public final ItemList2 sources;

    public ChainedSource(final ItemList2 sources) {
        this.sources = sources;
    }

    @Override
    public Reloadable getAt(final int seed) {
        return this.sources.get(0).getAt(seed);
    }

    @Override
    public Reloadable readRange(final long minimum, final long count) {
        return this.sources.get(0).readRange(minimum, count);
    }

    @Override
    public Reloadable open() {
        return this.sources.get(0).open();
    }

    @Override
    public String toString() {
        String result = "";
        // An empty list gives an empty string, and each entry, including the last, is followed by
        // its own newline.
        for (int i = 0; i < this.sources.size(); i++) {
            result = result + this.sources.get(i).toString() + '\n';
        }
        return result;
    }
}
