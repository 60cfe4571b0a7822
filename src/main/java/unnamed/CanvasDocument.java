/*
 * Holds one editable work made of up to three parts: a movie or image with its filter, a comic
 * scene group, and audio with volume and opacity. The parts are reference counted through
 * lockCount. The first retain loads or retains every part, and the final release frees them. Each
 * setter swaps a part while keeping that balance, so a part held during a lock is released when it
 * is replaced. The load methods reset all parts at once and stamp both tracks with the current
 * time. The snapshot methods render the movie into pictures, movies or clips. Size and duration
 * come from the movie first, then the comic, and are 0 when neither is present.
 */
package unnamed;

public final class CanvasDocument extends BlitForwarder implements DocumentLike, ValueCopyable, MediaSource
{
	/**
	 * Codec of kind 0, which copyValue uses to deep-copy the document.
	 */
	public static final TypedRecordSerializer EMPTY_KIND;
	
	public static final SignaturePattern CATEGORIES;
	
	public static final PatternList CATEGORY_SET;
	
	/**
	 * Current work status. It is null after create and is set by the load methods, setKind and
	 * copyFrom.
	 */
	public WorkStatus kind;
	
	/**
	 * Never negative when written through setVolume.
	 */
	public int volume;
	
	/**
	 * Kept within 0..100 by setOpacity. toSnapshot casts it to a byte.
	 */
	public int opacity;
	
	/**
	 * When false, toSnapshot drops the audio unless the crop is ignored.
	 */
	public boolean hasClip;
	
	public MovieFrame movieSource;
	
	public SoundResource audioSource;
	
	public SceneGroup comicSource;
	
	public FilterMode imageTransform;
	
	public DateTime primaryTrack;
	
	public DateTime secondaryTrack;
	
	/**
	 * When true, loading the movie uses FilterMode.PIXELY in place of imageTransform.
	 */
	public boolean copyOnWrite;
	
	/**
	 * Number of outstanding retains. Parts are loaded or retained only while this is above 0.
	 */
	public int lockCount;

	static
	{
		EMPTY_KIND = new TypedRecordSerializer((byte) (0));
		
		CATEGORIES    = SignaturePattern.fromAscii(9, "canvas", "work", "work-of-art");
		CATEGORY_SET = PatternList.of(CATEGORIES);
	}

	/** The document codec (kind 0), under the names that copy and read documents use. */
	public static final TypedRecordSerializer COPIER = EMPTY_KIND;
	public static final TypedRecordSerializer READER = EMPTY_KIND;

	/**
	 * The document itself, under the name the timed preview reads its play period by
	 * (clock.offset()).
	 */
	public final CanvasDocument clock = this;
	
	public CanvasDocument()
	{
		super();
		
		copyOnWrite = false;
		lockCount   = 0;
	}
	
	/**
	 * Draws the movie first and the comic over it, skipping whichever part is absent.
	 */
	@Override
	public final void drawPiece(Canvas3 canvas, int x, int y, int scaleX, int scaleY, int left, int top, int right, int bottom, long timeMillis)
	{
		if (movieSource != null)
		{
			movieSource.drawPiece(canvas, x, y, scaleX, scaleY, left, top, right, bottom, timeMillis);
		}
		
		if (comicSource != null)
		{
			comicSource.drawTo(canvas, x, y, scaleX, scaleY, left, top, right, bottom, timeMillis);
		}
	}

	/**
	 * Checks three conditions. Audio rules out MOVIE and IMAGE. A full-frame movie rules out
	 * IMAGE. A comic with children allows only COMIC. For example, with audio set, a request for
	 * MOVIE fails on the first condition.
	 */
	public final boolean canChangeTo(WorkStatus state)
	{
		return  ((audioSource == null) || ((state != WorkStatus.MOVIE) && (state != WorkStatus.IMAGE))) &&
				((movieSource == null) || !movieSource.isFullFrame() || (state != WorkStatus.IMAGE)) &&
				((comicSource == null) || (comicSource.children.size <= 0) || (state == WorkStatus.COMIC));
	}
	
	public final VideoClip toSnapshot(boolean ignoreCrop_)
	{
		if (ignoreCrop_)
		{
			// With the crop ignored, the whole movie is rendered into image data and the audio is
			// kept whatever hasClip says.
			return VideoClip.create(ImageResource.wrapImageData(toMovie(ignoreCrop_)), audioSource, volume, (byte) opacity);
		}
		
		if (hasClip)
		{
			return VideoClip.create(toPicture(ignoreCrop_), audioSource, volume, (byte) opacity);
		}
		
		// With hasClip false, the clip has no audio, volume 0 and opacity 0.
		return VideoClip.create(toPicture(ignoreCrop_), null, 0, (byte) 0);
	}

	/**
	 * Builds an empty document with opacity 100 and hasClip true. secondaryTrack is a separate
	 * DateTime with the same millis, so the later direct writes to one track's millis leave the
	 * other unchanged.
	 */
	public static CanvasDocument create()
	{
		CanvasDocument out = new CanvasDocument();
		
		out.kind          = null;
		out.comicSource   = null;
		out.movieSource   = null;
		out.imageTransform = null;
		out.audioSource   = null;
		out.volume        = 0;
		out.opacity       = 100;
		out.hasClip       = true;
		
		out.primaryTrack = Calendar.now();
		
		out.secondaryTrack = new DateTime(out.primaryTrack.millis);
		
		return out;
	}
	
	/**
	 * Needs a non-null movieSource. Unless the crop is ignored, the movie is flattened before it
	 * is rendered with a filter derived from imageTransform.
	 */
	public final FilmImage toMovie(boolean ignoreCrop_)
	{
		MovieFrame source = !ignoreCrop_ ? movieSource.flatten(false, false, false) : movieSource;
		
		return Movie.createRender(source, TextureFilter.fromFormat(imageTransform), null);
	}
	
	public final PictImage toPicture(boolean ignoreCrop_)
	{
		// Any kind other than IMAGE or MOVIE takes the full render path through toMovie.
		if ((kind != WorkStatus.IMAGE) && (kind != WorkStatus.MOVIE))
		{
			return ImageResource.wrapImageData(toMovie(ignoreCrop_));
		}
		
		MovieFrame source = movieSource;
		
		if (!ignoreCrop_)
		{
			source = source.flatten(false, false, false);
		}
		
		FilterMode filter = imageTransform;
		
		// Returns null when there is no source to draw.
		if (source == null)
		{
			return null;
		}
		
		// A clear film (no frame at all, as a clear picture decodes) is the clear picture of its size
		if (source.frames.size == 0)
		{
			return ImageResource.wrapBitmap(source.collectTiles(0), ImageFilter.fromImageFormat(filter));
		}
		
		// A full-frame source has no single still frame to take
		TintedSprite frame;
		
		if (source.isFullFrame())
		{
			frame = null;
		}
		else
		{
			frame = source.getFrame(0);
		}
		
		// A single still frame becomes a bitmap of the tiles from that frame's layer.
		if (frame != null)
		{
			return ImageResource.wrapBitmap(source.collectTiles(frame.layer), ImageFilter.fromImageFormat(filter));
		}
		
		// A full-frame source is rendered whole and wrapped as image data.
		return ImageResource.wrapImageData(Movie.createRender(source, TextureFilter.fromFormat(filter), null));
	}
	
	/**
	 * Goes through the setters so that parts held under a lock are released and retained
	 * correctly. Track millis are copied into this document's own DateTime objects rather than
	 * sharing the other's. kind is assigned directly, without the canChangeTo check.
	 */
	public final void copyFrom(CanvasDocument other)
	{
		setComic(other.comicSource);
		setMovie(other.movieSource, other.imageTransform);
		setAudio(other.audioSource);
		setVolume(other.volume);
		setOpacity(other.opacity);
		
		hasClip = other.hasClip;
		
		primaryTrack.millis   = other.primaryTrack.millis;
		secondaryTrack.millis = other.secondaryTrack.millis;
		
		kind = other.kind;
	}
	
	/**
	 * Assigning the same reference does nothing. Clearing the audio also resets volume to 0 and
	 * opacity to 100.
	 */
	public final void setAudio(SoundResource audio)
	{
		SoundResource previous = audioSource;
		
		if (audio != previous)
		{
			// The old part is released only while locked, which matches the retain it received
			// when it was set or when the lock was taken.
			if ((lockCount > 0) && (previous != null))
			{
				previous.release();
			}
			
			audioSource = audio;
			
			if (audio == null)
			{
				volume  = 0;
				opacity = 100;
			}
			
			if ((lockCount > 0) && (audio != null))
			{
				audio.retain();
			}
		}
	}
	
	/**
	 * Negative values become 0 and there is no upper bound: -5 gives 0, 250 stays 250.
	 */
	public final void setVolume(int value)
	{
		volume = value <= 0 ? 0 : value;
	}
	
	/**
	 * For example, 130 gives 100 and -3 gives 0.
	 */
	public final void setOpacity(int value)
	{
		opacity = MathUtil.clamp(value, 0, 100);
	}
	
	@Override
	public final void release()
	{
		// Only the retain count reaching exactly 0 frees the parts.
		if (--lockCount == 0)
		{
			if (comicSource != null)
			{
				comicSource.release();
			}
			
			if (movieSource != null)
			{
				movieSource.release();
			}
			
			if (audioSource != null)
			{
				audioSource.release();
			}
		}
	}
	
	/**
	 * A call counts as a change if either the movie or the filter differs. A null filter falls
	 * back to the current imageTransform, then to ThemeDefaults.DEFAULT. For example, setMovie(m,
	 * null) with no filter set stores DEFAULT. A new movie has its scale reset to 100.
	 */
	public final void setMovie(MovieFrame movie, FilterMode filter)
	{
		MovieFrame previous = movieSource;
		
		if ((movie != previous) || (filter != imageTransform))
		{
			if ((lockCount > 0) && (previous != null))
			{
				previous.release();
			}
			
			if (filter == null)
			{
				filter = imageTransform;
			}
			
			if (filter == null)
			{
				filter = ThemeDefaults.DEFAULT;
			}
			
			movieSource = movie;
			
			if (movie != null)
			{
				movie.setScale(100);
			}
			
			imageTransform = filter;
			
			// While locked, a changed filter alone releases the same movie above and loads it
			// again here with the new filter.
			if (lockCount > 0)
			{
				if (movieSource != null)
				{
					movieSource.load(copyOnWrite ? FilterMode.PIXELY : filter, null);
				}
			}
		}
	}
	
	/**
	 * setMovie under the name the adjustment and optimisation dialogs use when their result
	 * replaces the movie of the document they work on.
	 */
	public final void replaceEffect(MovieFrame movie, FilterMode filter)
	{
		setMovie(movie, filter);
	}
	
	public final void setKind(WorkStatus newKind)
	{
		// Nothing changes unless the kind differs and canChangeTo allows it.
		if ((newKind != kind) && canChangeTo(newKind))
		{
			if (newKind == WorkStatus.COMIC)
			{
				// The size is read before setComic, so it comes from the movie, or from the comic
				// if there is no movie.
				int width  = getWidth();
				int height = getHeight();
				
				SceneGroup comic = new SceneGroup();
				
				comic.width    = width;
				comic.height   = height;
				// The new comic starts empty, so canChangeTo will still allow moving away from
				// COMIC.
				comic.children = new ObjectList(8, 0);
				
				setComic(comic);
			}
			else
			{
				setComic(null);
			}
			
			// Leaving IMAGE resets the movie's zoom to 100, so a movie must be present while kind
			// is IMAGE.
			if (kind == WorkStatus.IMAGE)
			{
				movieSource.metadata.setZoom(100);
			}
			
			kind = newKind;
		}
	}
	
	@Override
	public final void retain()
	{
		// Only the first retain loads the movie, using PIXELY when copyOnWrite is set, and retains
		// the comic and audio. Later retains only add to the count.
		if (lockCount == 0)
		{
			if (comicSource != null)
			{
				comicSource.retain();
			}
			
			if (movieSource != null)
			{
				movieSource.load(copyOnWrite ? FilterMode.PIXELY : imageTransform, null);
			}
			
			if (audioSource != null)
			{
				audioSource.retain();
			}
		}
		
		lockCount++;
	}
	
	public final void loadClip(VideoClip clip)
	{
		setComic(null);
		// loadClip replaces every part through the setters, so parts held under a lock are
		// released and retained properly. The clip's video supplies the decoder and palette.
		setMovie(clip.video.getDecoder(), clip.video.getPalette());
		setAudio(clip.audio);
		setVolume(clip.startTime);
		setOpacity(clip.volume);
		
		hasClip = true;
		
		primaryTrack.setToNow();
		// Both tracks end up at the same instant.
		secondaryTrack.millis = primaryTrack.millis;
		
		kind = WorkStatus.MOVIE_CLIP;
	}
	
	public final void loadMovie(Movie movie)
	{
		setComic(null);
		setMovie(movie.getMovieSource(), movie.getMetadata());
		// loadMovie drops the audio and restores volume 0 and opacity 100.
		setAudio(null);
		setVolume(0);
		setOpacity(100);
		
		hasClip = true;
		
		primaryTrack.setToNow();
		secondaryTrack.millis = primaryTrack.millis;
		
		kind = WorkStatus.MOVIE;
	}
	
	public final void loadPicture(PictImage picture)
	{
		setComic(null);
		// loadPicture does the same as loadMovie, but for a picture, and sets kind to IMAGE.
		setMovie(picture.getDecoder(), picture.getPalette());
		setAudio(null);
		setVolume(0);
		setOpacity(100);
		
		hasClip = true;
		
		primaryTrack.setToNow();
		secondaryTrack.millis = primaryTrack.millis;
		
		kind = WorkStatus.IMAGE;
	}
	
	// The loaders and snapshots under the names that file readers and writers call them by.

	public final void setComicFrom(ToonFile page)
	{
		loadComic(page);
	}

	public final void setMovieClip(VideoClip clip)
	{
		loadClip(clip);
	}

	public final void setMovieFrom(Movie movie)
	{
		loadMovie(movie);
	}

	public final void setImageFrom(PictImage picture)
	{
		loadPicture(picture);
	}

	public final PictImage toRegionSnapshot(boolean ignoreCrop_)
	{
		return toPicture(ignoreCrop_);
	}

	public final Movie toMovieSnapshot(boolean ignoreCrop_)
	{
		return toMovie(ignoreCrop_);
	}

	public final boolean isCompatible(WorkStatus state)
	{
		return canChangeTo(state);
	}

	public final void loadComic(ToonFile page)
	{
		// The comic comes from the page's rasterPart. The movie, audio, volume and opacity come
		// from its vectorPart.
		setComic(page.rasterPart);
		setMovie(page.vectorPart.video.getDecoder(), page.vectorPart.video.getPalette());
		setAudio(page.vectorPart.audio);
		setVolume(page.vectorPart.startTime);
		setOpacity(page.vectorPart.volume);
		
		hasClip = true;
		
		primaryTrack.setToNow();
		secondaryTrack.millis = primaryTrack.millis;
		
		kind = WorkStatus.COMIC;
	}
	
	@Override
	public final Object copyValue()
	{
		// Each copy gets a fresh 32-byte ring buffer as the deep-copy context.
		ByteRingBuffer context = new ByteRingBuffer(32);
		
		CanvasDocument copy = (CanvasDocument) EMPTY_KIND.deepCopy(this, context);
		
		// This only ever sets the copy's flag. It never clears a flag the serializer copied.
		if (copyOnWrite)
		{
			copy.copyOnWrite = true;
		}
		
		return copy;
	}
	
	@Override
	public final Object get()
	{
		// Each call returns a new deep copy.
		return copyValue();
	}
	
	public final void setComic(SceneGroup comic)
	{
		SceneGroup previous = comicSource;
		
		if (comic != previous)
		{
			// Same lock-balanced swap as setAudio: release the old part, retain the new one, only
			// while the count is above 0.
			if ((lockCount > 0) && (previous != null))
			{
				previous.release();
			}
			
			comicSource = comic;
			
			if ((lockCount > 0) && (comic != null))
			{
				comic.retain();
			}
		}
	}
	
	@Override
	public final int getFrameWidth(int frame)
	{
		// The movie takes precedence over the comic, and the result is 0 when neither is present.
		// getHeight and getFrameHeight follow the same order.
		FilmData movie = movieSource;
		
		if (movie != null)
		{
			return movie.getFrameWidth(frame);
		}
		
		if (comicSource != null)
		{
			return comicSource.getFrameWidth(frame);
		}
		
		return 0;
	}
	
	@Override
	public final int getHeight()
	{
		FilmData movie = movieSource;
		
		if (movie != null)
		{
			return movie.height;
		}
		
		if (comicSource != null)
		{
			return comicSource.height;
		}
		
		return 0;
	}
	
	@Override
	public final int getFrameHeight(int frame)
	{
		FilmData movie = movieSource;
		
		if (movie != null)
		{
			return movie.getFrameHeight(frame);
		}
		
		if (comicSource != null)
		{
			return comicSource.getFrameHeight(frame);
		}
		
		return 0;
	}
	
	@Override
	public final int getDuration()
	{
		FilmData movie = movieSource;
		
		// Only the movie has a length. A comic alone gives 0.
		if (movie != null)
		{
			return movie.getLength();
		}
		
		return 0;
	}
	
	/**
	 * The period after which the document's picture starts over, as the timed preview wraps its
	 * time by it: the movie's whole play across its repeats (Long.MAX_VALUE when endless); 0 (no
	 * wrap) without a movie.
	 */
	public final long offset()
	{
		return (movieSource != null) ? movieSource.getElapsedTime() : 0L;
	}
	
	@Override
	public final int getWidth()
	{
		FilmData movie = movieSource;
		
		if (movie != null)
		{
			return movie.width;
		}
		
		if (comicSource != null)
		{
			return comicSource.width;
		}
		
		return 0;
	}
}
