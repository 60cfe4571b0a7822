/*
 * Holds an immutable value made of two longs and a flag set, with value equality, a matching hash
 * and a readable string form.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue
	{
		public ConfigValue(long pDelta, long pMaxAllowedDelay, Set pFlags)
		{
			super();
			delta = pDelta;
			maxAllowedDelay = pMaxAllowedDelay;
			flags = pFlags;
		}
		@Override
		public final boolean equals(Object pO)
		{
			if(pO == this)
			{
				return true;
			}
			if(!(pO instanceof ConfigValue))
			{
				return false;
			}
			ConfigValue that = (ConfigValue) pO;
			// flags must be non-null, or equals and hashCode throw NullPointerException.
			return this.delta == that.delta && this.maxAllowedDelay == that.maxAllowedDelay && this.flags.equals(that.flags);
		}
		@Override
		public final int hashCode()
		{
			int h = 1;
			long __value__ = delta;
			// Each long is folded to int by XOR-ing its high and low halves, then mixed in with
			// multiplier 1000003, so equal values give equal hashes.
			h = (h * 1000003) ^ (int)(__value__ ^ (__value__ >>> 32));
			__value__ = maxAllowedDelay;
			h = (h * 1000003) ^ (int)(__value__ ^ (__value__ >>> 32));
			h = (h * 1000003) ^ flags.hashCode();
			return h;
		}
		@Override
		public final String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append("ConfigValue");
			sb.append("{");
			sb.append("delta=");
			sb.append(delta);
			sb.append(", ");
			sb.append("maxAllowedDelay=");
			sb.append(maxAllowedDelay);
			sb.append(", ");
			sb.append("flags=");
			sb.append(flags);
			sb.append("}");
			return sb.toString();
		}
		public final long delta;
		public final Set flags;
		public final long maxAllowedDelay;
	}
