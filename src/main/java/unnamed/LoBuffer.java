/*
 * Wraps an ObjectList of ComparableValueBox items with add and a long-indexed get. Its
 * constructors cap the initial list size at 1024, copy a whole array, or copy a window of 100
 * positions starting at an offset.
 */
package unnamed;

public final class LoBuffer {

	public final ObjectList items;

	public final void add(ComparableValueBox obj) {
		items.add(obj);
	}

	public final ComparableValueBox get(long p) {
		return (ComparableValueBox) items.get((int) p);
	}

	public LoBuffer(long size) {
		// A requested size of 5000 is passed on as 1024.
		this(new ObjectList((int) ((size > 1024L) ? 1024L : size), 0));
	}

	public LoBuffer(ComparableValueBox... array) {
		this(array.length);
		for(int i = 0; i < array.length; i = i + 1) {
			add(array[i]);
		
		}
	
	}

	public LoBuffer(ComparableValueBox[] array, long offset) {
		this(100L);
		int i = 0;
		// Example: a 30-element array with offset 25 adds elements 25 to 29, and the other 95
		// steps add nothing.
		while((long) i < 100L) {
			{
				if((long) i + offset < (long) array.length) {
					add(array[(int) offset + i]);
				}
			}
			i = i + 1;
		}
	}

	public LoBuffer(ObjectList elements) {
		this.items = elements;
	}

}
