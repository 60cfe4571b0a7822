/*
 * Reads a tagged stream through another DataReader and steps over the tag bytes in front of
 * values, so callers read plain values. Every value read first runs skipFlowControl, which
 * consumes markers and moves in and out of nested runs and segments by a depth counter. It also
 * skips values while currentValue is above pendingIndex. readUntil enters a block at depth 0 and
 * saves the previous pendingIndex and currentValue on two ledgers, and restoreState scans to that
 * block's closing tag and puts them back. Each readUntil must therefore be matched by one
 * restoreState or one of its aliases.
 */
package unnamed;

public final class TagAwareReader implements DataReader
{
    public final DataReader source;
    /**
     * Nesting level of the inner runs and segments being skipped: tags 16 and 80 raise it and tag
     * 32 lowers it. Values and block openings are taken only at level 0.
     */
    public int depth = 0;
    /**
     * Saved pendingIndex of each enclosing block, stored by readUntil and taken back by
     * restoreState; valueStack does the same for currentValue.
     */
    public final CashLedger indexStack = new CashLedger( (byte) 2 );
    /**
     * Limit set by readUntil's argument for the open block; it starts at Integer.MIN_VALUE.
     */
    public int pendingIndex = Integer.MIN_VALUE;
    public final CashLedger valueStack = new CashLedger( (byte) 2 );
    /**
     * Number taken from the last tag 48 (int) or tag 64 (byte) seen at depth 0. Both fields start
     * at Integer.MIN_VALUE, and MIN_VALUE > MIN_VALUE is false, so values at the top level are
     * read.
     */
    public int currentValue = Integer.MIN_VALUE;

    public TagAwareReader(DataReader source )
    {
        this.source = source;
    }

    @Override
    public boolean readBoolean()
    {
        // Each read and marker method calls skipFlowControl first, so the source is left on the
        // value's own bytes, past its type tag.
        skipFlowControl();
        return source.readBoolean();
    }

    @Override
    public void endSegment()
    {
        skipFlowControl();
        source.endSegment();
    }

    @Override
    public void startSegment()
    {
        skipFlowControl();
        source.startSegment();
    }

    @Override
    public void startBlock()
    {
        skipFlowControl();
        source.startBlock();
    }

    /**
     * For the codecs this closes the block that beginBlock entered, so it is restoreState.
     */
    @Override
    public void endBlock()
    {
        restoreState();
    }

    /**
     * Scans forward, handling the same tags as skipFlowControl, until a closing tag 32 at depth 0,
     * which ends the block that readUntil entered. Any values still left inside that block are
     * stepped over.
     */
    public void restoreState()
    {
        DataReader reader = source;
        byte tag = reader.readByte();
        while ( true )
        {
            // A 32 at depth 0 is this block's own end; it is checked before the general 32 case,
            // which only lowers depth for inner content.
            if ( depth == 0 && tag == 32 )
            {
                // Restores the outer block's limit and value from the ledgers: each ledger's data
                // is read at its size, and the size then shrinks by one.
                pendingIndex = ( (int[]) indexStack.data )[ indexStack.size-- ];
                currentValue = ( (int[]) valueStack.data )[ valueStack.size-- ];
                return;
            } else if ( tag == 16 )
            {
                // Tags 16 and 80 open nested content: startRun or startSegment is called on the
                // source and depth rises until the matching 32.
                reader.startRun();
                depth++;
            } else if ( tag == 32 )
                depth--;
            else if ( tag == 48 )
            {
                // Tags 48 and 64 carry a number: at depth 0 it becomes currentValue, and inside
                // nested content the source is stepped past it instead.
                if ( depth == 0 )
                    currentValue = reader.readInt();
                else
                    reader.startRun();
            } else if ( tag == 64 )
            {
                if ( depth == 0 )
                    currentValue = reader.readByte();
                else
                    reader.startSegment();
            } else if ( tag == 80 )
            {
                reader.startSegment();
                depth++;
            } else
            {
                // Tags 1 to 10 are value types, and each case calls the source method paired with
                // that tag to step over the value. Any other tag, such as 0 or 17, goes to
                // Errors.throwMessage.
                switch ( tag )
                {
                    case 1:
                        reader.skipNode();
                        break;
                    case 2:
                        reader.startSegment();
                        break;
                    case 3:
                        reader.endSegment();
                        break;
                    case 4:
                        reader.startBlock();
                        break;
                    case 5:
                        reader.startRun();
                        break;
                    case 6:
                        reader.endRun();
                        break;
                    case 7:
                        reader.skipMarker();
                        break;
                    case 8:
                        reader.startGroup();
                        break;
                    case 9:
                        reader.endGroup();
                        break;
                    case 10:
                        reader.endBlock();
                        break;
                    default:
                        Errors.throwMessage( Formatter.concat( tag, "Flow control not implemented: " ) );
                        return;
                }
            }
            tag = reader.readByte();
        }
    }

    @Override
    public void skipNode()
    {
        skipFlowControl();
        source.skipNode();
    }

    @Override
    public void startGroup()
    {
        skipFlowControl();
        source.startGroup();
    }

    /**
     * Enters the next block: it skips tags until an opening 80 or 16 at depth 0, saves
     * pendingIndex and currentValue, sets pendingIndex to tag and clears currentValue. It then
     * returns the block header, read as a byte after tag 80 or an int after tag 16. Example: after
     * readUntil(2), a tag 64 carrying byte 3 makes currentValue 3 > 2, so skipFlowControl steps
     * over the values that follow it.
     */
    public int readUntil(int tag)
    {
        DataReader reader = source;
        byte op = reader.readByte();
        while ( true )
        {
            // Only an opening at depth 0 belongs to this block; the same tags inside nested
            // content just deepen the skip below.
            if ( depth == 0 && ( op == 80 || op == 16 ) )
            {
                indexStack.push( pendingIndex );
                pendingIndex = tag;
                valueStack.push( currentValue );
                currentValue = Integer.MIN_VALUE;
                if ( op == 80 )
                    return reader.readByte();
                else
                    return reader.readInt();
            }

            if ( op == 16 )
            {
                reader.startRun();
                depth++;
            } else if ( op == 32 )
                depth--;
            else if ( op == 48 )
            {
                if ( depth == 0 )
                    currentValue = reader.readInt();
                else
                    reader.startRun();
            } else if ( op == 64 )
            {
                if ( depth == 0 )
                    currentValue = reader.readByte();
                else
                    reader.startSegment();
            } else if ( op == 80 )
            {
                reader.startSegment();
                depth++;
            } else
            {
                switch ( op )
                {
                    case 1:
                        reader.skipNode();
                        break;
                    case 2:
                        reader.startSegment();
                        break;
                    case 3:
                        reader.endSegment();
                        break;
                    case 4:
                        reader.startBlock();
                        break;
                    case 5:
                        reader.startRun();
                        break;
                    case 6:
                        reader.endRun();
                        break;
                    case 7:
                        reader.skipMarker();
                        break;
                    case 8:
                        reader.startGroup();
                        break;
                    case 9:
                        reader.endGroup();
                        break;
                    case 10:
                        reader.endBlock();
                        break;
                    default:
                        Errors.throwMessage( Formatter.concat( op, "Flow control not implemented: " ) );
                        return 0;
                }
            }
            op = reader.readByte();
        }
    }

    @Override
    public void close()
    {
        source.close();
    }

    /**
     * Skips the whole next block: readUntil(Integer.MIN_VALUE) enters it and discards its header,
     * then restoreState scans to its closing tag and restores the outer state.
     */
    public void reset()
    {
        readUntil( Integer.MIN_VALUE );
        restoreState();
    }

    /**
     * Reads a presence flag, then reads the boolean only if the flag is true, and a false flag
     * gives null. readOptionalLong and readNullableInt follow the same pattern.
     */
    public Boolean readOptionalBoolean()
    {
        if ( readBoolean() )
            return readBoolean();
        else
            return null;
    }

    @Override
    public String readString()
    {
        skipFlowControl();
        return source.readString();
    }

    public Long readOptionalLong()
    {
        if ( readBoolean() )
            return readLong();
        else
            return null;
    }

    @Override
    public void endRun()
    {
        skipFlowControl();
        source.endRun();
    }

    // Consumes flow-control markers and nested blocks until a value at the current level follows
    private void skipFlowControl()
    {
        DataReader reader = source;

        byte op = reader.readByte();
        // Stops only at a tag with a non-zero low nibble, at depth 0, while currentValue is not
        // above pendingIndex. For example, tag 5 at depth 0 with both fields at Integer.MIN_VALUE
        // stops the loop and leaves the int for the caller. Tag 0 and unhandled tags reach the
        // switch's throw.
        while ( ( op & 15 ) == 0 || depth != 0 || currentValue > pendingIndex )
        {
            if ( op == 16 )
            {
                reader.startRun();
                depth++;
            } else if ( op == 32 )
                depth--;
            else if ( op == 48 )
            {
                if ( depth == 0 )
                    currentValue = reader.readInt();
                else
                    reader.startRun();
            } else if ( op == 64 )
            {
                if ( depth == 0 )
                    currentValue = reader.readByte();
                else
                    reader.startSegment();
            } else if ( op == 80 )
            {
                reader.startSegment();
                depth++;
            } else
            {
                switch ( op )
                {
                    case 1:
                        reader.skipNode();
                        break;
                    case 2:
                        reader.startSegment();
                        break;
                    case 3:
                        reader.endSegment();
                        break;
                    case 4:
                        reader.startBlock();
                        break;
                    case 5:
                        reader.startRun();
                        break;
                    case 6:
                        reader.endRun();
                        break;
                    case 7:
                        reader.skipMarker();
                        break;
                    case 8:
                        reader.startGroup();
                        break;
                    case 9:
                        reader.endGroup();
                        break;
                    case 10:
                        reader.endBlock();
                        break;
                    default:
                        Errors.throwMessage( Formatter.concat( op, "Flow control not implemented: " ) );
                        return;
                }
            }
            op = reader.readByte();
        }
        // Records the stopping tag so readValue can choose how to read the value; typed readers
        // such as readInt do not check it.
        this.valueTag = op;
    }

    /**
     * The type tag of the value the reader stands on after the last flow-control skip, as the
     * tagged writer puts it before each value: 1 boolean, 2 byte, 3 char, 4 short, 5 int, 6 long,
     * 7 float, 8 double, 9 string, 10 byte array.
     */
    public byte valueTag;

    /**
     * Reads the next value whatever its type, by the type tag in front of it, and returns it boxed:
     * a reply whose payload is a string (an exported language file) or a byte array (a file
     * chunk) is read the same way.
     */
    public Object readValue()
    {
        skipFlowControl();
        switch ( valueTag )
        {
            case 1:
                return source.readBoolean();
            case 2:
                return source.readByte();
            case 3:
                return source.readChar();
            case 4:
                return source.readShort();
            case 5:
                return source.readInt();
            case 6:
                return source.readLong();
            case 7:
                return source.readFloat();
            case 8:
                // A double comes as the 64 bits of a long and is turned back by
                // Double.longBitsToDouble.
                return Double.longBitsToDouble( source.readLong() );
            case 9:
                return source.readString();
            case 10:
                return source.readBytes();
            default:
                Errors.throwMessage( Formatter.concat( valueTag, "Value type not implemented: " ) );
                return null;
        }
    }

    @Override
    public void startRun()
    {
        skipFlowControl();
        source.startRun();
    }

    @Override
    public byte[] readBytes()
    {
        skipFlowControl();
        return source.readBytes();
    }

    public byte[] readByteArray()
    {
        return readBytes();
    }

    @Override
    public void endGroup()
    {
        skipFlowControl();
        source.endGroup();
    }

    @Override
    public void skipMarker()
    {
        skipFlowControl();
        source.skipMarker();
    }

    @Override
    public byte readByte()
    {
        skipFlowControl();
        return source.readByte();
    }

    @Override
    public char readChar()
    {
        skipFlowControl();
        return source.readChar();
    }

    @Override
    public float readFloat()
    {
        skipFlowControl();
        return source.readFloat();
    }

    @Override
    public int readInt()
    {
        skipFlowControl();
        return source.readInt();
    }

    @Override
    public long readLong()
    {
        skipFlowControl();
        return source.readLong();
    }

    @Override
    public short readShort()
    {
        skipFlowControl();
        return source.readShort();
    }

    // The codecs name the same three steps in their own words: a presence flag is readBoolean,
    // entering a versioned block is readUntil, and leaving it is restoreState.

    public boolean readFlag()
    {
        return readBoolean();
    }

    public boolean isFlowMarker()
    {
        return readBoolean();
    }

    public boolean hasMore()
    {
        return readBoolean();
    }

    public String readName()
    {
        return readString();
    }

    public boolean readPresence()
    {
        return readBoolean();
    }

    public boolean readOptionalFlag()
    {
        return readBoolean();
    }

    public boolean readNullableBoolean()
    {
        return readBoolean();
    }

    public boolean nextBoolean()
    {
        return readBoolean();
    }

    public boolean hasValue()
    {
        return readBoolean();
    }

    public boolean hasNextTag()
    {
        return readBoolean();
    }

    public boolean isOk()
    {
        return readBoolean();
    }

    public boolean isPresent()
    {
        return readBoolean();
    }

    public boolean isSuccess()
    {
        return readBoolean();
    }

    public boolean isSuccessful()
    {
        return readBoolean();
    }

    public int beginBlock( int tag )
    {
        return readUntil( tag );
    }

    public int beginObject( int tag )
    {
        return readUntil( tag );
    }

    public int beginSection( int tag )
    {
        return readUntil( tag );
    }

    public int beginStruct( int tag )
    {
        return readUntil( tag );
    }

    public int enter( int tag )
    {
        return readUntil( tag );
    }

    public int readBlockHeader( int tag )
    {
        return readUntil( tag );
    }

    public int readSmallInt( int tag )
    {
        return readUntil( tag );
    }

    public int skip( int tag )
    {
        return readUntil( tag );
    }

    public int openNestedRoot( int tag )
    {
        return readUntil( tag );
    }

    public void endFlag()
    {
        restoreState();
    }

    public void endObject()
    {
        restoreState();
    }

    public void endSection()
    {
        restoreState();
    }

    public void endStruct()
    {
        restoreState();
    }

    public void leave()
    {
        restoreState();
    }

    public void readEnd()
    {
        restoreState();
    }

    public Long readNullableLong()
    {
        return readOptionalLong();
    }

    public Integer readNullableInt()
    {
        if ( readBoolean() )
            return readInt();
        else
            return null;
    }

    public byte[] nextBytes()
    {
        return readBytes();
    }

    public String nextString()
    {
        return readString();
    }

    public void skipString()
    {
        readString();
    }

    public void skipBoolean()
    {
        readBoolean();
    }

    public void skipByteArray()
    {
        readBytes();
    }

    /**
     * Skips a bytes entry kept only for older readers: the block its writer opened with a type
     * code and closed with an end marker, bytes and all (its presence flag is read before).
     */
    public void skipBytesEntry()
    {
        reset();
    }

    /** Skips one of the header strings of a legacy detail block (its name and its kind). */
    public void skipHeader()
    {
        skipString();
    }

    /** Skips one int of a legacy detail entry (an image's width or height). */
    public void skipKey()
    {
        readInt();
    }

    /** Skips the flag that closes a legacy detail block. */
    public void skipTrailer()
    {
        skipBoolean();
    }

    /**
     * Skips the next nested value block, as reset does.
     */
    public void skipValue()
    {
        reset();
    }

    @Override
    public String toString()
    {
        return source.toString();
    }
}
