/*
 * Collects written bytes into a list of fixed-size byte arrays, adding a new array only when a
 * write goes past the last one, so earlier data is never copied while the buffer grows. Writes
 * move a cursor made of chunkIndex and chunkOffset, and size counts every byte written;
 * toByteArray joins the chunks into one array of that length. The byte-array constructor makes the
 * given array the only chunk, so writes overwrite it from index 0 and a fresh chunk of the same
 * length is added once it is full. After close, writeByte, write and flush throw.
 */
package unnamed;

public final class ChunkedBuffer implements ByteOutput2
{

	public int	chunkOffset;
	public int	chunkSize;

	public final ObjectArrayList	chunks;
	public int						size;

	public int				chunkIndex;
	public boolean			closed;


	public ChunkedBuffer()
	{
		this( 1024 );
	}


	public ChunkedBuffer( final int pChunkSize )
	{
		chunkSize = pChunkSize;
		// toByteArray divides by chunkSize, so a size of 0 is raised to 1.
		if( chunkSize == 0 ) {
			chunkSize = 1;
		}

		chunkIndex = 0;
		chunkOffset = 0;
		size = 0;
		chunks = new ObjectList( 2, 0 );

		closed = false;
	}


	/***
	 * Uses pData as the only chunk; writing starts again at its first byte.
	 * 
	 * @param pData
	 */
	public ChunkedBuffer( final byte[] pData )
	{
		chunkSize = pData.length;
		chunkIndex = 0;
		chunkOffset = 0;
		size = 0;
		chunks = new ObjectList( 1, 0 );
		chunks.add( pData );
		closed = false;
	}


	public final byte[] toByteArray()
	{
		final ObjectArrayList chunks = this.chunks;
		final int chunksSize = chunks.size;
		// Fast path: a single chunk filled exactly to size is returned as held in chunks, with no
		// new array built.
		if( (chunksSize == 1) && (((byte[])chunks.get( 0 )).length == size) ) {
			return (byte[])chunks.get( 0 );
		}

		final byte[] result = new byte[size];
		final int chunkSize = this.chunkSize;

		// remaining number of bytes we need to write
		int toWrite = size;

		// we will write toWrite / chunkSize number of chunks.
		// and if toWrite % chunkSize > 0 number of bytes in the next chunk (but will always be < chunkSize)
		final int chunksToWrite = ((toWrite + chunkSize) - 1) / chunkSize;

		int offset = 0;

		// Ceiling division: size 2500 with chunkSize 1024 gives 3 chunks, copied as 1024, 1024 and
		// the remaining 452 bytes.
		for( int f = 0; f < chunksToWrite; f++ ) {
			if( toWrite > chunkSize ) {
				System.arraycopy( chunks.get( f ), 0, result, offset, chunkSize );
				toWrite -= chunkSize;
				offset += chunkSize;
			}
			else {
				System.arraycopy( chunks.get( f ), 0, result, offset, toWrite );
			}
		}

		return result;
	}


	public final void writeByte3( final byte pValue )
	{
		// The chunk under the cursor is allocated lazily, so a buffer whose last chunk is exactly
		// full holds no empty trailing chunk.
		if( chunkIndex >= chunks.size ) {
			chunks.add( new byte[chunkSize] );
		}

		((byte[])chunks.get( chunkIndex ))[chunkOffset++] = pValue;
		size++;

		// With chunkSize 1024 the 1024th byte moves the cursor to chunk 1, offset 0; the 1025th
		// byte then allocates that chunk.
		if( chunkOffset >= chunkSize ) {
			chunkIndex++;
			chunkOffset = 0;
		}
	}


	@Override
	public void close()
	{
		// A second close throws rather than being ignored.
		if( !closed ) {
			closed = true;
		}
		else {
			Errors.throwWrapped( "Already closed." );
		}
	}


	@Override
	public void flush()
	{
		if( !closed ) {}
		else {
			Errors.throwWrapped( "Already closed." );
		}
	}


	@Override
	public void writeByte( final byte pValue )
	{
		if( !closed ) {
			writeByte3( pValue );
		}
		else {
			Errors.throwWrapped( "Already closed." );
		}
	}


	@Override
	public void write( final byte[] pBuffer, final int pOffset, final int pLength )
	{
		if( !closed ) {
			for( int i = 0; i < pLength; i++ ) {
				final byte b = pBuffer[pOffset + i];
				writeByte3( b );
			}
		}
		else {
			Errors.throwWrapped( "Already closed." );
		}
	}


	@Override
	public void write( final byte[] pArray )
	{
		write( pArray, 0, pArray.length );
	}

}
