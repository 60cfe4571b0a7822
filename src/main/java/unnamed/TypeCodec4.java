/*
 * Reads, writes and copies about thirty unrelated value types over a tagged stream, choosing the
 * format by the kind byte given at construction. readValue and writeValue dispatch on kind to
 * paired static helpers, and each helper must consume exactly the fields, in exactly the order,
 * that its partner produces, or every later value in the stream is misread. Optional nested values
 * share one block shape: a presence flag, a small version number, the body, then an end marker,
 * read back with readFlag, readUntil and restoreState. Fields gated by version are fenced by tiny
 * ints on write and read only when the flags argument reaches that number, and getTypeCode reports
 * the highest such number each kind tests.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeCodec4 extends Codec {
	/**
	 * Selects the format in every switch below: 0 to 29 each name one value type, and any other
	 * value is read and written as plain settings.
	 */
	public final byte kind;

	public TypeCodec4(byte kind) {
		this.kind = kind;
	}

	/**
	 * Reads the frame layout writeStackTrace emits: an int count, then for each frame the class
	 * name, method name, file name and line number. Java evaluates the four constructor arguments
	 * left to right, which keeps the read order equal to the write order; a count of zero yields
	 * an empty array.
	 */
	private static StackTraceElement[] readStackElements(TagAwareReader reader) {
		int slots = reader.readInt();
		ArrayList<StackTraceElement> elements = new ArrayList<StackTraceElement>();

		for (int i = 0; i < slots; i++) {
			elements.add(new StackTraceElement(reader.readString(), reader.readString(), reader.readString(),	reader.readInt()));
		}

		return elements.toArray(new StackTraceElement[elements.size()]);
	}

	/**
	 * Reads an int count followed by that many UnsignedByte values through UnsignedByte.CACHE_KEY;
	 * writeSpawnEffect and writeTurnProcessor write the same count-then-items shape inline.
	 */
	private static UnsignedByte[] readSlots(TagAwareReader reader) {
		int length = reader.readInt();
		ArrayList<UnsignedByte> slots = new ArrayList<UnsignedByte>();

		for (int i = 0; i < length; i++) {
			slots.add((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		}

		return slots.toArray(new UnsignedByte[slots.size()]);
	}

	private static int[] toIntArray(ArrayList<Integer> values) {
		int[] result = new int[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = values.get(i).intValue();
		}
		return result;
	}

	/**
	 * Restores the frames written by writeStackTrace onto t, then rebuilds each following cause as
	 * a plain Throwable holding only the written message and frames, linked with initCause so the
	 * chain is as deep as was written. The causes' own exception classes are not carried, so they
	 * come back as Throwable.
	 */
	public static void readStackTrace(TagAwareReader reader, Throwable t) {
		StackTraceElement[] elements;

		elements = readStackElements(reader);

		t.setStackTrace(elements);

		// Each true flag announces one more cause; the false flag written last by writeStackTrace
		// ends the loop.
		while (reader.readFlag()) {
			Throwable t2;

			t2 = new Throwable(reader.readString());
			t.initCause(t2);
			// The new cause becomes the current throwable, so the next one read hangs beneath it
			// rather than beside it.
			t = t2;

			elements = readStackElements(reader);

			t.setStackTrace(elements);
		}
	}

	/**
	 * Writes t's own frames without its message, because the callers in this class write t's
	 * message themselves before calling. Then it walks getCause, writing for each cause a true
	 * flag, the message and the frames.
	 */
	public static void writeStackTrace(TaggedWriter writer, Throwable t) {
		StackTraceElement[] elements;
		Throwable t2;
		int i, resets;

		elements = t.getStackTrace();
		writer.writeInt(elements.length);
		for (i = 0; i < elements.length; i++) {
			writer.writeString(elements[i].getClassName());
			writer.writeString(elements[i].getMethodName());
			writer.writeString(elements[i].getFileName());
			writer.writeInt(elements[i].getLineNumber());
		}

		t2 = t.getCause();
		// at most five causes are written
		resets = 5;

		while (t2!=null) {
			writer.writeBoolean(true);
			writer.writeString(t2.getMessage());

			elements = t2.getStackTrace();
			writer.writeInt(elements.length);
			for (i = 0; i < elements.length; i++) {
				writer.writeString(elements[i].getClassName());
				writer.writeString(elements[i].getMethodName());
				writer.writeString(elements[i].getFileName());
				writer.writeInt(elements[i].getLineNumber());
			}

			// Trace: resets starts at 5 and is decremented after each cause, giving 4 after the
			// first and 0 after the fifth, where the walk stops; this also ends the walk on a
			// cause chain that loops back on itself.
			if(--resets>0) {
				t2 = t2.getCause();
			} else {
				t2 = null;
			}
		}

		// End-of-chain marker that readStackTrace's loop waits for; it is written even when t has
		// no cause.
		writer.writeBoolean(false);
	}

	/**
	 * Kind 11: the error that a failed reply carries after its false success flag, read as read
	 * does (LocalizedException.CONVERTER).
	 */
	public final Object fromTask(TagAwareReader reader) {
		return read(reader);
	}

	/** The same error, under the name that a sign-in reply reads it by (DataHolder.onResult3). */
	public final Object extract(TagAwareReader reader) {
		return fromTask(reader);
	}

	/**
	 * The number returned equals the highest flags threshold the kind's read path tests: kind 24
	 * reads extra fields at 2, 3 and 4, kinds 8 and 11 and the default plain-settings format gate
	 * fields at 2, and every kind answering 1 reads without consulting flags.
	 */
	@Override
	public final int getTypeCode() {
		switch (kind) {
		case 24: return 4;
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 25:
		case 26:
		case 27:
		case 29:
		case 28: return 1;
		default:
			return 2;
		}
	}

	/**
	 * Each case must mirror the same case in writeValue. flags is passed on only for kinds 8, 11,
	 * 24 and the default, the ones whose formats have fields gated by level.
	 */
	@Override
	public final Object readValue(TagAwareReader reader, int flags) {
		switch (kind) {
		// Kinds 0, 3, 4 and 7 are the four processing steps without fields (priorities 100, 900,
		// 901 and 903), which TaggedSerializer also frames as empty blocks; they write nothing.
		case 0: return new TurnStartStep();
		case 1: return readTweenEffect(reader);
		case 2: {
				ResultHolderAction action = new ResultHolderAction();
				action.result = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				return action;
			}
		case 3: return new NoOpRecord();
		case 4: return new NoOpPriorityRule();
		case 5: return readStatAdjustment(reader);
		case 6: return readSpawnEffect(reader);
		case 7: return new TableLayoutPass();
		case 8: return readTurnProcessor(reader, flags);
		case 9: return readAssignStateEffect(reader);
		// A Fraction travels as two raw longs, numerator first; 3/4 is written as 3 then 4.
		case 10: {
				Fraction fraction = new Fraction();
				fraction.numerator = reader.readLong();
				fraction.denominator = reader.readLong();
				return fraction;
			}
		// Kind 11 needs flags because errors read below level 2 carry neither the error-type byte
		// nor the suppressed list.
		case 11: return readParentError(reader, flags);
		case 12: return readChildData(reader);
		case 13: return readLocalizedLabel(reader);
		case 14: {
				LayerRef ref = new LayerRef();
				ref.layer = (ImageResource) ImageResource.CODEC.readObject(reader);
				return ref;
			}
		case 15: return readItemKey(reader);
		case 16: return readLayerGroup(reader);
		// A true flag means raw film bytes follow; false means a ProxyFilm in its own codec's
		// encoding, matching case 17 in writeValue and in copy.
		case 17: return reader.readFlag() ? new FilmImage(reader.readByteArray()) : (Movie) ProxyFilm.DEFAULT_OPTS.readObject(reader);
		// Kind 18 stores nothing and reads back the one shared ProxyFilm.INSTANCE.
		case 18: return ProxyFilm.INSTANCE;
		case 19: return readColorFilter(reader);
		// Kinds 20 to 22 are the same three filters that readColorFilter handles, but bare: no id
		// byte and no presence block around them.
		case 20: return new ArgbFilter(reader.readInt());
		case 21: return new HsbaFilter(readColorDelta(reader));
		// The flag tells only whether the written filter had a cache; that boolean is handed to
		// the constructor in place of any cached data.
		case 22: return new SepiaFilter(reader.readFloat(), reader.readFlag());
		// A FlagSet2 is its flag byte followed by an optional DateTime block, in the order
		// writeFlagSet writes them.
		case 23: return new FlagSet2(reader.readByte(), readDateTime(reader));
		case 24: return readAbstractSettings2(reader, flags);
		case 25: return readGameMode(reader);
		case 26: return readClassicSettings(reader);
		// Same symbol mapping as readGameMode's 'c' branch, but with no block around it: 'G' gives
		// DurationRange.TYPE, 'T' gives GameConfig2.TYPE, and any other char is logged and
		// replaced by UnitConstants.TYPE instead of failing the read.
		case 27: {
				char symbol = reader.readChar();
				GameModeLabel label = DurationRange.TYPE;
				if(symbol != 'G') {
					if(symbol != 'T') {
						AbstractLogger.logUnknownError("Version not up-do-date; using dummy for " + symbol);
						label = UnitConstants.TYPE;
					} else {
						label = GameConfig2.TYPE;
					}
				}
				return label;
			}
		case 28: return readDurationRange(reader);
		case 29: {
				// As the records that hold the options write them (TypedCodec3: a game's or an
				// event's options): the rules, the requirements, then the options in
				// GameOptionsValidator's own codec (TagSerializer kind 21), whose sponsorship
				// and reporter the record keeps.
				BoundsRecord bounds = new BoundsRecord();
				bounds.rules = (Rules) Rules.BOUNDS.readObject(reader);
				bounds.requirements = (PlayerRestriction) PlayerRestriction.FACTORY.readObject(reader);
				GameOptionsValidator options = (GameOptionsValidator) GameOptionsValidator.TAG.readObject(reader);
				// A null options object leaves sponsorship, items and reporter as the new
				// BoundsRecord holds them; otherwise items and sponsorship end up as the same
				// reference.
				if (options != null) {
					bounds.sponsorship = bounds.items = options.sponsorship;
					bounds.reporter = options.reporter;
				}
				// Only whether the reporter exists is stored, as an empty block.
				if (reader.readFlag()) {
					reader.readUntil(1);
					// None of the written details is stored, so any details object reads back as a
					// fresh ConstantsHolder, and a false flag leaves details as the new
					// BoundsRecord holds it.
					bounds.details = new ConstantsHolder();
					reader.restoreState();
				}
				return bounds;
			}
		default:
			// Covers every kind above 29 or below 0; flags is forwarded so the round-mode byte is
			// read only at level 2 or more.
			return readPlainSettings(reader, flags);
		}
	}

	/**
	 * Every case must emit exactly what the same case in readValue consumes. A value of the wrong
	 * class for the kind fails at its cast, which runs before anything for that value is written.
	 */
	@Override
	public final void writeValue(TaggedWriter writer, Object obj) {
		switch (kind) {
		case 24: writeAbstractSettings2(writer, (GameSettings2)obj); break;
		case 0:
		case 3:
		case 4:
		case 7:
		case 18:
			// nothing to write
			break;
		case 12: writeChildData(writer, (FormattedException)obj); break;
		case 1: writeTweenEffect(writer, (TweenEffect)obj); break;
		case 2: UnsignedByte.CACHE_KEY.writeObject(writer, ((ResultHolderAction)obj).result); break;
		case 5: writeStatAdjustment(writer, (StatAdjustment)obj); break;
		case 6: writeSpawnEffect(writer, (SpawnEffect)obj); break;
		case 8: writeTurnProcessor(writer, (TurnProcessor)obj); break;
		case 9: writeAssignStateEffect(writer, (AssignStateEffect)obj); break;
		case 10: {
				Fraction fraction = (Fraction) obj;
				writer.writeLong(fraction.numerator);
				writer.writeLong(fraction.denominator);
				break;
			}
		// Written in the long form that readParentError takes on a false flag, with the error-type
		// byte and the suppressed list fenced at level 2.
		case 11: writeParentError(writer, (FormattedException)obj); break;
		case 13: writeLocalizedLabel(writer, (LocalizedLabel)obj); break;
		case 14: ImageResource.CODEC.writeObject(writer, ((LayerRef)obj).layer); break;
		case 15: writeItemKey(writer, (ItemKey)obj); break;
		case 16: writeLayerGroup(writer, (LayerGroup)obj);
			break;
		case 17:
			Movie m = (Movie) obj;
			// Mirrors the read: false then the ProxyFilm's own encoding, or true then the film's
			// byte array, so any Movie that is not a ProxyFilm reads back as a FilmImage.
			if(m instanceof ProxyFilm) {
				writer.writeBoolean(false);
				ProxyFilm.DEFAULT_OPTS.writeObject(writer, (ProxyFilm) m);
			} else {
				writer.writeBoolean(true);
				writer.writeBytes(m.toByteArray());
			}
			break;
		case 19: writeColorFilter(writer, (ColorFilter)obj); break;
		case 20: writer.writeInt(((ArgbFilter)obj).alpha); break;
		case 21:
			writeColorDelta(writer, ((HsbaFilter)obj).source);
			break;
		case 22:
			SepiaFilter f = (SepiaFilter) obj;
			writer.writeFloat(f.amount);
			// Only the presence of the cache is written; its contents do not survive the round
			// trip.
			writer.writeBoolean(f.cache != null);
			break;
		case 23: writeFlagSet(writer, (FlagSet2)obj); break;
		case 25: writeGameMode(writer, (Symbol)obj); break;
		case 26: writeClassicSettings(writer, (ClassicSettings)obj); break;
		// Writes only the symbol char, which readValue's case 27 maps back through 'G' and 'T'.
		case 27: writer.writeChar(((GameModeLabel)obj).symbol); break;
		case 28: writeDurationRange(writer, (DurationRange)obj); break;
		case 29: {
				BoundsRecord bounds = (BoundsRecord) obj;
				Rules.BOUNDS.writeObject(writer, bounds.rules);
				PlayerRestriction.FACTORY.writeObject(writer, bounds.requirements);
				// Writes bounds.validator, while readValue's case 29 does not assign validator; it
				// copies sponsorship and reporter out of the options it reads.
				GameOptionsValidator.TAG.writeObject(writer, bounds.validator);
				if (bounds.details != null) {
					writer.writeBoolean(true);
					// Version 1 with an empty body: the block marks presence only.
					writer.writeSmallInt(1);
					writer.writeEnd();
				} else {
					writer.writeBoolean(false);
				}
				break;
			}
		default:
			// Any kind outside 0 to 29 expects a GameConfig2 here.
			writePlainSettings(writer, (GameConfig2)obj); break;
		}
	}

	/**
	 * Only kind 17 has its own copy; every other kind defers to the Codec copy.
	 */
	@Override
	public final Object copy(Object obj) {
		switch (kind) {
		case 17: {
				Movie m = (Movie) obj;
				// A ProxyFilm is copied through its codec; any other Movie is rebuilt as a
				// FilmImage from its byte array, so the copy can differ in class from the source.
				return m instanceof ProxyFilm ? (Movie) ProxyFilm.DEFAULT_OPTS.copy((ProxyFilm) m) : new FilmImage(m.toByteArray());
			}
		default:
			return super.copy(obj);
		}
	}

	/**
	 * Reads the optional block writeDateTime emits; a false flag yields null and consumes nothing
	 * more, and restoreState must follow the long to close the block opened by readUntil.
	 */
	static DateTime readDateTime(TagAwareReader reader) {
		if(!reader.readFlag()) {
			return null;
		}
		reader.readUntil(1);
		DateTime time = new DateTime(reader.readLong());
		reader.restoreState();
		return time;
	}

	/**
	 * The milliseconds travel as one long inside a version-1 block; null becomes a single false
	 * flag.
	 */
	static void writeDateTime(TaggedWriter writer, DateTime time) {
		if(time != null) {
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writer.writeLong(time.millis);
			writer.writeEnd();
		} else {
			writer.writeBoolean(false);
		}
	}

	/**
	 * Reads the four floats in the order hue, saturation, brightness, alpha, matching
	 * writeColorDelta; a false flag yields null.
	 */
	static ColorDelta readColorDelta(TagAwareReader reader) {
		if(!reader.readFlag()) {
			return null;
		}
		reader.readUntil(1);
		float hue = reader.readFloat();
		float saturation = reader.readFloat();
		float brightness = reader.readFloat();
		float alpha = reader.readFloat();
		ColorDelta delta = new ColorDelta(hue, saturation, brightness, alpha);
		reader.restoreState();
		return delta;
	}

	static void writeColorDelta(TaggedWriter writer, ColorDelta delta) {
		if(delta != null) {
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writer.writeFloat(delta.hue);
			writer.writeFloat(delta.saturation);
			writer.writeFloat(delta.brightness);
			writer.writeFloat(delta.alpha);
			writer.writeEnd();
		} else {
			writer.writeBoolean(false);
		}
	}

	/**
	 * Write half of kind 23; the read is inline in readValue, which takes the byte and then the
	 * DateTime block in this order.
	 */
	static void writeFlagSet(TaggedWriter writer, FlagSet2 s) {
		writer.writeByte2(s.flags);
		writeDateTime(writer, s.context);
	}

	/**
	 * Fields fenced at level 2 are read only when flags is 2 or more, and older data gets
	 * roundMode 1. For example, writeClassicSettings writes its block at version 2 and
	 * readClassicSettings passes the version here, so the round mode is read back.
	 */
	static GameConfig2 readPlainSettings(TagAwareReader reader, int flags) {
		GameConfig2 s = new GameConfig2();

		if(flags>=2) {
			s.roundMode = reader.readByte();
		} else {
			s.roundMode = 1;
		}

		s.gameSize = reader.readLong();
		s.advancingCount = reader.readLong();

		return s;
	}

	/**
	 * The tiny int 2 before roundMode and 1 after it fence the field that readPlainSettings reads
	 * only at level 2 or above; gameSize and advancingCount follow unfenced.
	 */
	static void writePlainSettings(TaggedWriter writer, GameConfig2 s) {
		writer.writeTinyInt(2);
		writer.writeByte2(s.roundMode);
		writer.writeTinyInt(1);

		writer.writeLong(s.gameSize);
		writer.writeLong(s.advancingCount);
	}

	/**
	 * Two booleans then two longs, in the same order writeDurationRange writes them.
	 */
	static DurationRange readDurationRange(TagAwareReader reader) {
		DurationRange range = new DurationRange();

		range.isShort = reader.readFlag();
		range.strict = reader.readFlag();
		range.minCount = reader.readLong();
		range.maxCount = reader.readLong();

		return range;
	}

	static void writeDurationRange(TaggedWriter writer, DurationRange range) {
		writer.writeBoolean(range.isShort);
		writer.writeBoolean(range.strict);
		writer.writeLong(range.minCount);
		writer.writeLong(range.maxCount);
	}

	/**
	 * Reads a one-char subclass tag, the subclass's own encoding, then the shared fields. An
	 * unknown tag goes to Errors.throwMessage, and null is returned if that call returns.
	 */
	static GameSettings2 readAbstractSettings2(TagAwareReader reader, int flags) {
		char prefix = reader.readChar();
		GameSettings2 settings;

		switch (prefix) {
		case 'm': settings = (GameSettings2) AbstractSettings.DEFAULT_OPTIONS.readObject(reader); break;
		case 'c': settings = (GameSettings2) ClassicSettings.DEFAULT_OPTIONS.readObject(reader); break;
		default:
			Errors.throwMessage(StringUtil.concat("Class not implemented: ", prefix));
			return null;
		}

		// The legacy team value is read at every level but used only for data below level 3.
		settings.playerCount = reader.readLong();
		Long legacyTeam = reader.readOptionalLong();

		if(flags>=3) {
			settings.teamSize = reader.readOptionalLong();
		} else {
			// Below level 3 the size is derived by integer division: playerCount 8 with legacy
			// value 2 gives teamSize 4, and 9 with 2 also gives 4; a missing legacy value leaves
			// teamSize null.
			settings.teamSize = legacyTeam!=null ? Long.valueOf(settings.playerCount / legacyTeam.longValue()) : null;
		}

		settings.startTime = readDateTime(reader);
		settings.startDelay = reader.readOptionalLong();

		settings.flagE = reader.readFlag();
		settings.flagF = reader.readFlag();
		// flagG and flagH are read only from levels 2 and 4; earlier data gets false for each.
		if(flags>=2) {
			settings.flagG = reader.readFlag();
		} else {
			settings.flagG = false;
		}
		if(flags>=4) {
			settings.flagH = reader.readFlag();
		} else {
			settings.flagH = false;
		}

		// Two Milliseconds objects and three optional longs are read and discarded only to move
		// past them.
		Milliseconds.FACTORY.readObject(reader);
		Milliseconds.FACTORY.readObject(reader);

		reader.readOptionalLong();
		reader.readOptionalLong();
		reader.readOptionalLong();

		// Called after every field, including the derived teamSize, holds its final value.
		settings.adoptAliases();
		return settings;
	}

	/**
	 * Writes the tag char and the subclass encoding, then the shared fields in the order
	 * readAbstractSettings2 reads them; an unsupported class goes to Failures.unsupported and
	 * nothing more is written.
	 */
	static void writeAbstractSettings2(TaggedWriter writer, GameSettings2 s) {
		if(s instanceof AbstractSettings) {
			writer.writeChar('m');
			AbstractSettings.DEFAULT_OPTIONS.writeObject(writer, (AbstractSettings) s);
		} else if(s instanceof ClassicSettings) {
			writer.writeChar('c');
			ClassicSettings.DEFAULT_OPTIONS.writeObject(writer, (ClassicSettings) s);
		} else {
			Failures.unsupported(s, "Class not serializable: ");
			return;
		}

		writer.writeLong(s.playerCount);
		// Fills the legacy team slot: getValue when the mode is default, otherwise 1 when teamSize
		// is set and null when not. Traced: with teamSize set and a non-default mode, a reader
		// below level 3 computes teamSize as playerCount / 1, which is playerCount.
		writer.writeNullableLong(s.getMode().isDefault() ? ((ClassicSettings)s).getValue() :
			s.teamSize!=null ? Long.valueOf(1L) : null);
		// Tiny ints 3, 2 and 4 open teamSize, flagG and flagH at the levels readAbstractSettings2
		// tests, and 1 closes each run.
		writer.writeTinyInt(3);
		writer.writeNullableLong(s.teamSize);

		writer.writeTinyInt(1);
		writeDateTime(writer, s.startTime);

		writer.writeNullableLong(s.startDelay);

		writer.writeBoolean(s.flagE);
		writer.writeBoolean(s.flagF);
		writer.writeTinyInt(2);
		writer.writeBoolean(s.flagG);
		writer.writeTinyInt(4);
		writer.writeBoolean(s.flagH);
		writer.writeTinyInt(1);

		// absent values for the trailing fields that are skipped on read
		writer.writeBoolean(false);
		writer.writeBoolean(false);
		writer.writeBoolean(false);
		writer.writeBoolean(false);
		writer.writeBoolean(false);
	}

	/**
	 * A selector char ('c' or 'm') is followed by an optional block holding one symbol char, and a
	 * false flag returns null. An unknown 'c' symbol is logged and mapped to UnitConstants.TYPE,
	 * while an unknown 'm' symbol or selector goes to Errors.throwMessage.
	 */
	static Object readGameMode(TagAwareReader reader) {
		char char1 = reader.readChar();
		Object mode = null;

		switch (char1) {
		case 'c': {
				if(reader.readFlag()) {
					reader.readUntil(1);
					char char2 = reader.readChar();
					GameModeLabel label = DurationRange.TYPE;
					if(char2 != 'G') {
						if(char2 != 'T') {
							AbstractLogger.logUnknownError("Version not up-do-date; using dummy for "+char2);
							label = UnitConstants.TYPE;
						} else {
							label = GameConfig2.TYPE;
						}
					}
					reader.restoreState();
					mode = label;
				}
				return mode;
			}
		case 'm': {
				// 'I' and 'M' are the only symbols this reader knows under 'm'.
				if(reader.readFlag()) {
					reader.readUntil(1);
					char char2 = reader.readChar();
					if(char2 == 'I') {
						mode = InfiniteMode.INSTANCE;
					} else if(char2 == 'M') {
						mode = JoiningTurnRule.TYPE;
					} else {
						Errors.throwMessage(StringUtil.concat("Class not implemented: ", char2));
						return null;
					}
					reader.restoreState();
				}
				return mode;
			}
		default:
			Errors.throwMessage(StringUtil.concat("Class not implemented: ", char1));
			return null;
		}
	}

	/**
	 * TurnType values go under 'm' and GameModeLabel values under 'c', each as a version-1 block
	 * with the symbol char; the TurnType test runs first, and other classes go to
	 * Failures.unsupported.
	 */
	static void writeGameMode(TaggedWriter writer, Symbol m) {
		if(m instanceof TurnType) {
			writer.writeChar('m');
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writer.writeChar(m.symbol);
			writer.writeEnd();
		} else if (m instanceof GameModeLabel) {
			writer.writeChar('c');
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writer.writeChar(m.symbol);
			writer.writeEnd();
		} else {
			Failures.unsupported(m, "Class not serializable: ");
		}
	}

	/**
	 * 'G' holds a DurationRange and 'T' a GameConfig2, each in an optional block whose absence
	 * yields null. Every other char, including the 'U' that writeClassicSettings writes for
	 * UnitConstants, is logged and answered with a new UnitConstants.
	 */
	static Object readClassicSettings(TagAwareReader reader) {
		char char1 = reader.readChar();
		Object settings = null;

		if(char1 == 'G') {
			if(reader.readFlag()) {
				reader.readUntil(1);
				settings = readDurationRange(reader);
				reader.restoreState();
			}
		} else if(char1 == 'T') {
			if(reader.readFlag()) {
				// The value readUntil returns is passed on as flags: writeClassicSettings writes
				// 2, so roundMode is read; a block at 1 would leave roundMode 1.
				int version = reader.readUntil(2);
				settings = readPlainSettings(reader, version);
				reader.restoreState();
			}
		} else {
			AbstractLogger.logUnknownError("Version not up-do-date; using dummy for "+char1);
			settings = new UnitConstants();
		}
		return settings;
	}

	/**
	 * Class tests run in this order, GameConfig2 first; UnitConstants writes only its tag char
	 * with no block.
	 */
	static void writeClassicSettings(TaggedWriter writer, ClassicSettings s) {
		if(s instanceof GameConfig2) {
			writer.writeChar('T');
			writer.writeBoolean(true);
			writer.writeSmallInt(2);
			writePlainSettings(writer, (GameConfig2) s);
			writer.writeEnd();
		} else if (s instanceof DurationRange) {
			writer.writeChar('G');
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writeDurationRange(writer, (DurationRange) s);
			writer.writeEnd();
		} else if (s instanceof UnitConstants) {
			writer.writeChar('U');
		} else {
			Failures.unsupported(s, "Class not serializable: ");
		}
	}

	/**
	 * A leading id byte picks the filter, 1 alpha, 2 HSBA and 3 sepia, each in an optional block
	 * whose absence returns null rather than NONE.
	 */
	static ColorFilter readColorFilter(TagAwareReader reader) {
		byte id = reader.readByte();
		ColorFilter filter;

		if(id == 1) {
			if(!reader.readFlag()) {
				return null;
			}
			reader.readUntil(1);
			filter = new ArgbFilter(reader.readInt());
			reader.restoreState();
		} else if(id == 2) {
			if(!reader.readFlag()) {
				return null;
			}
			reader.readUntil(1);
			filter = new HsbaFilter(readColorDelta(reader));
			reader.restoreState();
		} else if(id == 3) {
			if(!reader.readFlag()) {
				return null;
			}
			reader.readUntil(1);
			float amount = reader.readFloat();
			boolean cached = reader.readFlag();
			filter = new SepiaFilter(amount, cached);
			reader.restoreState();
		} else {
			// Id 0 means no filter; any other unknown id is logged and also treated as NONE.
			if(id != 0) {
				AbstractLogger.logUnknownError("Version not up-do-date; using 'NONE' for filter ID " + (int) id + ".");
			}
			return ColorFilter.NONE;
		}

		return filter;
	}

	/**
	 * The id byte from getCode is written before the cast, so the class must agree with its code.
	 * An id outside 1 to 3 writes only that byte, which readColorFilter turns into NONE.
	 */
	static void writeColorFilter(TaggedWriter writer, ColorFilter obj) {
		byte id = obj.getCode();
		writer.writeByte2(id);
		if(id == 1) {
			ArgbFilter alpha = (ArgbFilter) obj;
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writer.writeInt(alpha.alpha);
			writer.writeEnd();
		} else if(id == 2) {
			HsbaFilter hsba = (HsbaFilter) obj;
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writeColorDelta(writer, hsba.source);
			writer.writeEnd();
		} else if(id == 3) {
			SepiaFilter sepia = (SepiaFilter) obj;
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writer.writeFloat(sepia.amount);
			writer.writeBoolean(sepia.cache != null);
			writer.writeEnd();
		} else if(id != 0) {
			AbstractLogger.logUnknownError("Class not serializable: " + obj + " (using void by default).");
		}
	}

	static LocalizedLabel readLocalizedLabel(TagAwareReader reader) {
		LocalizedLabel label = new LocalizedLabel();

		label.identifier = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		// The identifier is written once and assigned to both identifier and kind on read.
		label.kind = label.identifier;
		label.rawText = reader.readString();
		label.hintText = reader.readString();
		label.tooltipText = reader.readString();
		label.sortOrder = reader.readInt();
		label.visible = reader.readFlag();
		label.flags = reader.readByte();

		return label;
	}

	static void writeLocalizedLabel(TaggedWriter writer, LocalizedLabel label) {
		UnsignedByte.CACHE_KEY.writeObject(writer, label.identifier);
		writer.writeString(label.rawText);
		writer.writeString(label.hintText);
		writer.writeString(label.tooltipText);
		writer.writeInt(label.sortOrder);
		writer.writeBoolean(label.visible);
		writer.writeByte2(label.flags);
	}

	/**
	 * Reads the fields in the order writeItemKey writes them, then fills the alias fields from
	 * their sources.
	 */
	static ItemKey readItemKey(TagAwareReader reader) {
		ItemKey key = new ItemKey();

		key.label = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		key.name = reader.readString();
		key.enabled = reader.readFlag();
		key.visible = reader.readFlag();
		key.locked = reader.readFlag();
		key.minX = reader.readInt();
		key.refCount = reader.readInt();
		byte categoryIndex = reader.readByte();
		// The two enums travel as ordinal bytes: writeItemKey writes -1 for null, and the bounds
		// check maps -1 or any index outside VALUES to null.
		key.style = categoryIndex >= 0 && categoryIndex < Terrain.VALUES.length ? Terrain.VALUES[categoryIndex] : null;
		byte tierIndex = reader.readByte();
		key.listener = tierIndex >= 0 && tierIndex < Biome.VALUES.length ? Biome.VALUES[tierIndex] : null;
		key.minY = reader.readInt();
		// The aliases by which the deposits and the resource relocation read the type, kept equal
		// to their sources as the world reader keeps them.
		key.terrain = key.style;
		key.feature = key.listener;
		key.entityRef = key.label;
		key.kind = key.label;

		return key;
	}

	static void writeItemKey(TaggedWriter writer, ItemKey key) {
		UnsignedByte.CACHE_KEY.writeObject(writer, key.label);
		writer.writeString(key.name);
		writer.writeBoolean(key.enabled);
		writer.writeBoolean(key.visible);
		writer.writeBoolean(key.locked);
		writer.writeInt(key.minX);
		writer.writeInt(key.refCount);
		Terrain category = key.style;
		writer.writeByte2((byte) (category != null ? category.ordinal() : -1));
		Biome tier = key.listener;
		writer.writeByte2((byte) (tier != null ? tier.ordinal() : -1));
		writer.writeInt(key.minY);
	}

	/**
	 * Reads mode, a count, then for each layer an image and two ints; the first int goes to
	 * layerIdsA and the second to offsetsA.
	 */
	static LayerGroup readLayerGroup(TagAwareReader reader) {
		LayerGroup group = new LayerGroup();

		group.mode = reader.readInt();
		int size = reader.readInt();
		ArrayList<ImageResource> layers = new ArrayList<ImageResource>();
		ArrayList<Integer> offsetsX = new ArrayList<Integer>();
		ArrayList<Integer> offsetsY = new ArrayList<Integer>();
		for (int i = 0; i < size; i++) {
			layers.add((ImageResource) ImageResource.CODEC.readObject(reader));
			offsetsX.add(Integer.valueOf(reader.readInt()));
			offsetsY.add(Integer.valueOf(reader.readInt()));
		}
		group.layers = layers.toArray(new ImageResource[layers.size()]);
		group.layerIdsA = toIntArray(offsetsX);
		group.offsetsA = toIntArray(offsetsY);

		// the alternate arrays share the length of the primary ones
		if(reader.readFlag()) {
			ArrayList<ImageResource> altLayers = new ArrayList<ImageResource>();
			ArrayList<Integer> altOffsetsX = new ArrayList<Integer>();
			ArrayList<Integer> altOffsetsY = new ArrayList<Integer>();
			// No count is written for the alternate set, so the loop reuses size. writeLayerGroup
			// writes altLayers.length entries, so those arrays must match the primary length or
			// every later value is misread.
			for (int i = 0; i < size; i++) {
				altLayers.add((ImageResource) ImageResource.CODEC.readObject(reader));
				altOffsetsX.add(Integer.valueOf(reader.readInt()));
				altOffsetsY.add(Integer.valueOf(reader.readInt()));
			}
			group.altLayers = altLayers.toArray(new ImageResource[altLayers.size()]);
			group.layerIdsB = toIntArray(altOffsetsX);
			group.offsetsB = toIntArray(altOffsetsY);
		}

		return group;
	}

	static void writeLayerGroup(TaggedWriter writer, LayerGroup group) {
		writer.writeInt(group.mode);
		writer.writeInt(group.layers.length);
		for (int i = 0; i < group.layers.length; i++) {
			ImageResource.CODEC.writeObject(writer, group.layers[i]);
			writer.writeInt(group.layerIdsA[i]);
			writer.writeInt(group.offsetsA[i]);
		}

		if(group.altLayers != null) {
			writer.writeBoolean(true);
			for (int i = 0; i < group.altLayers.length; i++) {
				ImageResource.CODEC.writeObject(writer, group.altLayers[i]);
				writer.writeInt(group.layerIdsB[i]);
				writer.writeInt(group.offsetsB[i]);
			}
		} else {
			writer.writeBoolean(false);
		}
	}

	/**
	 * Strokes are gathered first and then copied into an ObjectList sized to their count; ids use
	 * the count-prefixed slot format of readSlots.
	 */
	static SpawnEffect readSpawnEffect(TagAwareReader reader) {
		SpawnEffect effect = new SpawnEffect();

		int size = reader.readInt();
		ArrayList<Stroke> spawns = new ArrayList<Stroke>();
		for (int i = 0; i < size; i++) {
			spawns.add((Stroke) Stroke.DEFAULT_CODEC.readObject(reader));
		}
		effect.spawns = new ObjectList(spawns.size(), 0);
		for (int i = 0; i < spawns.size(); i++) {
			effect.spawns.add(spawns.get(i));
		}

		UnsignedByte[] ids = readSlots(reader);
		effect.ids = new ObjectList(ids.length, 0);
		for (int i = 0; i < ids.length; i++) {
			effect.ids.add(ids[i]);
		}

		return effect;
	}

	static void writeSpawnEffect(TaggedWriter writer, SpawnEffect effect) {
		Stroke stroke;
		writer.writeInt(effect.spawns.size);
		for (int i = 0; i < effect.spawns.size; i++) {
			stroke = (Stroke) effect.spawns.get(i);
			Stroke.DEFAULT_CODEC.writeObject(writer, stroke);
		}

		writer.writeInt(effect.ids.size);
		for (int i = 0; i < effect.ids.size; i++) {
			UnsignedByte.CACHE_KEY.writeObject(writer, (UnsignedByte) effect.ids.get(i));
		}
	}

	/**
	 * Five nested objects, each through its own codec, in the order writeAssignStateEffect writes
	 * them.
	 */
	static AssignStateEffect readAssignStateEffect(TagAwareReader reader) {
		AssignStateEffect effect = new AssignStateEffect();

		effect.gameState = (TurnMarker) TurnMarker.EMPTY_KEY.readObject(reader);
		effect.options = (ItemList5) ItemList5.CODEC.readObject(reader);
		effect.settings = (ProfileStore) ProfileStore.FACTORY.readObject(reader);
		effect.filter = (PageState) PageState.EMPTY_CODEC.readObject(reader);
		effect.mode = (LayerHolder) LayerHolder.DEFAULT_KEY.readObject(reader);

		return effect;
	}

	static void writeAssignStateEffect(TaggedWriter writer, AssignStateEffect effect) {
		TurnMarker.EMPTY_KEY.writeObject(writer, effect.gameState);
		ItemList5.CODEC.writeObject(writer, effect.options);
		ProfileStore.FACTORY.writeObject(writer, effect.settings);
		PageState.EMPTY_CODEC.writeObject(writer, effect.filter);
		LayerHolder.DEFAULT_KEY.writeObject(writer, effect.mode);
	}

	/**
	 * Reads the owner, then idList, the seed block, the saved slots and the history in the order
	 * writeTurnProcessor writes them.
	 */
	static TurnProcessor readTurnProcessor(TagAwareReader reader, int flags) {
		TurnProcessor processor = new TurnProcessor();

		processor.ownerId = (TurnMarker) TurnMarker.EMPTY_KEY.readObject(reader);

		// idList is read only at level 2 or more; older data gets an empty array, not null.
		if(flags>=2) {
			processor.idList = readSlots(reader);
		} else {
			processor.idList = new UnsignedByte[0];
		}

		SeededRandom counter;
		// A present block holds one long from which a SeededRandom is rebuilt; absence leaves
		// savedCounter null.
		if(reader.readFlag()) {
			reader.readUntil(1);
			counter = new SeededRandom(reader.readLong());
			reader.restoreState();
		} else {
			counter = null;
		}
		processor.savedCounter = counter;

		processor.savedA0 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		processor.savedC0 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		processor.savedE0 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		processor.savedG0 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		// The two slots written as UnsignedByte.of(0) are read and dropped to keep the stream
		// aligned.
		UnsignedByte.CACHE_KEY.readObject(reader);
		UnsignedByte.CACHE_KEY.readObject(reader);

		processor.savedM0Slots = readSlots(reader);

		processor.savedL0Slots = readSlots(reader);

		processor.savedHistory = (LayerHolder) LayerHolder.DEFAULT_KEY.readObject(reader);

		return processor;
	}

	static void writeTurnProcessor(TaggedWriter writer, TurnProcessor processor) {
		TurnMarker.EMPTY_KEY.writeObject(writer, processor.ownerId);

		// Tiny ints 2 and 1 fence idList at the level readTurnProcessor tests.
		writer.writeTinyInt(2);
		writer.writeInt(processor.idList.length);
		for (int i = 0; i < processor.idList.length; i++) {
			UnsignedByte.CACHE_KEY.writeObject(writer, processor.idList[i]);
		}

		writer.writeTinyInt(1);

		SeededRandom counter = processor.savedCounter;
		if(counter!=null) {
			writer.writeBoolean(true);
			writer.writeSmallInt(1);
			writer.writeLong(counter.seed);
			writer.writeEnd();
		} else {
			writer.writeBoolean(false);
		}

		UnsignedByte.CACHE_KEY.writeObject(writer, processor.savedA0);
		UnsignedByte.CACHE_KEY.writeObject(writer, processor.savedC0);
		UnsignedByte.CACHE_KEY.writeObject(writer, processor.savedE0);
		UnsignedByte.CACHE_KEY.writeObject(writer, processor.savedG0);
		// two placeholder slots that are skipped on read
		UnsignedByte.CACHE_KEY.writeObject(writer, UnsignedByte.of(0));
		UnsignedByte.CACHE_KEY.writeObject(writer, UnsignedByte.of(0));

		writer.writeInt(processor.savedM0Slots.length);
		for (int i = 0; i < processor.savedM0Slots.length; i++) {
			UnsignedByte.CACHE_KEY.writeObject(writer, processor.savedM0Slots[i]);
		}

		writer.writeInt(processor.savedL0Slots.length);
		for (int i = 0; i < processor.savedL0Slots.length; i++) {
			UnsignedByte.CACHE_KEY.writeObject(writer, processor.savedL0Slots[i]);
		}

		LayerHolder.DEFAULT_KEY.writeObject(writer, processor.savedHistory);
	}

	/**
	 * A true flag means the whole error is one FormattedException.ERROR_TYPE_B object. Otherwise
	 * the error-type byte (read at level 2, else 1) picks LocalizedException2 for 2 and
	 * LocalizedException for any other value, then the message, the trace and, from level 2, the
	 * suppressed errors follow.
	 */
	static Throwable readParentError(TagAwareReader reader, int flags) {
		Throwable t10;
		if(reader.readFlag()) {
			t10 = (FormattedException) FormattedException.ERROR_TYPE_B.readObject(reader);
		} else {
			byte errVersion = flags>=2 ? reader.readByte() : 1;
			LocalizedMessage message = (LocalizedMessage) LocalizedMessage.FORMAT_HELPER.readObject(reader);
			if(errVersion != 2) {
				t10 = new LocalizedException(message);
			} else {
				t10 = new LocalizedException2(message);
			}
			readStackTrace(reader, t10);

			if(flags>=2) {
				short num = reader.readShort();
				Throwable t2;
				for (int i = 0; i < num; i++) {
					t2 = new Throwable(reader.readString());
					readStackTrace(reader, t2);
					SystemInfoBase device = GameContext.getSession().getDevice();
					// Each suppressed entry is read in full to keep the stream aligned, but
					// attached only when the session's device platform is not BROWSER; a null
					// device counts as PlatformType.UNKNOWN's platform.
					if((device != null ? (PlatformType) device.value : PlatformType.UNKNOWN).platform != PlatformType2.BROWSER) {
						t10.addSuppressed(t2);
					}
				}
			}
		}
		return t10;
	}

	/**
	 * Writes false first in every case, so only the long branch of readParentError is produced
	 * here.
	 */
	static void writeParentError(TaggedWriter writer, FormattedException t10) {
		writer.writeBoolean(false);

		// Level-2 fences around the type byte and the suppressed list, matching readParentError's
		// flags tests.
		writer.writeTinyInt(2);
		writer.writeByte2(t10.getType());
		writer.writeTinyInt(1);

		LocalizedMessage.FORMAT_HELPER.writeObject(writer, t10.messageData);
		writeStackTrace(writer, t10);

		writer.writeTinyInt(2);
		SystemInfoBase device = GameContext.getSession().getDevice();
		// On a browser the count 0 is still written, so the reader finds its short and reads no
		// entries.
		if((device != null ? (PlatformType) device.value : PlatformType.UNKNOWN).platform != PlatformType2.BROWSER) {
			Throwable[] chain = t10.getSuppressed();
			writer.writeShort((short) chain.length);
			for (int i = 0; i < chain.length; i++) {
				writer.writeString(chain[i].getMessage());
				writeStackTrace(writer, chain[i]);
			}
		} else {
			writer.writeShort((short) 0);
		}
		writer.writeTinyInt(1);
	}

	/**
	 * A true first flag calls the reader's reset. The second flag gates a counted list of errors,
	 * and an absent or empty list returns null.
	 */
	static FormattedException readChildData(TagAwareReader reader) {
		FormattedException t = null;
		if(reader.readFlag()) {
			reader.reset();
		}
		if(reader.readFlag()) {
			int num = reader.readInt();
			for (int i = 0; i < num; i++) {
				// Entries are decoded while t is still null; once one is non-null, the rest are
				// passed to ObjectSerializer.flushStream instead.
				if(t==null) {
					t = (FormattedException) FormattedException.ERROR_TYPE_A.readObject(reader);
				} else {
					ObjectSerializer.flushStream(reader);
				}
			}
		}
		return t;
	}

	/** A list of one error, as readChildData reads it (a server's error answer to a request whose reply reads this form). */
	static void writeChildData(TaggedWriter writer, FormattedException error) {
		writer.writeBoolean(false);
		writer.writeBoolean(true);
		writer.writeInt(1);
		FormattedException.ERROR_TYPE_A.writeObject(writer, error);
	}

	/**
	 * Reads every field in the order writeTweenEffect writes it; opacity travels as a cached
	 * UnsignedByte like the refs.
	 */
	static TweenEffect readTweenEffect(TagAwareReader reader) {
		TweenEffect effect = new TweenEffect();

		effect.timeRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.nodeRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.easing = (NoticeKey) NoticeKey.CODEC.readObject(reader);
		effect.startRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.startValue = reader.readInt();
		effect.endRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.endValue = reader.readInt();

		effect.controlRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.controlX = reader.readInt();
		effect.controlY = reader.readInt();

		effect.transformRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.scaleRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.opacity = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.fillRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.clipRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
		effect.maskRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);

		return effect;
	}

	static void writeTweenEffect(TaggedWriter writer, TweenEffect effect) {
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.timeRef);
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.nodeRef);
		NoticeKey.CODEC.writeObject(writer, effect.easing);
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.startRef);
		writer.writeInt(effect.startValue);
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.endRef);
		writer.writeInt(effect.endValue);

		UnsignedByte.CACHE_KEY.writeObject(writer, effect.controlRef);
		writer.writeInt(effect.controlX);
		writer.writeInt(effect.controlY);

		UnsignedByte.CACHE_KEY.writeObject(writer, effect.transformRef);
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.scaleRef);
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.opacity);
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.fillRef);
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.clipRef);
		UnsignedByte.CACHE_KEY.writeObject(writer, effect.maskRef);
	}

	/**
	 * One byte, written back by writeStatAdjustment through writeByte2.
	 */
	static StatAdjustment readStatAdjustment(TagAwareReader reader) {
		StatAdjustment adjustment = new StatAdjustment();

		adjustment.delta = reader.readByte();

		return adjustment;
	}

	static void writeStatAdjustment(TaggedWriter writer, StatAdjustment adjustment) {
		writer.writeByte2(adjustment.delta);
	}
}
