package unnamed;

import lombok.SneakyThrows;

public final class ByteBufferReader implements ByteStream
{
    /**
     * Bytes left to read. This goes negative after a second listener is added.
     */
    @Override public int size() { return this.data.length - this.position; }

    @Override
    @SneakyThrows
    public byte read()
    {
        this.checkReadable();
        // Running past the end is rethrown as WrappedIoException.
        try { return this.data[this.position++]; }
        catch( Exception e ) { throw new WrappedIoException( e, "Error reading byte.", null ); }
    }
    
    @Override
    public byte[] readBytes( int count )
    {
        this.checkReadable();

        // Return the whole array directly, or copy the requested bytes.
        if( this.position == 0 && count == this.data.length ) return this.data;
        byte[] result = new byte[count];
        System.arraycopy( this.data, this.position, result, 0, count );
        this.position += count;

        return result;
    }

    @Override
    public void skip( int count )
    {
        this.checkReadable();

        // No bound check; later reads fail instead.
        this.position += count;
    }
    
    @Override
    @SneakyThrows
    public byte byteAt( int pos )
    {
        this.checkReadable();
        try { return this.data[this.position + pos]; }
        catch( Exception e ) { throw new WrappedIoException( e, "Error peeking byte at position " + pos, null ); }
    }

    @Override
    public void addListener( Receiver processor )
    {
        if( this.closed )
        {
            // On a second registration, sets a pending error and moves the position far away so
            // every later read throws.
            this.position = this.data.length - Integer.MAX_VALUE;
            this.closed = true;
            this.pendingError = new WrappedIoException( "Processor already registered.", null );
            return;
        }

        this.closed = true;
        processor.receive( this );
    }
    
    @Override
    @SneakyThrows
    public void close()
    {
        
        // Throws a pending error before it closes.
        this.checkReadable();
        if( !this.closed ) this.closed = true;
        else Log3.report( "Already closed." );
    }
    
    @Override
    public boolean isClosed()
    {
        return this.closed;
    }

    /**
     * Throws the pending error, if any.
     */
    @SneakyThrows
    private void checkReadable()
    {
        if( this.pendingError != null ) throw this.pendingError;
    }
    
    // Variables ----------------------------------------------------------------
    
    public WrappedIoException pendingError;
    public boolean closed;
    public final byte[] data;
    public int position;
    
    // Constructors -------------------------------------------------------------
    
    /**
     * Initialize with array.
     * @param array         to read from, completely
     */
    public ByteBufferReader( byte[] array )
    {
        final int size = array.length;
        // Always true, so the array is used directly and is never copied.
        if (size == array.length)
        {
            // Initialize for reading the underlying data directly
            this.position = 0;
            this.data = array;
        }
        else
        {
            UiFactory.logMessage("ReaderWrapBuffer needs optimizations for buffer off/len (reduce array creation!).");

            // Copy the necessary bytes
            this.position = 0;
            this.data = new byte[size];
            if( size >= 0 ) System.arraycopy( array, 0, this.data, 0, size );
        }

        this.closed = false;
        this.pendingError = null;
    }
}
