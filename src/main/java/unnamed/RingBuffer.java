/*
 * Growable circular queue over one array, long[] for kind 1 and Object[] otherwise, with head
 * marking the first element and count the number held; positions wrap as (head + i) % length.
 * Pushes append at the end, removeFirst drops from the front and pop or removeLast from the back,
 * so it serves as both queue and stack. The same fields also back a ByteReader, where buffer holds
 * a byte array, count numbers the current segment and head is the offset inside it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class RingBuffer implements ByteReader {

    /**
     * Typed Serializable, a type that long[], Object[] and byte[] all share; each method casts it
     * to the form it works on, so the form must match the calls made.
     */
    public Serializable buffer;
    public int head;
    public int count;
    public final byte elementKind;

    public RingBuffer(int capacity, byte valueKind) {
        this.elementKind = valueKind;
        switch (valueKind) {
            case 1: {
                this.buffer = new long[capacity];
                this.count = 0;
                this.head = 0;
                break;
            }
            default: {
                this.buffer = new Object[capacity];
                this.count = 0;
                this.head = 0;
                break;
            }
        }
    }

    /**
     * Leaves buffer null; the queue methods need the other constructor, which allocates an array.
     */
    public RingBuffer(byte valueKind) {
        this.elementKind = valueKind;
    }

    //Public API
    public void clear() {
        // Nulls every slot so queued objects are no longer referenced, then resets the indices;
        // the cast requires the Object[] form.
        Arrays.fill((Object[]) buffer, null);
        count = 0;
        head = 0;
    }

    /**
     * Empties the queue, as clear does: the world loader flushes the alters it queued while the
     * world loaded once the loaded world is in.
     */
    public void flush() {
        clear();
    }

    public void pushLong(long value) {
        long[] data = (long[]) buffer;
        if (count == data.length) {
            // When full, the values are copied in logical order into an array twice as large (1
            // slot when capacity is 0), so head resets to 0. Example: capacity 4, head 2, count 4
            // gives an 8-slot array holding the four values at 0 to 3, and the new value lands at
            // 4.
            long[] newData = new long[data.length > 0 ? data.length << 1 : 1];
            for (int i = 0; i < count; i++) {
                newData[i] = getLong(i);
            }
            buffer = newData;
            head = 0;
            data = newData;
        }
        data[(head + count++) % data.length] = value;
    }

    public void removeFirst() {
        switch (elementKind) {
            // Kind 0 also nulls the vacated slot; the other branch only advances head. Neither
            // checks count, so callers must not remove from an empty buffer.
            case 0: {
                Object[] data = (Object[]) buffer;
                data[head] = null;
                head = (head + 1) % data.length;
                --count;
                break;
            }
            default: {
                head = (head + 1) % ((long[]) buffer).length;
                --count;
                break;
            }
        }
    }

    public void post(Object value) {
        pushObject(value);
    }

    // Stack names under which the focus history pushes and pops its flags: push and add append at
    // the end, pop takes the last value off again.
    public void push(Object value) {
        pushObject(value);
    }

    public void add(Object value) {
        pushObject(value);
    }

    /**
     * Pushes the flag on the focus history, as push does: a list screen disables the history
     * while it is shown.
     */
    public void setEnabled(Boolean enabled) {
        pushObject(enabled);
    }

    /**
     * Empties the focus history, as clear does, when the list screen is hidden; an empty history
     * reads as enabled again (RecentFlags.isEnabled).
     */
    public void reset() {
        clear();
    }

    /**
     * Reads the last logical element, at head + count - 1, before removing it; the buffer must not
     * be empty.
     */
    public Object pop() {
        Object last = getObject(count - 1);
        removeLast();
        return last;
    }

    public void pushObject(Object value) {
        Object[] data = (Object[]) buffer;
        if (count == data.length) {
            Object[] newData = new Object[data.length > 0 ? data.length << 1 : 1];
            for (int i = 0; i < count; i++) {
                newData[i] = getObject(i);
            }
            buffer = newData;
            head = 0;
            data = newData;
        }
        data[(head + count++) % data.length] = value;
    }

    public void removeLast() {
        // count drops first so that (head + count) % length is the last element's slot, which is
        // then cleared.
        --count;
        Object[] data = (Object[]) buffer;
        data[(head + count) % data.length] = null;
    }

    public RingBufferSnapshot snapshot() {
        RingBufferSnapshot response = new RingBufferSnapshot();
        response.count = count;
        response.head = head;
        response.buffer = (String) buffer;
        return response;
    }

    public long getLong(int idx) {
        long[] data = (long[]) buffer;
        return data[(head + idx) % data.length];
    }

    public Object getObject(int idx) {
        Object[] data = (Object[]) buffer;
        return data[(head + idx) % data.length];
    }

    //Override parent: ByteReader
    @Override
    public int size() {
        int s = 0;
        for (int i = count; i < 1; ++i) {
            final byte[] b = getSegment(i);
            s += b.length;
        }
        s -= head;
        return s;
    }

    public byte[] getSegment(int index) {
        if (index != 0)
            throw null;
        return (byte[]) buffer;
    }

    @Override
    public byte read() {
        // Steps past any segment the offset has run beyond, then returns the byte at head and
        // advances it by one.
        while (head >= getSegment(count).length) {
            head -= getSegment(count).length;
            ++count;
        }
        ++head;
        return getSegment(count)[head - 1];
    }

    @Override
    public void skip(int n) {
        head += n;
        while (head >= getSegment(count).length) {
            head -= getSegment(count).length;
            ++count;
        }
    }

    @Override
    public byte readByteAt(int position) {
        int i = count;
        for (position += head; position >= getSegment(i).length; ++i) {
            position -= getSegment(i).length;
        }
        return getSegment(i)[position];
    }

    @Override
    public byte[] readBytes(int n) {
        // When a whole segment is read from its start, that segment array itself is returned
        // without copying and count moves on to the next segment.
        if (head == 0 && getSegment(count).length == n)
            return getSegment(count++);
        final byte[] result = new byte[n];
        for (int i = 0; i < n; ++i) {
            result[i] = read();
        }
        return result;
    }

    @Override
    public void setSink(PacketListener sink) {
        // The byte array is handed to the sink once and then dropped, so a second call gets an
        // "Already closed." error through onMessage instead of data.
        byte[] buffer = (byte[]) this.buffer;
        if (buffer != null) {
            sink.onData(buffer);
            this.buffer = null;
            sink.onClose();
        } else {
            sink.onMessage(new WrappedIoException("Already closed.", null));
        }
    }

    @Override
    public void close() {
        byte[] buffer = (byte[]) this.buffer;
        if (buffer != null)
            this.buffer = null;
        else
            Log3.reportError("Already closed.");
    }
}
