/*
 * Abstract base for a codec of one kind of value: a subclass supplies its type code and the
 * writeValue and readValue bodies, and writeObject and readObject wrap each value in a frame of
 * presence flag, type code, payload and end marker. serialize and deserialize move a single value
 * through a byte array, serializeArray and readList a counted array, and copy clones a value by
 * writing it into a ring buffer and reading it straight back. The many one-line methods are other
 * names for readObject, writeObject and flushStream.
 */
package unnamed;

public abstract class ObjectSerializer implements SurfaceFactory {

    public final byte[] serializeArray(Object[] objects) {
        // Only the starting capacity for the buffer: each object adds estimateSize / 8 + 4 bytes,
        // so three objects at the default 256 give 3 × 36 = 108.
        int totalSize = 0;

        for(int index = 0; index < objects.length; ++index) {
            totalSize += this.estimateSize(objects[index]) / 8 + 4;
        }

        ChunkedBuffer buffer = new ChunkedBuffer(totalSize);
        TaggedWriter writer = new TaggedWriter(new BinaryWriter(buffer));
        // The leading true is what readList checks; a stream starting with false reads back as an
        // empty list.
        writer.writeBoolean(true);
        writer.writeInt(objects.length);

        for(int index = 0; index < objects.length; ++index) {
            this.writeObject(writer, objects[index]);
        }

        writer.close();
        return buffer.toByteArray();
    }

    public final ObjectList readList(byte[] bytes) {
        ByteBufferReader source = new ByteBufferReader(bytes);
        BinaryReader2 binaryReader = new BinaryReader2(source);
        TagAwareReader reader = new TagAwareReader(binaryReader);
        if (reader.readBoolean()) {
            int count = reader.readInt();
            ObjectList list = new ObjectList(count, 0);

            // Reads exactly the stored count; entries written as null come back as null, since
            // readObject returns null on a false flag.
            for(int index = 0; count > index; ++index) {
                list.add(this.readObject(reader));
            }

            reader.close();
            return list;
        } else {
            return new ObjectList(0, 0);
        }
    }

    public final byte[] serialize(Object value) {
        int size = this.estimateSize(value) / 8 + 4;
        ChunkedBuffer buffer = new ChunkedBuffer(size);
        TaggedWriter writer = new TaggedWriter(new BinaryWriter(buffer));
        this.writeObject(writer, value);
        writer.close();
        return buffer.toByteArray();
    }

    public int estimateSize(Object value) {
        return 256;
    }

    /**
     * null gives null and a Supplier22 gives its own get() with no bytes written, so IntSize is
     * copied through create; anything else gets a new ring buffer of estimateHeaderSize bytes (32
     * by default) for one round trip.
     */
    public Object copy(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof Supplier22) {
            return ((Supplier22) value).get();
        } else {
            int headerSize = this.estimateHeaderSize(value);
            ByteRingBuffer ringBuffer = new ByteRingBuffer(headerSize);
            return this.deepCopy(value, ringBuffer);
        }
    }

    /** As copy(value), with the round trip through the caller's buffer (the AI runner copies its base world each round). */
    public Object copy(Object value, ByteRingBuffer ringBuffer) {
        if (value == null) {
            return null;
        } else if (value instanceof Supplier22) {
            return ((Supplier22) value).get();
        }
        return this.deepCopy(value, ringBuffer);
    }

    public final Object deepCopy(Object value, ByteRingBuffer ringBuffer) {
        if (value == null) {
            return null;
        } else {
            try {
                // keeps the catch clause below legal for the compiler
                if (false) {
                    throw (WrappedIoException) null;
                }
                DiscoveryCashierAdapter adapter = new DiscoveryCashierAdapter(ringBuffer);
                this.writeObject(new TaggedWriter(adapter), value);
                Object result = this.readObject(new TagAwareReader(new BinaryReader(adapter)));
                // Empties the ring buffer after the read, so a buffer passed to copy(value,
                // ringBuffer) starts empty on the next round.
                ringBuffer.count = 0;
                ringBuffer.head = 0;
                return result;
            } catch (WrappedIoException exception) {
                // A WrappedIoException from the round trip leaves as an unchecked
                // BitmapRuntimeException carrying the original.
                throw new BitmapRuntimeException(exception);
            }
        }
    }

    public int estimateHeaderSize(Object value) {
        return 32;
    }

    public final Object deserialize(byte[] bytes) {
        ByteBufferReader source = new ByteBufferReader(bytes);
        BinaryReader2 binaryReader = new BinaryReader2(source);
        TagAwareReader reader = new TagAwareReader(binaryReader);
        Object result = this.readObject(reader);
        reader.close();
        return result;
    }

    public abstract Object readValue(TagAwareReader reader, int typeCode);

    public abstract int getTypeCode();

    public abstract void writeValue(TaggedWriter writer, Object value);

    public static void flushStream(TagAwareReader reader) {
        // Reads one presence flag and calls reset on the reader only when it is true; a false
        // flag, as writeObject writes for null, consumes nothing further.
        if (reader.readBoolean()) {
            reader.reset();
        }

    }

    public final Object readObject(TagAwareReader stream) {
        if (stream.readBoolean()) {
            // The expected type code goes to readUntil, whose result is the typeCode handed to
            // readValue; restoreState runs after the payload, matching the end marker writeObject
            // adds.
            Object result = this.readValue(stream, stream.readUntil(this.getTypeCode()));
            stream.restoreState();
            return result;
        } else {
            return null;
        }
    }

    public final Object read(TagAwareReader reader) {
        return this.readObject(reader);
    }

    /** The same read under the names that the result callbacks use for an error or a value. */
    public final Object readFrom(TagAwareReader reader) {
        return this.readObject(reader);
    }

    public final Object parse(TagAwareReader reader) {
        return this.readObject(reader);
    }

    public final Object getError(TagAwareReader reader) {
        return this.readObject(reader);
    }

    public final Object toException(TagAwareReader reader) {
        return this.readObject(reader);
    }

    public final Object readError(TagAwareReader reader) {
        return this.readObject(reader);
    }

    /** Skips one value written by writeObject, as flushStream does. */
    public static void skipValue(TagAwareReader reader) {
        flushStream(reader);
    }

    /** Writes one item of a request body, as writeObject does. */
    public final void writeItem(TaggedWriter writer, Object value) {
        this.writeObject(writer, value);
    }

    public final void write(TaggedWriter writer, Object value) {
        this.writeObject(writer, value);
    }

    public final void writeObject(TaggedWriter writer, Object value) {
        // Frame layout through TaggedWriter: null is one tagged false; otherwise a tagged true,
        // the type code as a small int (tag 80 plus one byte when it lies in -128..127, else tag
        // 16 and an int), the payload, and end tag 32.
        if (value != null) {
            writer.writeBoolean(true);
            writer.writeSmallInt(this.getTypeCode());
            this.writeValue(writer, value);
            writer.writeEnd();
        } else {
            writer.writeBoolean(false);
        }

    }
}
