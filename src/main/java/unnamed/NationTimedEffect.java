/*
 * Timed effect tied to one nation by nationId. When it is applied, it looks that nation up and
 * passes it to its handler. When orders are built, it returns a ColumnRule only for that nation,
 * only when a handler is set, and only when exactly one nation is flagged.
 */
package unnamed;

public final class NationTimedEffect extends TimedEffect2
{
  // Generator values.
  public static final RecordCodec3 CODEC = new RecordCodec3((byte)0);

  // Current status.
  public UnsignedByte nationId;
  public EnumTypeA handler;

  public NationTimedEffect(long duration)
  {
    super(duration);
  }

  @Override
  public final void afterApply(GameWorld t)
  {
  }

  @Override
  public final void beforeApply(GameWorld t)
  {
    PlayerState node = t.findNationById(nationId);
    this.handler.apply(t, node);
  }

  @Override
  public final ProcessingStep buildAction(PlayerState nation, GameWorld base, DistanceMap orders)
  {
    EnumTypeA handler = this.handler;

    PlayerState node = base.findNationById(nationId);
    if (node != null)
    {
      // For example, with two flagged nations no step is built, even for the matching nation.
      if (node.equals(nation) && (handler != null) && base.countFlaggedNations() == 1)
      {
        ColumnRule step = new ColumnRule();
        step.lengthSpec = nation.entityRef;
        step.layouter = handler;
        return step;
      }
    }
    return null;
  }

  @Override
  public final int getPriority()
  {
    return 0x134;
  }

  @Override
  public final boolean canExecuteOrder(GameWorld state, SortOrder order)
  {
    return order == (SortOrder.ORDER_STATIC);
  }

  @Override
  public final boolean isInstant()
  {
    return false;
  }
}
