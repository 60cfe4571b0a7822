/*
 * Wraps a non-null String as a JSON string item. The text is returned unchanged by asString and
 * toString, and equality and hashing depend only on that text.
 */
package unnamed;

public final class StringValue extends JsonItem
{
	public final String value;
	
	public StringValue(final String string)
	{
		// If throwNull returns without throwing, throw null still raises a NullPointerException,
		// so value is never null.
		if (string == null)
		{
			ErrorReporter.throwNull("String is 'null'.");
			throw null;
		}

		this.value = string;
	}
	
	@Override
	public JsonType getType()
	{
		return JsonType.STRING;
	}
	
	@Override
	public String asString()
	{
		return this.value;
	}
	
	@Override
	public char asChar()
	{
		// An empty value makes charAt(0) throw StringIndexOutOfBoundsException.
		return this.value.charAt(0);
	}

	@Override
	public String toString()
	{
		return this.value;
	}
	
	@Override
	public int hashCode()
	{
		return this.value.hashCode();
	}
	
	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		StringValue other = (StringValue) obj;
		// Same text means equal, which matches hashCode because both use value.
		return this.value.equals(other.value);
	}
	
	@Override
	public boolean asBoolean()
	{
		// Case is ignored; for example, "TRUE", "Yes" and "t" give true, while "1" or "false" give
		// false.
		return "true".equalsIgnoreCase(this.value) || "t".equalsIgnoreCase(this.value) || "yes".equalsIgnoreCase(this.value)
				|| "y".equalsIgnoreCase(this.value) || "on".equalsIgnoreCase(value);
	}
}
