/*
 * Wraps another character sequence for display: items and length pass straight through, while
 * charAt swaps characters that cannot be shown for replacement marks.
 */
package unnamed;

public final class SafeCharSequence extends 
  TextBase implements Charsequence3 
{
    public Charsequence3 delegate;
    public TextMeasurer charFilter;
    
    @Override
    public final IconTextItem itemAt(int source) 
    {
        return (delegate.itemAt(source));
    }

    // surrogates and control characters become U+2300, characters the filter rejects U+2423
    @Override
    public final char charAt(int source) 
    {
        char character = delegate.charAt(source);
        // The range 0xD800 to 0xDFFF covers both halves of a surrogate pair, so one character
        // outside the Basic Multilingual Plane shows as two 0x2300 marks.
        int evil = (character >= 0xd800 & character <= 0xdfff) ? 0x2300 : 0; 
       
        if ((evil == 0) && !GdxUtils.isControl(character)) 
        {
            // charFilter must be set before any non-control character is read.
            if (charFilter.canDisplay(character))
            {
                return character;
            }
            
            else 
            {
                return 0x2423;
            }
        }
        else
        {
            return 0x2300;
        }
    }


    @Override
    public final int length() 
    {
        return (delegate.length());
    }
}
