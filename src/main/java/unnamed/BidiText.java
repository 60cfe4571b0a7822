/*
 * Wraps a Text and gives each character a direction and an embedding level, kept in two parallel
 * lists that processRuns fills with one entry per character it consumes. getItem and getSize read
 * those lists by index. charAt uses the direction to swap paired characters at R2L positions, then
 * replaces certain format characters in a way that depends on mirror. processRuns classifies each
 * character with BidiType, recurses on ordinals 0 and 1, and hands neutral stretches to
 * processNeutrals. Nothing here assigns text or paragraphDirection, and the lists must be filled
 * from index 0 before any reader is used.
 */
package unnamed;

public final class BidiText extends TextBase implements IndexedSource
{
	public Text text;
	public final ObjectArrayList		bidiStack;
	public final IntList				levelStack;
	public TextDirection				paragraphDirection;
	public boolean mirror;

	public BidiText(int initialCapacity)
	{
		this.bidiStack = new ObjectList(initialCapacity, 0);
		this.levelStack = new IntList(initialCapacity);
	}

	/**
	 * Levels come from levelStack; an index past its end gets the last recorded level. Only the
	 * first index past the end (index == size) is logged, so reads further out stay silent.
	 */
	@Override
	public final int getSize(int index)
	{
		if (index >= this.levelStack.size)
		{
			if (index == this.levelStack.size)
			{
				UiFactory.logErrorFormatted("Error reading level for text [{0}]. Index {1} >= BiDi-Size {2} (full size = {3}).", this.text.toString(), (index), this.levelStack.size, this.text.length());

			}

			return this.levelStack.get(this.levelStack.size - 1);
		}

		return this.levelStack.get(index);
	}

	/**
	 * Same fallback as getSize, applied to bidiStack: past the end the last direction is returned,
	 * and only index == size is logged.
	 */
	@Override
	public final TextDirection getItem(int index)
	{
		if (index >= this.bidiStack.size)
		{
			if (index == this.bidiStack.size)
			{
				UiFactory.logErrorFormatted("Error reading BiDi for text [{0}]. Index {1} >= BiDi-Size {2} (full size = {3}).", text.toString(), index, this.bidiStack.size, text.length());

			}

			return (TextDirection)this.bidiStack.get(this.bidiStack.size - 1);
		}

		return (TextDirection)this.bidiStack.get(index);
	}

	@Override
	public final IconTextItem itemAt(int index)
	{
		return this.text.itemAt(index);
	}

	/**
	 * Two steps in order. At positions whose direction is R2L, each listed character is exchanged
	 * for its partner and returned at once, so it never reaches the second step; other characters
	 * fall through to it.
	 */
	@Override
	public final char charAt(int index)
	{
		char ch = this.text.charAt(index);
		TextDirection dir = this.getItem(index);

		if (dir == TextDirection.R2L)
		{
			switch (ch)
			{
			case 60:
				return 62;
			case 62:
				return 60;
			case 40:
				return 41;
			case 41:
				return 40;
			case 91:
				return 93;
			case 93:
				return 91;
			case 123:
				return 125;
			case 125:
				return 123;
			case 8804:
				return 8805;
			case 8805:
				return 8804;
			}

		}

		// With mirror set, the five listed format characters collapse into one replacement, and
		// every other character passes through unchanged, including those the else branch would
		// map. Without mirror, a wider set maps to substitutes, several of which share one.
		if (mirror)
		{
			switch (ch)
			{
			case 8206:
			case 8207:
			case 8234:
			case 8235:
			case 8236:
				return 8203;
			default:
				return ch;
			}
		}
		else
		{
			switch (ch)
			{
			case 8206:
				return '\u2348';
			case 8207:
				return '\u2347';
			case 8234:
				return '\u2344';
			case 8235:
				return '\u2343';
			case 8236:
				return '\u2341';
			case 8237:
				return '\u2344';
			case 8238:
				return '\u2343';
			case 8294:
				return '\u2344';
			case 8295:
				return '\u2343';
			case 8297:
				return '\u2341';
			case 1564:
				return '\u2347';
			default:
				return ch;
			}
		}
	}

	@Override
	public final TextDirection getCursor()
	{
		return this.paragraphDirection;
	}

	/**
	 * Fills both lists for text[start, end) under parentDir at depth level and returns how many
	 * characters it consumed; callers add that count to their own index. Each consumed character
	 * adds exactly one entry to each list, keeping the lists aligned with text indices. The method
	 * returns early at an ordinal-2 character without consuming it, leaving that character to the
	 * caller.
	 */
	public final int processRuns(TextDirection parentDir, int level, int start, int end)
	{
		int consumed = 0;

		while (start < end)
		{
			BidiType ch = BidiType.classify(this.text.charAt(start));
			TextDirection dir = ch.direction;

			switch (ch.ordinal())
			{
			case 0:
			case 1:
			{
				// The opening mark stays at the current level, the nested run goes one deeper if its direction differs
				this.bidiStack.add(parentDir);
				this.levelStack.add(level);
				start++;
				consumed++;

				// The nested call stops at the ordinal-2 character that closes it. The level rises
				// only when the nested direction differs: under parent A at level 0, a nested B
				// run gets level 1, while a nested A run stays at 0.
				int processed = this.processRuns(dir, parentDir == dir ? level : level + 1, start, end);
				start += processed;
				consumed += processed;

				// The closing character, if the range did not end first, is recorded at the outer
				// level and direction, like the opener.
				if (start < end)
				{
					this.bidiStack.add(parentDir);
					this.levelStack.add(level);
					start++;
					consumed++;
				}

				continue;
			}
			case 2:
				return consumed;
			case 3:
			case 4:
			{
				if (parentDir == dir)
				{
					this.bidiStack.add(parentDir);
					this.levelStack.add(level);
					break;
				}

				// A strong character of the other direction starts a run one level deeper.
				int level2 = level + 1;

				boolean stop = false;
				int runEnd = start + 1;

				// Find where the opposite-direction run ends
				for (int i2 = start + 1; i2 < end; ++i2)
				{
					BidiType ch2 = BidiType.classify(this.text.charAt(i2));

					// runEnd moves to just past each later strong character of the run's
					// direction. Ordinals 5 to 8 are passed over without moving it, and an
					// opposite strong character or ordinals 0 to 2 end the scan. So neutrals after
					// the last same-direction character stay outside the run: strong B at 0 and 3,
					// neutrals at 4 and 5, then A at 6 gives runEnd 4.
					switch (ch2.ordinal())
					{
					case 3:
					case 4:
						if (dir == ch2.direction)
						{
							runEnd = i2 + 1;
							break;
						}
						// falls through
					case 0:
					case 1:
					case 2:
						stop = true;
						break;
					case 5:
					case 6:
					case 7:
					case 8:
						break;
					default:
						Errors.throwWithMessage(ch2, "Category not found: ");
						return 0;
					}

					if (stop)
					{
						break;
					}
				}

				int k = start;
				int processed = 0;

				// Every character in the run gets the run's direction and level2, except ordinal-5
				// characters when the run direction is not DEFAULT_DIR. Those go to
				// processNeutrals at level + 2, bounded by runEnd so it cannot go past the run.
				while (k < runEnd)
				{
					BidiType ch2 = BidiType.classify(this.text.charAt(k));

					switch (ch2.ordinal())
					{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 6:
					case 7:
					case 8:
						this.bidiStack.add(dir);
						this.levelStack.add(level2);

						break;
					case 5:
					{
						if (dir == BidiType.DEFAULT_DIR)
						{
							this.bidiStack.add(BidiType.DEFAULT_DIR);

							this.levelStack.add(level2);

							break;
						}

						// The character at k is of ordinal 5, so processNeutrals consumes at least
						// that one and k always advances.
						int neutrals = this.processNeutrals(level + 2, k, runEnd);

						k += neutrals;
						processed += neutrals;

						continue;
					}
					default:
						Errors.throwWithMessage(ch2, "Category not found: ");
						return 0;
					}

					k++;
					processed++;
				}

				start += processed;
				consumed += processed;

				continue;
			}
			case 5:
			{
				// Neutrals outside a run keep the current level when parentDir is DEFAULT_DIR.
				// Otherwise processNeutrals takes them one level up and consumes at least this
				// character.
				if (parentDir == BidiType.DEFAULT_DIR)
				{
					this.bidiStack.add(BidiType.DEFAULT_DIR);

					this.levelStack.add(level);

					break;
				}

				int f = this.processNeutrals(level + 1, start, end);
				start += f;
				consumed += f;
				continue;
			}
			// Ordinals 6 to 8 outside an opposite-direction run inherit parentDir and level.
			case 6:
			case 7:
			case 8:
				this.bidiStack.add(parentDir);
				this.levelStack.add(level);
				break;
			default:
				Errors.throwWithMessage(ch, "Category not found: ");
				return 0;
			}

			start++;
			consumed++;
		}

		return consumed;
	}

	/**
	 * Marks a stretch of ordinal-5 characters with DEFAULT_DIR at the given level and returns the
	 * count. An ordinal-6 character immediately followed by a TEXT_NUM character is taken as a
	 * pair. It stops at the first other character without consuming it, so a call that starts on
	 * one returns 0.
	 */
	public final int processNeutrals(int level, int start, int end)
	{
		TextDirection dir = BidiType.DEFAULT_DIR;

		int consumed = 0;

		while (start < end)
		{
			BidiType ch = BidiType.classify(this.text.charAt(start));

			switch (ch.ordinal())
			{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 7:
			case 8:
				break;
			case 5:
				this.bidiStack.add(dir);
				this.levelStack.add(level);

				++consumed;
				++start;

				continue;
			case 6:
				// The pair is taken only when its second character lies before end; an ordinal-6
				// character at end - 1 or followed by anything else stops the scan.
				if (start + 1 < end && BidiType.classify(this.text.charAt(start + 1)) == BidiType.TEXT_NUM)
				{
					this.bidiStack.add(dir);
					this.levelStack.add(level);

					this.bidiStack.add(dir);
					this.levelStack.add(level);

					consumed += 2;
					start += 2;

					continue;
				}

				break;
			default:
				Errors.throwWithMessage(ch, "Category not found: ");
				return 0;
			}

			break;
		}

		return consumed;
	}

	@Override
	public final int length()
	{
		return this.text.length();
	}

}
