/*
 * Each call to getSettings turns the byte type given at construction into a newly created
 * ScreenProvider. Most type values give a ComponentFactory7 with its own byte argument, and a few
 * choose other factory classes. Every instance passes a fixed 21 to the superclass.
 */
package unnamed;

/**
 * A factory that creates the part selected by its type.
 */
public final class PartFactory extends GameUtil
{
	/**
	 * The type of factory to produce.
	 */
	public final byte type;
	
	public PartFactory(final byte enumerationValue)
	{
		super((byte) 21);
		// The value is stored without a range check, and getSettings handles out-of-range values
		// through its default branch.
		this.type = enumerationValue;
	}

	@Override
	public final ScreenProvider getSettings()
	{
		// Each call builds a new object. For example, type 7 gives ComponentFactory7 with 9 and
		// type 13 gives SessionFactory9 with 28.
		switch ( this.type )
		{
		
		case 0:
		{
			return new ProcessorFactory3((byte) 1);
		}
		
		case 1:
		{
			return new HandlerFactory8((byte) 23);
		}
		
		case 2:
		{
			return new SessionFactory5((byte) 24);
		}
		
		case 3:
		{
			return new HandlerFactory10((byte) 25);
		}
		
		case 4:
		{
			// Type 4 and types 7 to 28, except 13, 18 and 20, all use ComponentFactory7 and differ
			// only in the byte passed.
			return new ComponentFactory7((byte) 8);
		}
		
		case 5:
		{
			return new PanelFactory((byte) 26);
		}
		
		case 6:
		{
			return new ChildFactory((byte) 27);
		}
		
		case 7:
		{
			return new ComponentFactory7((byte) 9);
		}
		
		case 8:
		{
			return new ComponentFactory7((byte) 10);
		}
		
		case 9:
		{
			return new ComponentFactory7((byte) 11);
		}
		
		case 10:
		{
			return new ComponentFactory7((byte) 12);
		}
		
		case 11:
		{
			return new ComponentFactory7((byte) 13);
		}
		
		case 12:
		{
			return new ComponentFactory7((byte) 14);
		}
		
		case 13:
		{
			return new SessionFactory9((byte) 28);
		}
		
		case 14:
		{
			return new ComponentFactory7((byte) 15);
		}
		
		case 15:
		{
			return new ComponentFactory7((byte) 16);
		}
		
		case 16:
		{
			return new ComponentFactory7((byte) 17);
		}
		
		case 17:
		{
			return new ComponentFactory7((byte) 18);
		}
		
		case 18:
		{
			return new ChartPanelFactory((byte) 29);
		}
		
		case 19:
		{
			return new ComponentFactory7((byte) 19);
		}
		
		case 20:
		{
			return new HandlerFactory6((byte) 0);
		}
		
		case 21:
		{
			return new ComponentFactory7((byte) 20);
		}
		
		case 22:
		{
			return new ComponentFactory7((byte) 21);
		}
		
		case 23:
		{
			return new ComponentFactory7((byte) 22);
		}
		
		case 24:
		{
			return new ComponentFactory7((byte) 23);
		}
		
		case 25:
		{
			return new ComponentFactory7((byte) 24);
		}
		
		case 26:
		{
			return new ComponentFactory7((byte) 25);
		}
		
		case 27:
		{
			return new ComponentFactory7((byte) 26);
		}
		
		case 28:
		{
			return new ComponentFactory7((byte) 27);
		}
		
		// Any type outside 0 to 28 lands here, negative bytes included, and gets ComponentFactory7
		// with 28.
		default:
		{
			return new ComponentFactory7((byte) 28);
		}

		}

	}

}
