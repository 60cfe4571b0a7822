/*
 * Pairs an optional image, treated as the video, with an optional sound, a start time and a
 * volume. Drawing forwards to the video and starts the sound once, when the draw time first enters
 * a 300-unit window after startTime; the sound is stopped when time runs backwards. Size and
 * timing queries forward to the video, or return 0 or null without one. toByteArray and fromBytes
 * share one layout: header, version byte 1, length-prefixed video bytes, length-prefixed audio
 * bytes (-1 when absent), start time, then volume.
 */
package unnamed;

public final class VideoClip extends BlitForwarder implements MediaSource, SerializedBuffer, ElementVisitor, Refreshable3 {
	public static final TypedRecordSerializer SERIALIZER;
	public static final SignaturePattern HEADER;
	public static final PatternList HEADER_PATTERNS;
	public ImageResource video;
	public SoundResource audio;
	public int startTime;
	public byte volume;
	public ResponseDispatcher activeTrack;
	public long lastTime;
	/** The clip's playback state; a clip counts as playable only once it is marked so. */
	public final ClipMedia media = new ClipMedia();

	public VideoClip() {
		this.activeTrack = null;
	}

	/**
	 * activeTrack and lastTime keep their defaults, so no sound is playing yet.
	 */
	public static VideoClip create(final PictImage video, final SoundResource audio, final int startTime, final byte volume) {
		final VideoClip videoClip = new VideoClip();
		videoClip.video = video;
		videoClip.audio = audio;
		videoClip.startTime = startTime;
		videoClip.volume = volume;
		return videoClip;
	}

	public static VideoClip fromBytes(final byte[] array) {
		if (array == null) {
			return null;
		}
		final VideoClip videoClip = new VideoClip();
		try {
			final BinaryReader2 binaryReader2;
			final ByteBufferReader byteReader = new ByteBufferReader(array);
			(binaryReader2 = new BinaryReader2(byteReader)).skip((long) VideoClip.HEADER.pattern.length);
			final int n;
			// Only the low 4 bits of the version byte are checked. The exception thrown here is
			// caught below and wrapped a second time.
			if ((n = (byteReader.read() & 0xF)) != 1) {
				throw new BitmapRuntimeException((Exception) new WrappedIoException("Unknown clip version: " + n, null));
			}
			final int int1;
			// A negative length marks an absent part, matching the -1 that toByteArray writes.
			if ((int1 = binaryReader2.readInt()) >= 0) {
				videoClip.video = ImageResource.decode(byteReader.readBytes(int1));
			} else {
				videoClip.video = null;
			}
			final int int2;
			if ((int2 = binaryReader2.readInt()) >= 0) {
				videoClip.audio = new SoundResource(byteReader.readBytes(int2));
			} else {
				videoClip.audio = null;
			}
			videoClip.startTime = binaryReader2.readInt();
			videoClip.volume = byteReader.read();
			return videoClip;
		} catch (Exception ex) {
			throw new BitmapRuntimeException((Exception) new WrappedIoException(ex, "Error reading clip data.", null));
		}
	}

	@Override
	public final void drawPiece(final Canvas3 canvas3, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8, final long n9) {
		if (this.video != null) {
			this.video.drawFrame(canvas3, n, n2, n3, n4, n5, n6, n7, n8, n9);
		}
		// Sound is handled only when there is audio and the volume is above 0.
		if (this.audio != null && this.volume > 0) {
			ResponseDispatcher activeTrack = this.activeTrack;
			if (activeTrack != null) {
				// Time moving backwards stops the playing track by setting its flag, then clears
				// it. The check below can then restart the sound in this same call if the time
				// falls inside the window.
				if (n9 < this.lastTime) {
					((boolean[]) activeTrack.target)[0] = true;
					activeTrack = (this.activeTrack = null);
				} else {
					this.lastTime = n9;
				}
			}
			// Example: with startTime 1000, play starts for 1000 ≤ n9 < 1300 when no track is
			// active. Volume 50 is passed as 0.5, alongside the session's sound volume.
			if (activeTrack == null && n9 >= this.startTime && n9 < this.startTime + 300L) {
				final MusicLoader log = ClientState.getLog();
				this.activeTrack = log.play(this.audio, this.volume / 100.0f, ((GameSettings) ClientState.session.screenFactory).soundVolume);
				this.lastTime = n9;
			}
		}
	}

	@Override
	public final long getTimestampMillis() {
		if (this.video != null) {
			return this.video.getTimestampMillis();
		}
		return 0L;
	}

	@Override
	public final void attachNode(final BitmapBase bitmapBase) {
		if (this.video != null) {
			this.video.attachNode(bitmapBase);
		}
	}

	@Override
	public final int getCount() {
		int count;
		if (this.video != null) {
			count = this.video.getCount();
		} else {
			count = 0;
		}
		return count;
	}

	@Override
	public final void visit(final TagInfo tagInfo) {
		if (this.video != null) {
			this.video.drawWith(null, tagInfo);
		}
		if (this.audio != null) {
			this.audio.reloadTags();
		}
	}

	@Override
	public final void release() {
		if (this.activeTrack != null) {
			((boolean[]) this.activeTrack.target)[0] = true;
			this.activeTrack = null;
		}
		if (this.video != null) {
			this.video.release();
		}
		if (this.audio != null) {
			this.audio.release();
		}
	}

	@Override
	public final void refresh() {
		// Re-runs visit with the current atlas, which redraws the video and reloads the audio
		// tags.
		this.visit(GameContext.getCurrent().currentAtlas);
	}

	/**
	 * A toon's vector part: only a video whose look depends on the settings (a drawing with text)
	 * has anything to rebuild; the sound does not.
	 */
	public final void applySettings(Settings settings) {
		if (this.video instanceof CopySource) {
			((CopySource) this.video).applySettings(settings);
		}
	}

	@Override
	public final SerializedBuffer copy() {
		// Copies go through SERIALIZER, and get below returns the same kind of copy.
		return (VideoClip) VideoClip.SERIALIZER.copy(this);
	}

	@Override
	public final byte[] toByteArray() {
		byte[] toByteArray = null;
		byte[] data = null;
		try {
			if (this.video != null) {
				toByteArray = this.video.toByteArray();
			}
			if (this.audio != null) {
				data = this.audio.data;
			}
			// Buffer size: header + 1 version + 4 + video + 4 + audio + 4 start + 1 volume. For
			// example, a 4-byte header, 10 video bytes and no audio give 28.
			final byte[] array = new byte[VideoClip.HEADER.pattern.length + 1 + 4 + ((toByteArray != null) ? toByteArray.length : 0) + 4 + ((data != null) ? data.length : 0) + 4 + 1];
			final BinaryWriter binaryWriter = new BinaryWriter(new ChunkedBuffer(array));
			binaryWriter.write(VideoClip.HEADER.pattern);
			binaryWriter.writeByte((byte) 1);
			// -1 stands for no video, which fromBytes reads back as null.
			binaryWriter.writeInt((toByteArray != null) ? toByteArray.length : -1);
			if (toByteArray != null) {
				binaryWriter.write(toByteArray);
			}
			binaryWriter.writeInt((data != null) ? data.length : -1);
			if (data != null) {
				binaryWriter.write(data);
			}
			binaryWriter.writeInt(this.startTime);
			binaryWriter.writeByte(this.volume);
			return array;
		} catch (Exception ex) {
			throw new BitmapRuntimeException(ex);
		}
	}

	@Override
	public final int getMinBound(final int n) {
		int minBound;
		if (this.video != null) {
			minBound = this.video.getMinBound(n);
		} else {
			minBound = 0;
		}
		return minBound;
	}

	@Override
	public final int getHeight() {
		int height;
		if (this.video != null) {
			height = this.video.getHeight();
		} else {
			height = 0;
		}
		return height;
	}

	@Override
	public final int getMaxBound(final int n) {
		int maxBound;
		if (this.video != null) {
			maxBound = this.video.getMaxBound(n);
		} else {
			maxBound = 0;
		}
		return maxBound;
	}

	@Override
	public final int getDuration() {
		int duration;
		if (this.video != null) {
			duration = this.video.getDuration();
		} else {
			duration = 0;
		}
		return duration;
	}

	@Override
	public final int getWidth() {
		int width;
		if (this.video != null) {
			width = this.video.getWidth();
		} else {
			width = 0;
		}
		return width;
	}

	@Override
	public final void fillFrom(final BitmapBase bitmapBase, final PixelBuffer pixelBuffer) {
		if (this.video != null) {
			this.video.fillFrom(bitmapBase, pixelBuffer);
		}
	}

	@Override
	public final BitmapBase getNode() {
		if (this.video != null) {
			return this.video.getNode();
		}
		return null;
	}

	@Override
	public final int getIndex() {
		int index;
		if (this.video != null) {
			index = this.video.getIndex();
		} else {
			index = 0;
		}
		return index;
	}

	@Override
	public final Object get() {
		return (VideoClip) VideoClip.SERIALIZER.copy(this);
	}

	static {
		SERIALIZER = new TypedRecordSerializer((byte) 16);
		HEADER = SignaturePattern.fromAscii(0, "movie", "clip", "clip");
		HEADER_PATTERNS = PatternList.of(new SignaturePattern[] { VideoClip.HEADER });
	}

	// The codec and the clip format under the names the record serializer, the editor menu, the
	// file list and the clip import read them by.
	public static final TypedRecordSerializer CODEC = SERIALIZER;
	/**
	 * These aliases follow the static block in source order, so they read HEADER and
	 * HEADER_PATTERNS after those fields are assigned.
	 */
	public static final SignaturePattern FORMAT = HEADER;
	public static final PatternList FORMATS = HEADER_PATTERNS;
	public static final PatternList DETECTOR = HEADER_PATTERNS;
}
