/*
 * Converts a family of step, queue and settings objects to and from a tagged binary stream, with
 * one layout per instance chosen by a byte kind fixed at construction. readValue and writeValue
 * each switch on that kind. For every kind the two methods must visit the same fields in the same
 * order with the same primitive widths, because the stream carries only values and no field names.
 * Kind 2 is a polymorphic dispatcher: writeValue emits an int code taken from the step's
 * getPriority and then writes the body, and readValue uses that code to pick how to build the
 * step. A version number gates the list fields of kinds 10 and 11, and getTypeCode reports a
 * per-kind number that matches the highest writer version writeValue sets for that kind.
 */
package unnamed;

/**
 * Holds no state besides the final kind, so every call's result depends only on kind, the version
 * argument and the stream. Each nested value goes through a codec stored in a static field of
 * another class, for example UnsignedByte.CACHE_KEY for references and
 * ProgressStep.descriptorTable for progress values.
 */
public final class TaggedSerializer extends Codec {

    /**
     * Selects the layout for both readValue and writeValue. Values 0 through 28 have their own
     * branches, and every other value, negative ones included, falls to the two-reference Step409
     * layout at the end of each switch.
     */
    public final byte kind;

    /**
     * Stores the kind unchanged and checks no range, because any value outside 0 to 28 is served
     * by the default branches rather than rejected.
     */
    public TaggedSerializer(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * Builds one object from the reader according to kind and returns it. The version argument
     * matters only to kinds 10 and 11, which read their list only when version is at least 2.
     * Every branch except kind 2 returns directly; kind 2 assigns step and reaches the final
     * return. The reader must already be positioned at a value written by writeValue with the same
     * kind, since no tag naming the kind is read here.
     */
    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        // Stays null unless the kind 2 branch assigns it, and may remain null even then when an
        // inline step's presence flag is false.
        ProcessingStep step = null;
        byte kind = this.kind;
        switch (kind) {
            // Kind 0 builds a Settings2 from an int count followed by that many QueueItem values,
            // each decoded by QueueItem's own codec. For example a count of 2 reads two items back
            // to back into the list.
            case 0 -> {
                Settings2 setting = new Settings2();
                int count = reader.readInt();
                setting.state = new ObjectList(count, 0);

                for (int i = 0; i < count; i++) {
                    Object queued = QueueItem.SERIALIZER.readObject(reader);
                    // The cast requires the nested codec to have produced a QueueItem; anything
                    // else raises ClassCastException and stops the read partway through the list.
                    setting.state.add((QueueItem) queued);
                }
                return setting;
            }
            // Kind 1 reads a long id and then a MapTexture, the same order writeValue uses, and
            // hands both to the QueueItem constructor.
            case 1 -> {
                ProcessingStep queueItem = new QueueItem(reader.readLong(), (MapTexture) MapTexture.SERIALIZER.readObject(reader));
                return queueItem;
            }
            case 2 -> {
                // This int chooses which concrete step follows. writeValue writes it from
                // getPriority, so each step class must report the same code that selects its codec
                // here, or the body would be read with the wrong layout.
                int code = reader.readInt();
                step = switch (code) {
                    // Steps without fields are read inline: a presence boolean, and when it is
                    // true an empty block of version 1 around a new TurnStartStep. When the flag
                    // is false no block is read and the result is null.
                    case 100 -> {
                        ProcessingStep emptyStep = null;
                        if (reader.nextBoolean()) {
                            reader.beginBlock(1);
                            emptyStep = new TurnStartStep();
                            reader.endBlock();
                        }
                        yield emptyStep;
                    }
                    // Each delegated code hands the whole body to the codec held in a static field
                    // of the matching step class. The cast raises ClassCastException if that codec
                    // returns some other type.
                    case 101 -> (ProcessingStep) TurnProcessor.DEFAULT_CONFIG.readObject(reader);
                    case 102 -> (ProcessingStep) AssignStateEffect.codec.readObject(reader);
                    case 200 -> (ProcessingStep) DataPacket.SERIALIZER.readObject(reader);
                    // For codes 300 to 304 writeValue writes the body inline as a true flag, a
                    // version 1 block, one UnsignedByte and one ProgressStep, so the codecs called
                    // here for those codes have to consume exactly that sequence.
                    case 300 -> (ProcessingStep) LinkFieldRecord.TYPE_INFO.readObject(reader);
                    case 301 -> (ProcessingStep) ColorTileAction.CODEC.readObject(reader);
                    case 302 -> (ProcessingStep) Step302.SERIALIZER.readObject(reader);
                    case 303 -> (ProcessingStep) OwnerAction.TYPE.readObject(reader);
                    case 304 -> (ProcessingStep) ColumnBinder.TYPE_CODE.readObject(reader);
                    case 305 -> (ProcessingStep) SetPercentEffect.FACTORY.readObject(reader);
                    case 306 -> (ProcessingStep) ResearchEffect.CODEC.readObject(reader);
                    case 307 -> (ProcessingStep) AssignOwnerAction.FACTORY.readObject(reader);
                    case 308 -> (ProcessingStep) ColumnRule.PAD_RULE.readObject(reader);
                    case 309 -> (ProcessingStep) ToggleFlagAction2.TYPE_INFO.readObject(reader);
                    case 310 -> (ProcessingStep) TransportAction.defaultInstance.readObject(reader);
                    case 311 -> (ProcessingStep) ReinforceAction.TYPE.readObject(reader);
                    case 401 -> (ProcessingStep) Step401.SERIALIZER.readObject(reader);
                    case 402 -> (ProcessingStep) PlacePieceAction.ACTION_KEY.readObject(reader);
                    case 403 -> (ProcessingStep) MoveCardTask.SPEC.readObject(reader);
                    case 404 -> (ProcessingStep) TileAction.CODEC.readObject(reader);
                    case 405 -> (ProcessingStep) ResourceCarryover.HANDLER_KEY.readObject(reader);
                    case 406 -> (ProcessingStep) OffenseStep.NO_OP_OFFENSE.readObject(reader);
                    case 407 -> (ProcessingStep) ScrollRule.SCROLL_RULE.readObject(reader);
                    case 408 -> (ProcessingStep) EnhanceAbility.ENHANCE_TYPE.readObject(reader);
                    case 409 -> (ProcessingStep) Step409.SERIALIZER.readObject(reader);
                    case 410 -> (ProcessingStep) ChangeEffect.TYPE.readObject(reader);
                    case 411 -> (ProcessingStep) CostEffect.TYPE_INFO.readObject(reader);
                    case 412 -> (ProcessingStep) ResourceTransferEffect.typeCode.readObject(reader);
                    case 413 -> (ProcessingStep) TransferEffect.FACTORY.readObject(reader);
                    case 414 -> (ProcessingStep) UnloadAction.defaultInstance.readObject(reader);
                    case 415 -> (ProcessingStep) ResizeCommand.SERIALIZER.readObject(reader);
                    case 416 -> (ProcessingStep) SettlementEffectRule.HANDLER.readObject(reader);
                    case 417 -> (ProcessingStep) ItemMoveAction.DIRECTION.readObject(reader);
                    case 418 -> (ProcessingStep) MoveOrder.ACTION_TYPE.readObject(reader);
                    // On the writing side code 419 is written with the writer's version raised to
                    // 2 and code 420 with it raised to 3, each set to 1 again afterwards; the
                    // calls here pass only the reader.
                    case 419 -> (ProcessingStep) RenameAction.FACTORY.readObject(reader);
                    case 420 -> (ProcessingStep) AdjustValueCommand.OPCODE_SPEC.readObject(reader);
                    case 500 -> (ProcessingStep) RoadLink.DEFAULT_STYLE.readObject(reader);
                    case 501 -> (ProcessingStep) TradeOffer.DESCRIPTOR.readObject(reader);
                    case 502 -> (ProcessingStep) DiplomacyResponseAction.codec.readObject(reader);
                    case 503 -> (ProcessingStep) AnswerPacket.TYPE.readObject(reader);
                    case 504 -> (ProcessingStep) ScriptVarRecord.NONE_INFO.readObject(reader);
                    case 505 -> (ProcessingStep) CopyStyleAction.TYPE.readObject(reader);
                    case 506 -> (ProcessingStep) ToggleFlagAction.CODEC.readObject(reader);
                    case 507 -> (ProcessingStep) WarDeclarationStep.Companion.readObject(reader);
                    case 508 -> (ProcessingStep) CeaseFireEffect.CODEC.readObject(reader);
                    // Codes jump from 508 to 513 and from 912 to 914; the skipped codes are not
                    // special and fall to the default branch like any other unknown code.
                    case 513 -> (ProcessingStep) PressAction.SERIALIZER.readObject(reader);
                    case 514 -> (ProcessingStep) VisibilityCommand.OPCODE_SPEC.readObject(reader);
                    // Codes 900, 901 and 903 follow the same presence-flag and empty-block shape
                    // as code 100, each yielding null when the flag is false and a fresh instance
                    // otherwise.
                    case 900 -> {
                        ProcessingStep noOpRecord = null;
                        if (reader.nextBoolean()) {
                            reader.beginBlock(1);
                            noOpRecord = new NoOpRecord();
                            reader.endBlock();
                        }
                        yield noOpRecord;
                    }
                    case 901 -> {
                        ProcessingStep noOpRule = null;
                        if (reader.nextBoolean()) {
                            reader.beginBlock(1);
                            noOpRule = new NoOpPriorityRule();
                            reader.endBlock();
                        }
                        yield noOpRule;
                    }
                    case 902 -> (ProcessingStep) ResultHolderAction.CODEC.readObject(reader);
                    case 903 -> {
                        ProcessingStep layoutPass = null;
                        if (reader.nextBoolean()) {
                            reader.beginBlock(1);
                            layoutPass = new TableLayoutPass();
                            reader.endBlock();
                        }
                        yield layoutPass;
                    }
                    case 904 -> (ProcessingStep) TweenEffect.SPEC.readObject(reader);
                    case 905 -> (ProcessingStep) InquiryEffect.FACTORY.readObject(reader);
                    // Like the empty steps, but the block carries one byte stored as delta. For
                    // example the stream 906, true, block start, byte 5, block end yields a
                    // StatAdjustment whose delta is 5.
                    case 906 -> {
                        StatAdjustment statAdjustment = null;
                        if (reader.nextBoolean()) {
                            reader.beginBlock(1);
                            statAdjustment = new StatAdjustment();
                            statAdjustment.delta = reader.readByte();
                            reader.endBlock();
                        }
                        yield statAdjustment;
                    }
                    case 907 -> (ProcessingStep) SpawnEffect.CODEC.readObject(reader);
                    // Same shape as code 906 except that the block holds an int amount, matching
                    // the writeInt that writeValue uses for code 908.
                    case 908 -> {
                        StepAdjuster stepAdjuster = null;
                        if (reader.nextBoolean()) {
                            reader.beginBlock(1);
                            stepAdjuster = new StepAdjuster();
                            stepAdjuster.amount = reader.readInt();
                            reader.endBlock();
                        }
                        yield stepAdjuster;
                    }
                    case 909 -> (ProcessingStep) TerritoryTransfer.TYPE_INFO.readObject(reader);
                    case 910 -> (ProcessingStep) TargetAmountAction.SERIALIZER.readObject(reader);
                    case 911 -> (ProcessingStep) CounterOperation.TYPE.readObject(reader);
                    case 912 -> (ProcessingStep) Spawn.DEFAULT_CONFIG.readObject(reader);
                    case 914 -> (ProcessingStep) NationEffectStep.FACTORY.readObject(reader);
                    case 915 -> (ProcessingStep) PacketValue.SERIALIZER.readObject(reader);
                    case 916 -> (ProcessingStep) MoveUnitAction.CODEC.readObject(reader);
                    case 917 -> (ProcessingStep) TimedEffect3.SERIALIZER.readObject(reader);
                    case 918 -> (ProcessingStep) ValueBinding.ROW_TYPE_ID.readObject(reader);
                    case 919 -> (ProcessingStep) SettlementTakeover.FIRST_KIND.readObject(reader);
                    case 920 -> (ProcessingStep) AutoTargetAction.TYPE.readObject(reader);
                    // An unknown code is logged and replaced by a DummyStep. Nothing after the
                    // code is read, so any body the writer emitted for it stays in the stream.
                    // writeValue passes a DummyStep through its default branch without a body.
                    default -> {
                        AppLog.warn("Version not up-do-date; using dummy for " + code);
                        yield new DummyStep();
                    }
                };
            }

            // Kind 3 reads a bare Step302 body: one UnsignedByte target followed by one
            // ProgressStep value, with no presence flag or block around them.
            case 3 -> {
                Step302 linkedStep = new Step302();
                linkedStep.target = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                linkedStep.value = (ProgressStep) ProgressStep.descriptorTable.readObject(reader);
                return linkedStep;
            }
            // Kind 4 reads a target reference and then a single byte percent, the same width as
            // the putByte in writeValue.
            case 4 -> {
                SetPercentEffect setPercentEffect = new SetPercentEffect();
                setPercentEffect.target = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                setPercentEffect.percent = reader.readByte();
                return setPercentEffect;
            }

            // Kind 5 reads the tile reference before the owner value; writeValue keeps this order.
            case 5 -> {
                OwnerAction ownerAction = new OwnerAction();
                ownerAction.tile = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                ownerAction.owner = (ProgressStep) ProgressStep.descriptorTable.readObject(reader);
                return ownerAction;
            }

            // Kind 6 reads the dataField reference first and the valueSource second, again without
            // flag or block.
            case 6 -> {
                ColumnBinder columnBinder = new ColumnBinder();
                columnBinder.dataField = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                columnBinder.valueSource = (ProgressStep) ProgressStep.descriptorTable.readObject(reader);
                return columnBinder;
            }

            // Kind 7 reads two references, target first and owner second; changing the order in
            // only one of the two methods would silently swap them on every round trip.
            case 7 -> {
                AssignOwnerAction assignOwnerAction = new AssignOwnerAction();
                assignOwnerAction.targetId = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                assignOwnerAction.ownerId = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return assignOwnerAction;
            }

            // Kind 8 pairs a reference with an EnumTypeA value read through EnumTypeA's codec.
            case 8 -> {
                ColumnRule enumStep = new ColumnRule();
                enumStep.lengthSpec = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                enumStep.layouter = (EnumTypeA) EnumTypeA.SERIALIZER.readObject(reader);
                return enumStep;
            }

            // Kind 9 reads a required source reference, then a boolean that says whether a target
            // reference follows. writeValue writes false exactly when targetRef is null, so a
            // false flag here restores that null.
            case 9 -> {
                ResearchEffect optionalStep = new ResearchEffect();
                optionalStep.sourceRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                if (reader.nextBoolean()) {
                    optionalStep.targetRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                } else {
                    optionalStep.targetRef = null;
                }
                return optionalStep;
            }
            // Kind 10 always reads the unit reference. The unit list exists only in data of
            // version 2 or later, and writeValue always writes it with the writer at version 2.
            case 10 -> {
                TransportAction transportAction = new TransportAction();
                transportAction.unitRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                // the unit list is only present from version 2 on
                if (version >= 2) {
                    // A count of -1 is the null marker writeValue writes for a missing list. Any
                    // count of 0 or more builds a list, so an empty list and a null list stay
                    // distinct. For example 3 followed by three references yields a three-element
                    // list.
                    int count = reader.readInt();
                    if (count >= 0) {
                        transportAction.unitList = new ObjectList(count, 0);

                        for (int i = 0; i < count; ++i) {
                            transportAction.unitList.add((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                        }
                    } else {
                        transportAction.unitList = null;
                    }
                } else {
                    transportAction.unitList = null;
                }
                return transportAction;
            }
            // Kind 11 mirrors kind 10 exactly: a reference, then from version 2 on a count, with
            // -1 meaning null, followed by that many references.
            case 11 -> {
                ReinforceAction reinforceAction = new ReinforceAction();
                reinforceAction.unitType = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                if (version >= 2) {
                    int count = reader.readInt();
                    if (count >= 0) {
                        reinforceAction.unitIds = new ObjectList(count, 0);
                        for (int i = 0; i < count; ++i) {
                            reinforceAction.unitIds.add((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                        }
                    } else {
                        reinforceAction.unitIds = null;
                    }
                } else {
                    reinforceAction.unitIds = null;
                }
                return reinforceAction;
            }
            // Kind 12 reads two references and then a string key, in the order writeValue emits
            // them.
            case 12 -> {
                AdjustValueCommand adjustCommand = new AdjustValueCommand();
                adjustCommand.sourceRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                adjustCommand.targetRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                adjustCommand.key = reader.nextString();
                return adjustCommand;
            }

            // Kind 13 reads a tile reference followed by a ProgressStep color.
            case 13 -> {
                ColorTileAction colorTileAction = new ColorTileAction();
                colorTileAction.tile = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                colorTileAction.color = (ProgressStep) ProgressStep.descriptorTable.readObject(reader);
                return colorTileAction;
            }
            // Kind 14 reads a target reference and then a single boolean stored as visible.
            case 14 -> {
                ToggleFlagAction2 toggleFlagAction2 = new ToggleFlagAction2();
                toggleFlagAction2.target = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                toggleFlagAction2.visible = reader.nextBoolean();
                return toggleFlagAction2;
            }
            // Kind 15 has the same reference-then-ProgressStep layout as kinds 3, 5 and 13, but
            // builds a LinkFieldRecord.
            case 15 -> {
                LinkFieldRecord linkFieldRecord = new LinkFieldRecord();
                linkFieldRecord.target = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                linkFieldRecord.value = (ProgressStep) ProgressStep.descriptorTable.readObject(reader);
                return linkFieldRecord;
            }

            // Kind 16 reads the byte payload before the target reference, the reverse of most
            // kinds, and writeValue keeps that same order.
            case 16 -> {
                DataPacket dataPacket = new DataPacket();
                dataPacket.data = reader.nextBytes();
                dataPacket.target = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return dataPacket;
            }
            // Kind 17 holds a single reference.
            case 17 -> {
                SettlementEffectRule settlementEffectRule = new SettlementEffectRule();
                settlementEffectRule.effect = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return settlementEffectRule;
            }
            // Kind 18 reads three references and then the description string; writeValue emits
            // them in this same sequence.
            case 18 -> {
                PlacePieceAction placePieceAction = new PlacePieceAction();
                placePieceAction.pieceId = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                placePieceAction.sourceId = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                placePieceAction.targetId = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                placePieceAction.pieceDescription = reader.nextString();
                return placePieceAction;
            }
            // Kind 19 reads three references, an int amount and a string label, strictly in this
            // order.
            case 19 -> {
                MoveCardTask moveCardTask = new MoveCardTask();
                moveCardTask.sourceCard = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                moveCardTask.targetZone = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                moveCardTask.destination = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                moveCardTask.amount = reader.readInt();
                moveCardTask.label = reader.nextString();
                return moveCardTask;
            }
            // Kind 20 reads the source reference before the target reference.
            case 20 -> {
                ResourceTransferEffect resourceTransferEffect = new ResourceTransferEffect();
                resourceTransferEffect.sourceRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                resourceTransferEffect.targetRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return resourceTransferEffect;
            }
            // Kind 21 holds a single reference.
            case 21 -> {
                ResourceCarryover resourceCarryover = new ResourceCarryover();
                resourceCarryover.turnHandler = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return resourceCarryover;
            }
            // Kind 22 holds a single reference.
            case 22 -> {
                EnhanceAbility singleRefStep = new EnhanceAbility();
                singleRefStep.enhancement = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return singleRefStep;
            }
            // Kind 23 reads the target reference before the source reference, the opposite of kind
            // 20.
            case 23 -> {
                CostEffect costEffect = new CostEffect();
                costEffect.target = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                costEffect.source = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return costEffect;
            }
            // Kind 24 reads the primary reference and then the secondary one.
            case 24 -> {
                ChangeEffect chan = new ChangeEffect();
                chan.primary = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                chan.secondary = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return chan;
            }
            // Kind 25 reads a target reference, then an int count and that many references into a
            // new array. There is no -1 null marker here, because writeValue always writes the
            // array length. A negative count makes the array allocation throw
            // NegativeArraySizeException.
            case 25 -> {
                Step401 groupStep = new Step401();
                groupStep.target = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                groupStep.targets = new UnsignedByte[reader.readInt()];

                for (int i = 0; i < groupStep.targets.length; ++i) {
                    groupStep.targets[i] = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                }

                return groupStep;
            }
            // Kind 26 reads seven parts in order: source reference, route array, backup reference,
            // int unitCount, boolean reversed, destination reference, and two weighted side
            // arrays.
            case 26 -> {
                MoveOrder moveOrder = new MoveOrder();
                moveOrder.sourceRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                int count = reader.readInt();
                // -1 from writeValue means routeRefs was null, while 0 gives an empty array; for
                // example 2 reads two route references.
                if (count >= 0) {
                    moveOrder.routeRefs = new UnsignedByte[count];

                    for (int i = 0; i < moveOrder.routeRefs.length; ++i) {
                        moveOrder.routeRefs[i] = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    }
                } else {
                    moveOrder.routeRefs = null;
                }

                moveOrder.backupRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                moveOrder.unitCount = reader.readInt();
                moveOrder.reversed = reader.nextBoolean();
                moveOrder.destRef = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                // target is not in the stream; it is set from destRef so both fields name the same
                // object after reading.
                moveOrder.target = moveOrder.destRef;
                count = reader.readInt();
                // Each side is a count followed by that many interleaved pairs of one reference
                // and one int weight, so the two parallel arrays always end up the same length.
                // For example a count of 2 reads ref, weight, ref, weight.
                if (count >= 0) {
                    moveOrder.sideARefs = new UnsignedByte[count];
                    moveOrder.sideAWeights = new int[count];

                    for (int i = 0; i < count; ++i) {
                        moveOrder.sideARefs[i] = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                        moveOrder.sideAWeights[i] = reader.readInt();
                    }
                } else {
                    moveOrder.sideARefs = null;
                    moveOrder.sideAWeights = null;
                }

                // count is reused for side B, which has the same pair layout and the same -1 null
                // marker as side A.
                count = reader.readInt();
                if (count >= 0) {
                    moveOrder.sideBRefs = new UnsignedByte[count];
                    moveOrder.sideBWeights = new int[count];

                    for (int i = 0; i < count; ++i) {
                        moveOrder.sideBRefs[i] = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                        moveOrder.sideBWeights[i] = reader.readInt();
                    }
                } else {
                    moveOrder.sideBRefs = null;
                    moveOrder.sideBWeights = null;
                }

                return moveOrder;
            }
            // Kind 27 holds a single reference.
            case 27 -> {
                OffenseStep o = new OffenseStep();
                o.offense = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return o;
            }
            // Kind 28 holds a single reference.
            case 28 -> {
                ResizeCommand resizeCommand = new ResizeCommand();
                resizeCommand.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return resizeCommand;
            }
            // Every kind outside 0 to 28 reads two references into a Step409, first and then
            // second.
            default -> {
                Step409 pairStep = new Step409();
                pairStep.first = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                pairStep.second = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                return pairStep;
            }
        }

        // Reached only from kind 2 and returns the step chosen by the inner switch, which is null
        // when an inline step's presence flag was false.
        return step;
    }

    /**
     * Returns 3 for kind 2, 2 for kinds 10 and 11, which share one return through fall-through,
     * and 1 for every other kind. Each value equals the highest writer version that writeValue
     * sets for that kind: 3 via code 420 under kind 2, 2 for kinds 10 and 11, and no version
     * change at all for the other kinds.
     */
    @Override
    public final int getTypeCode() {
        switch (this.kind) {
            case 2:
                return 3;
            case 10:
            case 11:
                return 2;
        }

        return 1;
    }

    /**
     * Writes val in the layout given by kind, as the mirror of readValue. Each branch first casts
     * val to the class readValue builds for that kind, so a val of another class raises
     * ClassCastException before that branch writes anything.
     */
    @Override
    public final void writeValue(TaggedWriter writer, Object val) {
        byte kind = this.kind;
        // Shared loop index for the branches that write lists or arrays; each loop resets it to 0
        // before use.
        int i;
        switch (kind) {
            case 0:
                Settings2 setting = (Settings2) val;
                // The count comes first, then each QueueItem through its own codec, matching the
                // kind 0 read.
                writer.writeInt(setting.state.size);

                for (i = 0; i < setting.state.size; i++) {
                    QueueItem queued = (QueueItem) setting.state.get(i);
                    QueueItem.SERIALIZER.writeObject(writer, queued);
                }
                return;

            case 1:
                // The id goes out as a long and the texture after it, the order readValue expects
                // for kind 1.
                QueueItem item = (QueueItem) val;
                writer.writeLong(item.id);
                MapTexture.SERIALIZER.writeObject(writer, item.texture);
                return;

            case 2: {
                ProcessingStep step = (ProcessingStep) val;
                // This code is what readValue switches on, so getPriority must return the code
                // listed below for the step's class. The inner switch calls getPriority again and
                // relies on it returning the same value both times.
                writer.writeInt(step.getPriority());
                switch (step.getPriority()) {
                    case 100: {
                        // The cast checks that a step reporting code 100 really is a
                        // TurnStartStep, failing with ClassCastException otherwise. The body is
                        // just a true flag and an empty version 1 block, so the null branch in
                        // readValue never comes from this method.
                        TurnStartStep emptyStep = (TurnStartStep) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        writer.endBlock();
                        break;
                    }
                    case 101:
                        TurnProcessor.DEFAULT_CONFIG.writeObject(writer, (TurnProcessor) step);
                        break;
                    case 102:
                        AssignStateEffect.codec.writeObject(writer, (AssignStateEffect) step);
                        break;
                    case 200:
                        DataPacket.SERIALIZER.writeObject(writer, (DataPacket) step);
                        break;
                    // Codes 300 to 304 are written inline here rather than through their classes'
                    // codecs: a true flag, a version 1 block, then one UnsignedByte and one
                    // ProgressStep, closed by endBlock. readValue delegates these codes to static
                    // codecs, which must read this same sequence.
                    case 300: {
                        LinkFieldRecord linkFieldRecord = (LinkFieldRecord) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        UnsignedByte.CACHE_KEY.writeObject(writer, linkFieldRecord.target);
                        ProgressStep.descriptorTable.writeObject(writer, linkFieldRecord.value);
                        writer.endBlock();
                        break;
                    }
                    case 301: {
                        ColorTileAction colorTileAction = (ColorTileAction) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        UnsignedByte.CACHE_KEY.writeObject(writer, colorTileAction.tile);
                        ProgressStep.descriptorTable.writeObject(writer, colorTileAction.color);
                        writer.endBlock();
                        break;
                    }
                    case 302: {
                        Step302 linkedStep = (Step302) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        UnsignedByte.CACHE_KEY.writeObject(writer, linkedStep.target);
                        ProgressStep.descriptorTable.writeObject(writer, linkedStep.value);
                        writer.endBlock();
                        break;
                    }
                    case 303: {
                        OwnerAction ownerAction = (OwnerAction) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        UnsignedByte.CACHE_KEY.writeObject(writer, ownerAction.tile);
                        ProgressStep.descriptorTable.writeObject(writer, ownerAction.owner);
                        writer.endBlock();
                        break;
                    }
                    case 304: {
                        ColumnBinder columnBinder = (ColumnBinder) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        UnsignedByte.CACHE_KEY.writeObject(writer, columnBinder.dataField);
                        ProgressStep.descriptorTable.writeObject(writer, columnBinder.valueSource);
                        writer.endBlock();
                        break;
                    }
                    case 305:
                        SetPercentEffect.FACTORY.writeObject(writer, (SetPercentEffect) step);
                        break;
                    case 306:
                        ResearchEffect.CODEC.writeObject(writer, (ResearchEffect) step);
                        break;
                    case 307:
                        AssignOwnerAction.FACTORY.writeObject(writer, (AssignOwnerAction) step);
                        break;
                    case 308:
                        ColumnRule.PAD_RULE.writeObject(writer, (ColumnRule) step);
                        break;
                    case 309:
                        ToggleFlagAction2.TYPE_INFO.writeObject(writer, (ToggleFlagAction2) step);
                        break;
                    case 310:
                        TransportAction.defaultInstance.writeObject(writer, (TransportAction) step);
                        break;
                    case 311:
                        ReinforceAction.TYPE.writeObject(writer, (ReinforceAction) step);
                        break;
                    case 401:
                        Step401.SERIALIZER.writeObject(writer, (Step401) step);
                        break;
                    case 402:
                        PlacePieceAction.ACTION_KEY.writeObject(writer, (PlacePieceAction) step);
                        break;
                    case 403:
                        MoveCardTask.SPEC.writeObject(writer, (MoveCardTask) step);
                        break;
                    case 404:
                        TileAction.CODEC.writeObject(writer, (TileAction) step);
                        break;
                    case 405:
                        ResourceCarryover.HANDLER_KEY.writeObject(writer, (ResourceCarryover) step);
                        break;
                    case 406:
                        OffenseStep.NO_OP_OFFENSE.writeObject(writer, (OffenseStep) step);
                        break;
                    case 407:
                        ScrollRule.SCROLL_RULE.writeObject(writer, (ScrollRule) step);
                        break;
                    case 408:
                        EnhanceAbility.ENHANCE_TYPE.writeObject(writer, (EnhanceAbility) step);
                        break;
                    case 409:
                        Step409.SERIALIZER.writeObject(writer, (Step409) step);
                        break;
                    case 410:
                        ChangeEffect.TYPE.writeObject(writer, (ChangeEffect) step);
                        break;
                    case 411:
                        CostEffect.TYPE_INFO.writeObject(writer, (CostEffect) step);
                        break;
                    case 412:
                        ResourceTransferEffect.typeCode.writeObject(writer, (ResourceTransferEffect) step);
                        break;
                    case 413:
                        TransferEffect.FACTORY.writeObject(writer, (TransferEffect) step);
                        break;
                    case 414:
                        UnloadAction.defaultInstance.writeObject(writer, (UnloadAction) step);
                        break;
                    case 415:
                        ResizeCommand.SERIALIZER.writeObject(writer, (ResizeCommand) step);
                        break;
                    case 416:
                        SettlementEffectRule.HANDLER.writeObject(writer, (SettlementEffectRule) step);
                        break;
                    case 417:
                        ItemMoveAction.DIRECTION.writeObject(writer, (ItemMoveAction) step);
                        break;
                    case 418:
                        MoveOrder.ACTION_TYPE.writeObject(writer, (MoveOrder) step);
                        break;
                    case 419:
                        // The writer's version is raised to 2 for this one nested write and then
                        // set to 1, not to the version that was active before. Code 420 does the
                        // same with version 3.
                        writer.setVersion(2);
                        RenameAction.FACTORY.writeObject(writer, (RenameAction) step);
                        writer.setVersion(1);
                        break;
                    case 420:
                        writer.setVersion(3);
                        AdjustValueCommand.OPCODE_SPEC.writeObject(writer, (AdjustValueCommand) step);
                        writer.setVersion(1);
                        break;
                    case 500:
                        RoadLink.DEFAULT_STYLE.writeObject(writer, (RoadLink) step);
                        break;
                    case 501:
                        TradeOffer.DESCRIPTOR.writeObject(writer, (TradeOffer) step);
                        break;
                    case 502:
                        DiplomacyResponseAction.codec.writeObject(writer, (DiplomacyResponseAction) step);
                        break;
                    case 503:
                        AnswerPacket.TYPE.writeObject(writer, (AnswerPacket) step);
                        break;
                    case 504:
                        ScriptVarRecord.NONE_INFO.writeObject(writer, (ScriptVarRecord) step);
                        break;
                    case 505:
                        CopyStyleAction.TYPE.writeObject(writer, (CopyStyleAction) step);
                        break;
                    case 506:
                        ToggleFlagAction.CODEC.writeObject(writer, (ToggleFlagAction) step);
                        break;
                    case 507:
                        WarDeclarationStep.Companion.writeObject(writer, (WarDeclarationStep) step);
                        break;
                    case 508:
                        CeaseFireEffect.CODEC.writeObject(writer, (CeaseFireEffect) step);
                        break;
                    case 513:
                        PressAction.SERIALIZER.writeObject(writer, (PressAction) step);
                        break;
                    case 514:
                        VisibilityCommand.OPCODE_SPEC.writeObject(writer, (VisibilityCommand) step);
                        break;
                    // Codes 900, 901 and 903 carry no data and use the same flag-and-empty-block
                    // shape as code 100; the casts only confirm the class matches the code.
                    case 900: {
                        NoOpRecord noOpRecord = (NoOpRecord) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        writer.endBlock();
                        break;
                    }
                    case 901: {
                        NoOpPriorityRule noOpPriorityRule = (NoOpPriorityRule) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        writer.endBlock();
                        break;
                    }
                    case 902:
                        ResultHolderAction.CODEC.writeObject(writer, (ResultHolderAction) step);
                        break;
                    case 903: {
                        TableLayoutPass tableLayoutPass = (TableLayoutPass) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        writer.endBlock();
                        break;
                    }
                    case 904:
                        TweenEffect.SPEC.writeObject(writer, (TweenEffect) step);
                        break;
                    case 905:
                        InquiryEffect.FACTORY.writeObject(writer, (InquiryEffect) step);
                        break;
                    // The byte delta goes inside the block. For example delta 5 writes code 906,
                    // true, the block start, byte 5 and the block end.
                    case 906: {
                        StatAdjustment stat = (StatAdjustment) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        writer.putByte(stat.delta);
                        writer.endBlock();
                        break;
                    }
                    case 907:
                        SpawnEffect.CODEC.writeObject(writer, (SpawnEffect) step);
                        break;
                    // An int amount goes inside the block, read back with readInt under code 908.
                    case 908: {
                        StepAdjuster stepAdjuster = (StepAdjuster) step;
                        writer.putBoolean(true);
                        writer.beginBlock(1);
                        writer.writeInt(stepAdjuster.amount);
                        writer.endBlock();
                        break;
                    }
                    case 909:
                        TerritoryTransfer.TYPE_INFO.writeObject(writer, (TerritoryTransfer) step);
                        break;
                    case 910:
                        TargetAmountAction.SERIALIZER.writeObject(writer, (TargetAmountAction) step);
                        break;
                    case 911:
                        CounterOperation.TYPE.writeObject(writer, (CounterOperation) step);
                        break;
                    case 912:
                        Spawn.DEFAULT_CONFIG.writeObject(writer, (Spawn) step);
                        break;
                    case 914:
                        NationEffectStep.FACTORY.writeObject(writer, (NationEffectStep) step);
                        break;
                    case 915:
                        PacketValue.SERIALIZER.writeObject(writer, (PacketValue) step);
                        break;
                    case 916:
                        MoveUnitAction.CODEC.writeObject(writer, (MoveUnitAction) step);
                        break;
                    case 917:
                        TimedEffect3.SERIALIZER.writeObject(writer, (TimedEffect3) step);
                        break;
                    case 918:
                        ValueBinding.ROW_TYPE_ID.writeObject(writer, (ValueBinding) step);
                        break;
                    case 919:
                        SettlementTakeover.FIRST_KIND.writeObject(writer, (SettlementTakeover) step);
                        break;
                    case 920:
                        AutoTargetAction.TYPE.writeObject(writer, (AutoTargetAction) step);
                        break;
                    default:
                        // only the dummy step may have an unknown code
                        if (!(step instanceof DummyStep)) {
                            // By this point the int code has already been written at the top of
                            // the branch, so for any class other than DummyStep the writer holds a
                            // code with no body when ThrowHelper.throwWithMessage is called.
                            ThrowHelper.throwWithMessage(step, "Class not serializable: ");
                        }
                        break;
                }
            }
            return;
            // Kind 3 writes the two fields bare, without the flag and block that code 302 under
            // kind 2 wraps around the same fields.
            case 3:
                Step302 linkedStep = (Step302) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, linkedStep.target);
                ProgressStep.descriptorTable.writeObject(writer, linkedStep.value);
                return;
            case 4:
                // percent goes out as a single byte, read back with readByte.
                SetPercentEffect setPercentEffect = (SetPercentEffect) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, setPercentEffect.target);
                writer.putByte(setPercentEffect.percent);
                return;

            case 5:
                // The tile reference is written before the owner value, as kind 5 in readValue
                // expects.
                OwnerAction ownerAction = (OwnerAction) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, ownerAction.tile);
                ProgressStep.descriptorTable.writeObject(writer, ownerAction.owner);
                return;
            case 6:
                // dataField first, then valueSource, the order readValue uses for kind 6.
                ColumnBinder columnBinder = (ColumnBinder) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, columnBinder.dataField);
                ProgressStep.descriptorTable.writeObject(writer, columnBinder.valueSource);
                return;
            case 7:
                // Target before owner, the order readValue uses for kind 7.
                AssignOwnerAction assignOwnerAction = (AssignOwnerAction) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, assignOwnerAction.targetId);
                UnsignedByte.CACHE_KEY.writeObject(writer, assignOwnerAction.ownerId);
                return;
            case 8:
                // The reference is written first and the EnumTypeA value second, through
                // EnumTypeA's codec.
                ColumnRule enumStep = (ColumnRule) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, enumStep.lengthSpec);
                EnumTypeA.SERIALIZER.writeObject(writer, enumStep.layouter);
                return;
            case 9:
                ResearchEffect optionalStep = (ResearchEffect) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, optionalStep.sourceRef);
                // The boolean tells readValue whether a target reference follows; for a null
                // targetRef only false is written and nothing else.
                if (optionalStep.targetRef != null) {
                    writer.putBoolean(true);
                    UnsignedByte.CACHE_KEY.writeObject(writer, optionalStep.targetRef);
                } else {
                    writer.putBoolean(false);
                }
                return;
            case 10:
                TransportAction transportAction = (TransportAction) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, transportAction.unitRef);
                // The list is written with the writer at version 2, the version from which
                // readValue reads it, and the version is set to 1 afterwards. The unit reference
                // before it is written at whatever version was already active.
                writer.setVersion(2);
                if (transportAction.unitList != null) {
                    writer.writeInt(transportAction.unitList.size);

                    for (i = 0; i < transportAction.unitList.size; i++) {
                        UnsignedByte.CACHE_KEY.writeObject(writer, (UnsignedByte) transportAction.unitList.get(i));
                    }
                } else {
                    // -1 marks a null list; readValue turns a negative count back into null, while
                    // an empty list writes 0 and reads back as an empty list.
                    writer.writeInt(-1);
                }

                writer.setVersion(1);
                return;
            case 11:
                ReinforceAction reinforceAction = (ReinforceAction) val;
                // Kind 11 repeats kind 10's scheme: reference, version raised to 2 for the counted
                // list or -1, then the version set to 1.
                UnsignedByte.CACHE_KEY.writeObject(writer, reinforceAction.unitType);
                writer.setVersion(2);
                if (reinforceAction.unitIds != null) {
                    writer.writeInt(reinforceAction.unitIds.size);

                    for (i = 0; i < reinforceAction.unitIds.size; i++) {
                        UnsignedByte.CACHE_KEY.writeObject(writer, (UnsignedByte) reinforceAction.unitIds.get(i));
                    }
                } else {
                    writer.writeInt(-1);
                }

                writer.setVersion(1);
                return;
            case 12:
                AdjustValueCommand adjustValueCommand = (AdjustValueCommand) val;
                // Two references and then the string key, the order kind 12 reads them in.
                UnsignedByte.CACHE_KEY.writeObject(writer, adjustValueCommand.sourceRef);
                UnsignedByte.CACHE_KEY.writeObject(writer, adjustValueCommand.targetRef);
                writer.putString(adjustValueCommand.key);
                return;
            case 13:
                ColorTileAction colorTileAction = (ColorTileAction) val;
                // Tile reference first, then the ProgressStep color.
                UnsignedByte.CACHE_KEY.writeObject(writer, colorTileAction.tile);
                ProgressStep.descriptorTable.writeObject(writer, colorTileAction.color);
                return;
            case 14:
                ToggleFlagAction2 toggleFlagAction2 = (ToggleFlagAction2) val;
                // Target reference followed by the visible flag as a boolean.
                UnsignedByte.CACHE_KEY.writeObject(writer, toggleFlagAction2.target);
                writer.putBoolean(toggleFlagAction2.visible);
                return;
            case 15:
                LinkFieldRecord linkFieldRecord = (LinkFieldRecord) val;
                // Same reference-then-ProgressStep layout as kinds 3, 5 and 13.
                UnsignedByte.CACHE_KEY.writeObject(writer, linkFieldRecord.target);
                ProgressStep.descriptorTable.writeObject(writer, linkFieldRecord.value);
                return;
            case 16:
                DataPacket dataPacket = (DataPacket) val;
                // The byte payload is written before the target reference, mirroring kind 16 in
                // readValue.
                writer.writeBytes(dataPacket.data);
                UnsignedByte.CACHE_KEY.writeObject(writer, dataPacket.target);
                return;

            case 17:
                SettlementEffectRule settlementEffectRule = (SettlementEffectRule) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, settlementEffectRule.effect);
                return;
            case 18:
                PlacePieceAction placePieceAction = (PlacePieceAction) val;
                // Three references and then the description string, matching kind 18's read order.
                UnsignedByte.CACHE_KEY.writeObject(writer, placePieceAction.pieceId);
                UnsignedByte.CACHE_KEY.writeObject(writer, placePieceAction.sourceId);
                UnsignedByte.CACHE_KEY.writeObject(writer, placePieceAction.targetId);
                writer.putString(placePieceAction.pieceDescription);
                return;
            case 19:
                MoveCardTask moveCardTask = (MoveCardTask) val;
                // Three references, the int amount and then the label string, matching kind 19's
                // read order.
                UnsignedByte.CACHE_KEY.writeObject(writer, moveCardTask.sourceCard);
                UnsignedByte.CACHE_KEY.writeObject(writer, moveCardTask.targetZone);
                UnsignedByte.CACHE_KEY.writeObject(writer, moveCardTask.destination);
                writer.writeInt(moveCardTask.amount);
                writer.putString(moveCardTask.label);
                return;
            case 20:
                ResourceTransferEffect resourceTransferEffect = (ResourceTransferEffect) val;
                // Source reference before target reference, as kind 20 reads them.
                UnsignedByte.CACHE_KEY.writeObject(writer, resourceTransferEffect.sourceRef);
                UnsignedByte.CACHE_KEY.writeObject(writer, resourceTransferEffect.targetRef);
                return;
            case 21:
                ResourceCarryover resourceCarryover = (ResourceCarryover) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, resourceCarryover.turnHandler);
                return;
            case 22:
                EnhanceAbility singleRefStep = (EnhanceAbility) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, singleRefStep.enhancement);
                return;
            case 23:
                CostEffect costEffect = (CostEffect) val;
                // Target before source, the reverse of kind 20, matching kind 23 in readValue.
                UnsignedByte.CACHE_KEY.writeObject(writer, costEffect.target);
                UnsignedByte.CACHE_KEY.writeObject(writer, costEffect.source);
                return;
            case 24:
                ChangeEffect chan = (ChangeEffect) val;
                // Primary reference before secondary.
                UnsignedByte.CACHE_KEY.writeObject(writer, chan.primary);
                UnsignedByte.CACHE_KEY.writeObject(writer, chan.secondary);
                return;
            case 25:
                Step401 groupStep = (Step401) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, groupStep.target);
                // The length is written unconditionally, so targets must not be null; readValue
                // has no null marker for this array. For example three targets write 3 and then
                // three references.
                writer.writeInt(groupStep.targets.length);

                for (i = 0; i < groupStep.targets.length; i++) {
                    UnsignedByte.CACHE_KEY.writeObject(writer, groupStep.targets[i]);
                }

                return;
            case 26:
                MoveOrder moveOrder = (MoveOrder) val;
                // Writes the seven parts in readValue's order; target is not written, because
                // readValue rebuilds it from destRef.
                UnsignedByte.CACHE_KEY.writeObject(writer, moveOrder.sourceRef);
                if (moveOrder.routeRefs != null) {
                    writer.writeInt(moveOrder.routeRefs.length);

                    for (i = 0; i < moveOrder.routeRefs.length; i++) {
                        UnsignedByte.CACHE_KEY.writeObject(writer, moveOrder.routeRefs[i]);
                    }
                } else {
                    // -1 for null routeRefs; readValue maps any negative count back to null.
                    writer.writeInt(-1);
                }

                UnsignedByte.CACHE_KEY.writeObject(writer, moveOrder.backupRef);
                writer.writeInt(moveOrder.unitCount);
                writer.putBoolean(moveOrder.reversed);
                UnsignedByte.CACHE_KEY.writeObject(writer, moveOrder.destRef);
                if (moveOrder.sideARefs != null) {
                    writer.writeInt(moveOrder.sideARefs.length);

                    for (i = 0; i < moveOrder.sideARefs.length; i++) {
                        UnsignedByte.CACHE_KEY.writeObject(writer, moveOrder.sideARefs[i]);
                        // The weights are indexed by the refs array's length, so sideAWeights must
                        // be at least as long as sideARefs. Each pair goes out as reference then
                        // int, for example ref, weight, ref, weight for two entries.
                        writer.writeInt(moveOrder.sideAWeights[i]);
                    }
                } else {
                    // -1 for a null side A; readValue then sets both sideARefs and sideAWeights to
                    // null.
                    writer.writeInt(-1);
                }

                // Side B uses the same pair layout and -1 null marker as side A, and likewise
                // needs sideBWeights at least as long as sideBRefs.
                if (moveOrder.sideBRefs != null) {
                    writer.writeInt(moveOrder.sideBRefs.length);

                    for (i = 0; i < moveOrder.sideBRefs.length; i++) {
                        UnsignedByte.CACHE_KEY.writeObject(writer, moveOrder.sideBRefs[i]);
                        writer.writeInt(moveOrder.sideBWeights[i]);
                    }
                } else {
                    writer.writeInt(-1);
                }

                return;
            case 27:
                OffenseStep offenseStep = (OffenseStep) val;
                // Kind 27 holds a single reference.
                UnsignedByte.CACHE_KEY.writeObject(writer, offenseStep.offense);
                return;
            case 28:
                ResizeCommand resizeCommand = (ResizeCommand) val;
                // Kind 28 holds a single reference.
                UnsignedByte.CACHE_KEY.writeObject(writer, resizeCommand.key);
                return;
            default:
                // Any kind outside 0 to 28 writes a Step409 as two references, first and second,
                // the counterpart of readValue's default branch.
                Step409 pairStep = (Step409) val;
                UnsignedByte.CACHE_KEY.writeObject(writer, pairStep.first);
                UnsignedByte.CACHE_KEY.writeObject(writer, pairStep.second);
        }
    }
}
