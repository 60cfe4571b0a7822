/*
 * Writes a record to a TaggedWriter and reads it back from a TagAwareReader, choosing one of
 * thirty fixed field layouts by kind. writeValue and readValue hold mirrored switches: each layout
 * is a sequence of references through UnsignedByte.CACHE_KEY, ints, booleans, strings and a few
 * values through ValueRef, DiplomacyTopic and ObjectiveTopic codecs, and readValue must take them
 * in the writer's exact order because it has no other way to tell the fields apart. getTypeCode
 * reports 2 for the three kinds with version-dependent fields and 1 for all others. For those
 * kinds writeValue places the extra fields between writeTinyInt(2) and writeTinyInt(1), and
 * readValue reads them only when its version argument is at least 2, otherwise filling defaults.
 */
package unnamed;

/**
 * One codec object per record type: kind picks which type is written and read, so values 0 to 28
 * each map to a fixed record class and any other value falls through to InquiryEffect. The same
 * kind must be used on both ends, since nothing in the stream names the type.
 */
public final class RecordCodec2 extends Codec {
	/**
	 * Fixed at construction and read by writeValue, getTypeCode and readValue, so one instance
	 * always writes, labels and reads the same layout.
	 */
	public final byte kind;

	/**
	 * Accepts any byte; a negative value or one above 28 selects the InquiryEffect layout in both
	 * directions instead of failing here.
	 */
	public RecordCodec2(byte paramByte) {
		super();
		this.kind = paramByte;
	}

	@Override
	public final void writeValue(TaggedWriter writer, Object paramObject) {
		// Each case casts paramObject to its record class, so an object of another class throws
		// ClassCastException before anything is written. Fields are written in the exact order the
		// matching readValue case reads them; moving or dropping one on only one side shifts every
		// later field.
		switch (kind) {
		case 0: {
			TileAction localTileAction = (TileAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localTileAction.targetRef);
			break;
		}

		case 1: {
			ItemMoveAction localItemMoveAction = (ItemMoveAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localItemMoveAction.column);
			// position follows the column reference as a full int, and readValue's case 1 takes
			// them in the same order.
			writer.writeInt(localItemMoveAction.position);
			break;
		}

		case 2: {
			RenameAction localRenameAction = (RenameAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localRenameAction.targetId);
			// The new name goes after the reference as a string; this and RoadLink's label are the
			// only string fields in any layout.
			writer.writeString(localRenameAction.newName);
			break;
		}

		case 3: {
			ScrollRule localTargetAction = (ScrollRule) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localTargetAction.spec);
			break;
		}

		case 4: {
			TransferEffect localTripleRefAction = (TransferEffect) paramObject;
			// Three references in source, target, context order; readValue fills sourceRef,
			// targetRef and contextRef in that same order.
			UnsignedByte.CACHE_KEY.writeObject(writer, localTripleRefAction.sourceRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTripleRefAction.targetRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTripleRefAction.contextRef);
			break;
		}

		case 5: {
			UnloadAction localUnloadAction = (UnloadAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localUnloadAction.unitRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localUnloadAction.transportRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localUnloadAction.destRef);
			break;
		}

		case 6: {
			PressAction localEffectResult = (PressAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localEffectResult.state);
			// listener goes through ValueRef.CODEC rather than the reference cache; targetRef is
			// not written, since readValue sets it from state.
			ValueRef.CODEC.writeObject(writer, localEffectResult.listener);
			break;
		}

		case 7: {
			VisibilityCommand localVisibilityCommand = (VisibilityCommand) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localVisibilityCommand.ref);
			writer.writeBoolean(localVisibilityCommand.restore);
			break;
		}

		case 8: {
			ToggleFlagAction localToggleFlagAction = (ToggleFlagAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localToggleFlagAction.target);
			UnsignedByte.CACHE_KEY.writeObject(writer, localToggleFlagAction.source);
			// target is written before source here, while CopyStyleAction (kind 9) writes source
			// first; each readValue case follows its own writer's order.
			writer.writeBoolean(localToggleFlagAction.enabled);
			break;
		}

		case 9: {
			CopyStyleAction localCopyStyleAction = (CopyStyleAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localCopyStyleAction.source);
			UnsignedByte.CACHE_KEY.writeObject(writer, localCopyStyleAction.target);
			break;
		}

		case 10: {
			ScriptVarRecord localScriptVarRecord = (ScriptVarRecord) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localScriptVarRecord.target);
			UnsignedByte.CACHE_KEY.writeObject(writer, localScriptVarRecord.source);
			writer.writeBoolean(localScriptVarRecord.flag);
			break;
		}

		case 11: {
			AnswerPacket localAnswerPacket = (AnswerPacket) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localAnswerPacket.source);
			UnsignedByte.CACHE_KEY.writeObject(writer, localAnswerPacket.destination);
			writer.writeBoolean(localAnswerPacket.accepted);
			break;
		}

		case 12: {
			RoadLink localRoadLink = (RoadLink) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localRoadLink.fromTrack);
			UnsignedByte.CACHE_KEY.writeObject(writer, localRoadLink.toTrack);
			UnsignedByte.CACHE_KEY.writeObject(writer, localRoadLink.startTrack);
			UnsignedByte.CACHE_KEY.writeObject(writer, localRoadLink.endTrack);
			// Four track references in from, to, start, end order, then the label string last.
			writer.writeString(localRoadLink.label);
			break;
		}

		case 13: {
			CeaseFireEffect localCeaseFireEffect = (CeaseFireEffect) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localCeaseFireEffect.sideA);
			UnsignedByte.CACHE_KEY.writeObject(writer, localCeaseFireEffect.sideB);
			// Both side references come first and both int values after, not interleaved per side;
			// WarDeclarationStep (kind 14) uses the same four-field shape.
			writer.writeInt(localCeaseFireEffect.valueA);
			writer.writeInt(localCeaseFireEffect.valueB);
			break;
		}

		case 14: {
			WarDeclarationStep localPairAmountAction = (WarDeclarationStep) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localPairAmountAction.attacker);
			UnsignedByte.CACHE_KEY.writeObject(writer, localPairAmountAction.defender);
			writer.writeInt(localPairAmountAction.attackerAmount);
			writer.writeInt(localPairAmountAction.defenderAmount);
			break;
		}

		case 15: {
			TradeOffer localTradeOffer = (TradeOffer) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.sourceRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.targetRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.sourcePlayerRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.targetPlayerRef);
			// offerType is the only field in this layout encoded by DiplomacyTopic.CODEC; the
			// price and resource references are each followed by their int amount, while the give,
			// take and side amounts are written at the end, after the version-2 block.
			DiplomacyTopic.CODEC.writeObject(writer, localTradeOffer.offerType);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.priceRef);
			writer.writeInt(localTradeOffer.priceAmount);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.resourceRef);
			writer.writeInt(localTradeOffer.resourceAmount);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.giveRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.takeRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.sideRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.extraRef);
			// written only in format version 2
			writer.writeTinyInt(2);
			UnsignedByte.CACHE_KEY.writeObject(writer, localTradeOffer.extraRef2);
			// The closing marker 1 ends the version-2 block, so giveAmount, takeAmount and
			// sideAmount follow for every version; readValue reads these three whether or not it
			// read extraRef2.
			writer.writeTinyInt(1);
			writer.writeInt(localTradeOffer.giveAmount);
			writer.writeInt(localTradeOffer.takeAmount);
			writer.writeInt(localTradeOffer.sideAmount);
			break;
		}

		case 16: {
			DiplomacyResponseAction localDiplomacyResponseAction = (DiplomacyResponseAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localDiplomacyResponseAction.requestRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localDiplomacyResponseAction.targetRef);
			writer.writeBoolean(localDiplomacyResponseAction.forced);
			// forced precedes accepted; since both are booleans with the same encoding, swapping
			// them on one side only would silently exchange their values instead of failing.
			writer.writeBoolean(localDiplomacyResponseAction.accepted);
			break;
		}

		case 17: {
			TerritoryTransfer localTerritoryTransfer = (TerritoryTransfer) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localTerritoryTransfer.target);
			break;
		}

		case 18: {
			Spawn localSpawn = (Spawn) paramObject;
			// Four references in source, target, state, weight order, with no scalar fields.
			UnsignedByte.CACHE_KEY.writeObject(writer, localSpawn.sourceId);
			UnsignedByte.CACHE_KEY.writeObject(writer, localSpawn.targetId);
			UnsignedByte.CACHE_KEY.writeObject(writer, localSpawn.stateId);
			UnsignedByte.CACHE_KEY.writeObject(writer, localSpawn.weightId);
			break;
		}

		case 19: {
			// Kinds 19, 20, 21 and 24 all write one reference followed by one int; only the record
			// class and field names differ.
			TargetAmountAction localTargetAmountAction = (TargetAmountAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localTargetAmountAction.target);
			writer.writeInt(localTargetAmountAction.amount);
			break;
		}

		case 20: {
			CounterOperation localCounterOperation = (CounterOperation) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localCounterOperation.target);
			writer.writeInt(localCounterOperation.increment);
			break;
		}

		case 21: {
			NationEffectStep localTargetValueAction = (NationEffectStep) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localTargetValueAction.nationKey);
			writer.writeInt(localTargetValueAction.amount);
			break;
		}

		case 22: {
			SettlementTakeover localSettlementTakeover = (SettlementTakeover) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localSettlementTakeover.targetTile);
			// written only in format version 2
			writer.writeTinyInt(2);
			// mode and fallbackTile form the version-2 block; the closing marker 1 is the last
			// thing written for this kind, as no field follows the block.
			writer.writeInt(localSettlementTakeover.mode);
			UnsignedByte.CACHE_KEY.writeObject(writer, localSettlementTakeover.fallbackTile);
			writer.writeTinyInt(1);
			break;
		}

		case 23: {
			PacketValue localPacketValue = (PacketValue) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localPacketValue.value);
			break;
		}

		case 24: {
			TimedEffect3 localTimedEffect3 = (TimedEffect3) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localTimedEffect3.mapRef);
			writer.writeInt(localTimedEffect3.amount);
			break;
		}

		case 25: {
			MoveUnitAction localMoveUnitAction = (MoveUnitAction) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localMoveUnitAction.targetRef);
			// ownerRef is optional: a true flag precedes the reference and a lone false stands for
			// null, and readValue uses that flag to decide whether to read a reference. Example: a
			// null ownerRef writes targetRef, then false, then the version-2 block.
			if (localMoveUnitAction.ownerRef != null) {
				writer.writeBoolean(true);
				UnsignedByte.CACHE_KEY.writeObject(writer, localMoveUnitAction.ownerRef);
			} else {
				writer.writeBoolean(false);
			}
			// written only in format version 2
			writer.writeTinyInt(2);
			UnsignedByte.CACHE_KEY.writeObject(writer, localMoveUnitAction.spawnRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localMoveUnitAction.spawnTarget);
			writer.writeInt(localMoveUnitAction.extraCount);
			// Closes the version-2 block; no field follows it for this kind.
			writer.writeTinyInt(1);
			break;
		}

		case 26: {
			StepAdjuster localStepAdjuster = (StepAdjuster) paramObject;
			// The only layout with no reference at all, just the amount.
			writer.writeInt(localStepAdjuster.amount);
			break;
		}

		case 27: {
			AutoTargetAction localAutoTargetAction = (AutoTargetAction) paramObject;
			// hasTarget is written ahead of target, and target is written whether the flag is true
			// or false, unlike the optional ownerRef of kind 25; readValue likewise reads both
			// unconditionally.
			writer.writeBoolean(localAutoTargetAction.hasTarget);
			UnsignedByte.CACHE_KEY.writeObject(writer, localAutoTargetAction.target);
			break;
		}

		case 28: {
			ValueBinding localValueBinding = (ValueBinding) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localValueBinding.sourceField);
			// Source field reference first, target field reference second.
			UnsignedByte.CACHE_KEY.writeObject(writer, localValueBinding.targetField);
			break;
		}

		// Every kind outside 0 to 28 lands here, so an unknown kind is treated as an
		// InquiryEffect rather than rejected.
		default: {
			// Sixteen fields: two references, mode through ObjectiveTopic.CODEC, then three
			// reference and int pairs (route, route target, link), countA, and six trailing
			// references from cityRef to homeRef.
			InquiryEffect localExtendedRecord = (InquiryEffect) paramObject;
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.slotRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.unitRef);
			ObjectiveTopic.CODEC.writeObject(writer, localExtendedRecord.mode);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.routeRef);
			writer.writeInt(localExtendedRecord.routeIndex);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.routeTargetRef);
			writer.writeInt(localExtendedRecord.routeTargetIndex);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.linkRef);
			writer.writeInt(localExtendedRecord.linkIndex);
			writer.writeInt(localExtendedRecord.countA);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.cityRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.tileRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.cargoRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.orderRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.fleetRef);
			UnsignedByte.CACHE_KEY.writeObject(writer, localExtendedRecord.homeRef);
		}
		}
	}

	@Override
	public final int getTypeCode() {
		// Kinds 15, 22 and 25 are the ones whose writeValue case carries a version-2 block and
		// whose readValue case checks the version, so they report 2. Example: kind 15 gives 2,
		// while kind 0 or an out-of-range kind such as 40 gives 1.
		switch (kind) {
		case 25:
		case 22:
		case 15:
			return 2;
		}
		return 1;
	}

	@Override
	public final Object readValue(TagAwareReader reader, int version) {
		// version is consulted only by the cases for kinds 15, 22 and 25; each case builds a fresh
		// record, fills it in writer order and returns it, and a kind with no case leaves the
		// switch.
		switch (kind) {
		case 0: {
			TileAction localTileAction = new TileAction();
			localTileAction.targetRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localTileAction;
		}

		case 1: {
			ItemMoveAction localItemMoveAction = new ItemMoveAction();
			localItemMoveAction.column = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localItemMoveAction.position = reader.readInt();
			return localItemMoveAction;
		}

		case 2: {
			RenameAction localRenameAction = new RenameAction();
			localRenameAction.targetId = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localRenameAction.newName = reader.readString();
			return localRenameAction;
		}

		case 3: {
			ScrollRule localTargetAction = new ScrollRule();
			localTargetAction.spec = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localTargetAction;
		}

		case 4: {
			TransferEffect localTripleRefAction = new TransferEffect();
			localTripleRefAction.sourceRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTripleRefAction.targetRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTripleRefAction.contextRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localTripleRefAction;
		}

		case 5: {
			UnloadAction localUnloadAction = new UnloadAction();
			localUnloadAction.unitRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localUnloadAction.transportRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localUnloadAction.destRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localUnloadAction;
		}

		case 6: {
			PressAction localEffectResult = new PressAction();
			localEffectResult.state = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localEffectResult.listener = ((ValueRef) ValueRef.CODEC.readObject(reader));
			// state is read once and also stored as targetRef, so after reading, targetRef always
			// holds the same reference as state.
			localEffectResult.targetRef = localEffectResult.state;
			return localEffectResult;
		}

		case 7: {
			VisibilityCommand localVisibilityCommand = new VisibilityCommand();
			localVisibilityCommand.ref = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localVisibilityCommand.restore = reader.readBoolean();
			return localVisibilityCommand;
		}

		case 8: {
			ToggleFlagAction localToggleFlagAction = new ToggleFlagAction();
			localToggleFlagAction.target = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localToggleFlagAction.source = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localToggleFlagAction.enabled = reader.readBoolean();
			return localToggleFlagAction;
		}

		case 9: {
			CopyStyleAction localCopyStyleAction = new CopyStyleAction();
			localCopyStyleAction.source = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localCopyStyleAction.target = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localCopyStyleAction;
		}

		case 10: {
			ScriptVarRecord localScriptVarRecord = new ScriptVarRecord();
			localScriptVarRecord.target = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localScriptVarRecord.source = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localScriptVarRecord.flag = reader.readBoolean();
			return localScriptVarRecord;
		}

		case 11: {
			AnswerPacket localAnswerPacket = new AnswerPacket();
			localAnswerPacket.source = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localAnswerPacket.destination = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localAnswerPacket.accepted = reader.readBoolean();
			return localAnswerPacket;
		}

		case 12: {
			RoadLink localRoadLink = new RoadLink();
			localRoadLink.fromTrack = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localRoadLink.toTrack = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localRoadLink.startTrack = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localRoadLink.endTrack = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localRoadLink.label = reader.readString();
			return localRoadLink;
		}

		case 13: {
			CeaseFireEffect localCeaseFireEffect = new CeaseFireEffect();
			localCeaseFireEffect.sideA = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localCeaseFireEffect.sideB = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localCeaseFireEffect.valueA = reader.readInt();
			localCeaseFireEffect.valueB = reader.readInt();
			return localCeaseFireEffect;
		}

		case 14: {
			WarDeclarationStep localPairAmountAction = new WarDeclarationStep();
			localPairAmountAction.attacker = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localPairAmountAction.defender = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localPairAmountAction.attackerAmount = reader.readInt();
			localPairAmountAction.defenderAmount = reader.readInt();
			return localPairAmountAction;
		}

		case 15: {
			TradeOffer localTradeOffer = new TradeOffer();
			localTradeOffer.sourceRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.targetRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.sourcePlayerRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.targetPlayerRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.offerType = ((DiplomacyTopic) DiplomacyTopic.CODEC.readObject(reader));
			localTradeOffer.priceRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.priceAmount = reader.readInt();
			localTradeOffer.resourceRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.resourceAmount = reader.readInt();
			localTradeOffer.giveRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.takeRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.sideRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTradeOffer.extraRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			// Version 1 data has no extraRef2, so the field stays null and reading goes straight
			// on to the three trailing amounts, which both versions carry.
			if (version >= 2) {
				localTradeOffer.extraRef2 = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			} else
				localTradeOffer.extraRef2 = null;
			localTradeOffer.giveAmount = reader.readInt();
			localTradeOffer.takeAmount = reader.readInt();
			localTradeOffer.sideAmount = reader.readInt();
			return localTradeOffer;
		}

		case 16: {
			DiplomacyResponseAction localDiplomacyResponseAction = new DiplomacyResponseAction();
			localDiplomacyResponseAction.requestRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localDiplomacyResponseAction.targetRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localDiplomacyResponseAction.forced = reader.readBoolean();
			localDiplomacyResponseAction.accepted = reader.readBoolean();
			return localDiplomacyResponseAction;
		}

		case 17: {
			TerritoryTransfer localTerritoryTransfer = new TerritoryTransfer();
			localTerritoryTransfer.target = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localTerritoryTransfer;
		}

		case 18: {
			Spawn localSpawn = new Spawn();
			localSpawn.sourceId = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localSpawn.targetId = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localSpawn.stateId = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localSpawn.weightId = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localSpawn;
		}

		case 19: {
			TargetAmountAction localTargetAmountAction = new TargetAmountAction();
			localTargetAmountAction.target = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTargetAmountAction.amount = reader.readInt();
			return localTargetAmountAction;
		}

		case 20: {
			CounterOperation localCounterOperation = new CounterOperation();
			localCounterOperation.target = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localCounterOperation.increment = reader.readInt();
			return localCounterOperation;
		}

		case 21: {
			NationEffectStep localTargetValueAction = new NationEffectStep();
			localTargetValueAction.nationKey = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTargetValueAction.amount = reader.readInt();
			return localTargetValueAction;
		}

		case 22: {
			SettlementTakeover localSettlementTakeover = new SettlementTakeover();
			localSettlementTakeover.targetTile = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			// For version 1 data nothing follows targetTile, so mode defaults to 0 and
			// fallbackTile to null.
			if (version >= 2) {
				localSettlementTakeover.mode = reader.readInt();
				localSettlementTakeover.fallbackTile = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			} else {
				localSettlementTakeover.mode = 0;
				localSettlementTakeover.fallbackTile = null;
			}
			return localSettlementTakeover;
		}

		case 23: {
			PacketValue localPacketValue = new PacketValue();
			localPacketValue.value = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localPacketValue;
		}

		case 24: {
			TimedEffect3 localTimedEffect3 = new TimedEffect3();
			localTimedEffect3.mapRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localTimedEffect3.amount = reader.readInt();
			return localTimedEffect3;
		}

		case 25: {
			MoveUnitAction localMoveUnitAction = new MoveUnitAction();
			localMoveUnitAction.targetRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			// The presence flag from writeValue decides whether a reference follows; false leaves
			// ownerRef null without reading a reference.
			if (reader.readBoolean()) {
				localMoveUnitAction.ownerRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			} else
				localMoveUnitAction.ownerRef = null;
			// Below version 2 the two spawn references stay null and extraCount is 0.
			if (version >= 2) {
				localMoveUnitAction.spawnRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
				localMoveUnitAction.spawnTarget = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
				localMoveUnitAction.extraCount = reader.readInt();
			} else {
				localMoveUnitAction.spawnRef = null;
				localMoveUnitAction.spawnTarget = null;
				localMoveUnitAction.extraCount = 0;
			}
			return localMoveUnitAction;
		}

		case 26: {
			StepAdjuster localStepAdjuster = new StepAdjuster();
			localStepAdjuster.amount = reader.readInt();
			return localStepAdjuster;
		}

		case 27: {
			AutoTargetAction localAutoTargetAction = new AutoTargetAction();
			localAutoTargetAction.hasTarget = reader.readBoolean();
			// target is read even when hasTarget is false, matching the writer, which always
			// writes it.
			localAutoTargetAction.target = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localAutoTargetAction;
		}

		case 28: {
			ValueBinding localValueBinding = new ValueBinding();
			localValueBinding.sourceField = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			localValueBinding.targetField = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
			return localValueBinding;
		}
		}

		// No case matched, so control falls here; the reads mirror writeValue's default branch
		// field for field, including ObjectiveTopic.CODEC for mode.
		InquiryEffect localExtendedRecord = new InquiryEffect();
		localExtendedRecord.slotRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.unitRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.mode = ((ObjectiveTopic) ObjectiveTopic.CODEC.readObject(reader));
		localExtendedRecord.routeRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.routeIndex = reader.readInt();
		localExtendedRecord.routeTargetRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.routeTargetIndex = reader.readInt();
		localExtendedRecord.linkRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.linkIndex = reader.readInt();
		localExtendedRecord.countA = reader.readInt();
		localExtendedRecord.cityRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.tileRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.cargoRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.orderRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.fleetRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		localExtendedRecord.homeRef = ((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
		return localExtendedRecord;
	}
}
