/*
 * Character view over a text whose read position is shifted by the base TimeEstimator's
 * remainingTime, with every read wrapped around the text length so the text acts as a ring. When
 * offsets is set, the time value counts offset entries, and their sum gives the shift in
 * characters. Styled items come back only when the text is a TextBuffer2.
 */
package unnamed;

public final class StyledTextSequence extends TimeEstimator
{
  public CharSequence text;
  public byte[] offsets;

  public int textLength;
  public boolean isStyled;

  public StyledTextSequence()
  {
    super(100L);
  }

  @Override
  public final IconTextItem itemAt(int style)
  {
    // Plain text has no items, so null comes back.
    if (this.isStyled)
    {
      CharSequence text = this.text;
      TextBuffer2 styled = (TextBuffer2)text;
      return styled.charAt2(this.mapIndex(style));
    }
    else
    {
      return null;
    }
  }

  @Override
  public final char charAt(int index)
  {
    CharSequence text = this.text;
    return text.charAt(this.mapIndex(index));
  }

  @Override
  public final int count()
  {
    return this.textLength;
  }

  public final int mapIndex(int index)
  {
    CharSequence text = this.text;
    // An empty text maps every index to 0.
    if (text.length() == 0)
      return 0;

    int offset = this.remainingTime();
    if (offset < 0)
      offset = 0;

    int charIndex;
    // With offsets, a time value t sums the first t entries: t = 2 with offsets {1, 3, 2} gives a
    // shift of 4, so index 0 reads character 4.
    if (this.offsets != null)
    {
      offset--;
      for(charIndex = 0; offset >= 0; offset--)
        charIndex += this.offsets[offset];
      offset = charIndex;
    }

    // Wrap the shifted index into the text.
    charIndex = offset + index;
    int textLength = text.length();
    charIndex = MathUtils.wrap(charIndex, textLength);
    return charIndex;
  }

  public final void resetSpan()
  {
    super.setUnit(100L);
  }

  /** Back to the default step of 100 ms, as resetSpan. */
  public final void reset()
  {
    resetSpan();
  }

  @Override
  public final int length()
  {
    CharSequence text = this.text;
    if (text != null)
    {
      CharSequence text2 = this.text;
      return text2.length();
    }
    return 0;
  }

  public final void setText(CharSequence text)
  {
    this.text = text;
    this.offsets = null;
    // count() returns this cached length, while length() asks the text on each call.
    this.textLength = text != null ? text.length() : 0;
    this.isStyled = text instanceof TextBuffer2;
  }

  @Override
  public final StyledTextSequence subSequence(int start, int end)
  {
    byte[] dst = null;
    CharSequence text = null;
    if (this.text != null)
    {
      CharSequence source = this.text;
      CharSequence result = source.subSequence(start, end);
      text = result;

      // The offset entries for the same start..end range are copied, so they stay aligned with the
      // sliced characters.
      if (this.offsets != null && end >= start)
      {
        int count = end - start;
        dst = new byte[count];
        System.arraycopy(this.offsets, start, dst, 0, count);
      }
    }

    StyledTextSequence out = new StyledTextSequence();
    // The slice takes over the same timing fields (startOffset, unit, remaining units) as this
    // sequence.
    out.startOffset = startOffset;
    out.setUnit(unit);
    out.setRemaining(this.remainingUnits);

    out.text = text;
    out.offsets = dst;
    // textLength and isStyled are recomputed for the slice.
    out.textLength = text != null ? text.length() : 0;
    out.isStyled = text instanceof TextBuffer2;

    return out;
  }

  // Always starts at the beginning of the text.
  @Override
  public final TextBuffer2 headSequence(int start, int end)
  {
    return subSequence(0, end);
  }

  @Override
  public final String toString()
  {
    // The writer is sized to the current text length before the characters are appended.
    CsvWriter w = new CsvWriter(length());
    w.append(this);
    return w.toString();
  }
}
