/*
 * Applies an alteration message to a game world according to the message's runtime type. Join,
 * kick, quit and send-type messages change one nation's owner or the randomizer. A make-action
 * sets up the nations, a stamped record starts the game, and an exec message applies the pending
 * events and installs a new batch. Any other type is reported through ErrorReporter. The shared
 * INSTANCE also builds an EventBuilder and a SlotGrid and exposes one serializer from each through
 * the two holders.
 */
package unnamed;

public final class OrderProcessor {
	public final EventBuilder registry;
	public final SlotGrid handler;
	// The alter serializer and the request serializer, as the world loader takes them.
	public final ValueHolder4 settingsRef = new ValueHolder4();
	public final ValueHolder4 serializerRef = new ValueHolder4();
	public static final OrderProcessor INSTANCE=new OrderProcessor();

	public OrderProcessor() {
		ActionType keyA=ActionState.CACHE_KEY;
		DateNavigator a=new DateNavigator(
				(byte)9);
		DateNavigator b=new DateNavigator(
				(byte)10);
			ActionType keyB=ActionState.CACHE_KEY;


		EventBuilder builder=new EventBuilder();
		builder.code=new NodeSerializer(builder,(byte)0);
		builder.payload=new TypeCodec(builder,(byte)10);

		builder.eventMillis=new TypeCodec((byte)11);
		builder.uptimeMillis=new TypeCodec((byte)12);
		builder.autoMetadata=new NodeSerializer(builder,(byte)1);

		builder.transportName=a;
		this.registry = builder;
		this.handler = new SlotGrid(b);
		// The holders are filled last, once the handler and the builder's code serializer exist.
		this.settingsRef.value = this.handler.slot1;
		this.serializerRef.value = builder.code;
	}

	public final void apply(Object world, AlterMessage alter) throws LocalizedException2 {
		applyAlteration(world, alter);
	}

	/**
	 * The world is cast to GameWorld in each branch, so any other object causes a
	 * ClassCastException.
	 */
	public static void applyAlteration(Object world, AlterMessage orderMsg) throws LocalizedException2 {
		if (orderMsg instanceof ResourceHolder3) {
			if (orderMsg instanceof AlterJoinMessage) {
				AlterJoinMessage v=(AlterJoinMessage)orderMsg;

				GameUtil.assignNation(
					(GameWorld)world,
					v.resource,
					((GameWorld)world).findNationById((UnsignedByte)v.payload),
					v.target
				);

				UnsignedByte a = ((GameWorld)world).
					findNationByKey(v.resource).entityRef;
				return;
			} else if (orderMsg instanceof AlterKickMessage) {
				AlterKickMessage w=(AlterKickMessage)orderMsg;
				GameWorld t=(GameWorld)world;
				MapTexture b=w.target;

				PlayerState d2 = t.findNationByKey(b);
				if (d2 != null) {
					// The AI check runs on the target key before any state changes, so kicking an
					// AI-held nation leaves it untouched.
					if(AiDifficulty.isKnownKey(b)) {
						ExceptionHelper.throwUnchecked(
							"CannotKickAIPlayer[i18n]: Cannot kick AI player."
						);
						return;
					}

					// Before the game has started the nation is released with no owner.
					if (t.clock.isInit()) {
						d2.setKey(null, t);
						d2.party = null;
					} else {
						// Once started, kicking is refused unless AI players fill the slots; then
						// control passes to the AI profile's key.
						if(
							!t.settings.aiFillsSlots
						) {
							ExceptionHelper.throwUnchecked(
								"CannotKickAfterGameStarted[i18n]: "+
								"Cannot kick: game already started."
							);
							return;
						}

						d2.setKey(t.settings.aiDifficulty.aiProfile.key,t);
						d2.party = null;
					}

					// On both paths the nation's party and payload are cleared, whether the nation
					// was freed or handed to the AI profile.
					d2.payload = null;
					return;
				}
			} else if (orderMsg instanceof AlterQuitAction) {
				ResourceHolder3 r=(AlterQuitAction)orderMsg;
				GameWorld t=(GameWorld)world;
				PlayerState d2 = t.findNationByKey(r.resource);
				if (d2 != null) {
					// While the latest turn clock is still in setup, quitting frees the nation outright.
					if(t.getCurrentEventOwner().isInit()) {
						d2.setKey(null, t);
						d2.party = null;
					} else {
						if(
							!t.settings.aiFillsSlots
						) {
							ExceptionHelper.throwUnchecked(
								"CannotQuitAfterGameStarted[i18n]: "+
								"Cannot quit: game already started."
							);
							return;
						}

						d2.setKey(t.settings.aiDifficulty.aiProfile.key,t);
						d2.party = null;
					}

					d2.payload = null;
					return;
				}
			} else if (orderMsg instanceof AlterSendType) {
				ResourceHolder3 r=(AlterSendType)orderMsg;
				GameWorld t=(GameWorld)world;
				PlayerState d2 = t.findNationByKey(r.resource);
				// A nation is queued in the randomizer at most once, so a repeated send-type
				// message changes nothing.
				if(!t.randomizer.contains(
					d2
        )) {
					t.randomizer.add(new ContextStack(d2));
        }

				return;
			} else {
				ErrorReporter.throwWithMessage(orderMsg,"Alter.Order not implemented: ");
				return;
			}

			return;
		} else if(orderMsg instanceof AlterMakeAction) {
			AlterMakeAction x=(AlterMakeAction)orderMsg;
			GameUtil.setUpNations(
				(GameWorld)world,
				x.first,x.second
      );
			return;
		} else if (orderMsg instanceof StampedRecord) {
			StampedRecord u=(StampedRecord)orderMsg;
			GameUtil.startGame((GameWorld)world,u.stamp,false);
			return;
		}

		if (orderMsg instanceof AlterExecMessage) {
			AlterExecMessage t=(AlterExecMessage)orderMsg;
			GameWorld t2=(GameWorld)world;
			// The old pending events are applied before the new batch replaces them. The
			// randomizer is emptied afterwards, so nations queued by send-type messages stay
			// queued only until the next exec.
			t2.applyEvents();
			t2.pendingEvents = (ProcessingStep[])t.payload;
			t2.randomizer.entries.clear();
			return;
		}

		ErrorReporter.throwWithMessage(orderMsg,"Alter not implemented: ");
	}

}
