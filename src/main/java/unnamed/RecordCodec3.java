/*
 * Reads and writes the bodies of the order and rule effect records, with one field layout per tag,
 * where the tag is fixed when the codec is built and never appears in the stream. readValue and
 * writeValue switch on the same tag values and must stay in step, field for field, in the same
 * order. Most fields are UnsignedByte references passed through UnsignedByte.CODEC, and counted
 * arrays of references go through readRefs and writeRefs. A tag with no case is reported through
 * Errors.throwMessage on both sides.
 */
package unnamed;

/**
 * Serializer for the order and rule effects, chosen by the tag byte given at construction. Each
 * tag's branch in readValue reads the fields in the order its branch in writeValue writes them.
 * Effects are built with a zero duration: the duration follows the body and is read by the
 * effect list codec (TimedEffect2.EMPTY_FLAGS).
 */
public final class RecordCodec3 extends Codec {

    /**
     * Selects the layout for every value this instance reads or writes. Nothing in the stream
     * names it, so a body written under one tag cannot be read back correctly by a codec built for
     * another.
     */
    public final byte tag;

    /**
     * Any byte is accepted here; a tag with no case is only caught when readValue or writeValue
     * runs.
     */
    public RecordCodec3(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        // Nearly every branch reads its UnsignedByte fields with this one reference codec, held in
        // a local so each branch stays short.
        ObjectSerializer refs = UnsignedByte.CODEC;
        // Tags with no case of their own, such as 1, 3, 6, 8, 17 and 20, fall through to default.
        switch (tag) {
            case 0: {
                NationTimedEffect value = new NationTimedEffect(0L);
                // The nation reference comes first and the handler second, through EnumTypeA's own
                // serializer, matching case 0 of writeValue.
                value.nationId = (UnsignedByte) refs.readObject(reader);
                value.handler = (EnumTypeA) EnumTypeA.SERIALIZER.readObject(reader);
                return value;
            }
            case 2: {
                // The route is a count, -1 for none, and then the province references.
                MoveOrder2 value = new MoveOrder2(0L);
                value.fromTile = (UnsignedByte) refs.readObject(reader);
                int count = reader.readInt();
                // A count of -1 gives a null route, and the loop below then runs zero times. A
                // count of 0 gives an empty list, so null and empty stay distinct across a round
                // trip; for example, a route of 3 references reads count 3 and then three
                // references.
                value.route = count < 0 ? null : new ObjectList(count, 0);
                for (int i = 0; i < count; i++) {
                    value.route.add(refs.readObject(reader));
                }
                return value;
            }
            case 4: {
                StaticOrderRule value = new StaticOrderRule(0L);
                // The label string is read before the two unit references, as case 4 of writeValue
                // writes it.
                value.label = reader.readString();
                value.firstUnit = (UnsignedByte) refs.readObject(reader);
                value.secondUnit = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 5: {
                TargetedEffect value = new TargetedEffect(0L);
                value.targetId = (UnsignedByte) refs.readObject(reader);
                // The step value is read with ProgressStep's descriptor table, not with the
                // reference codec.
                value.value = (ProgressStep) ProgressStep.descriptorTable.readObject(reader);
                return value;
            }
            case 7: {
                AttributeStyle value = new AttributeStyle(0L);
                value.key = (UnsignedByte) refs.readObject(reader);
                value.value = (ProgressStep) ProgressStep.descriptorTable.readObject(reader);
                return value;
            }
            case 9: {
                MemoStoreAction value = new MemoStoreAction(0L);
                value.target = (UnsignedByte) refs.readObject(reader);
                // The memo is a raw byte array, read with readBytes to mirror writeBytes in case 9
                // of writeValue.
                value.memo = reader.readBytes();
                return value;
            }
            case 10: {
                ActiveOrderRule value = new ActiveOrderRule(0L);
                value.activeOrder = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 11: {
                ConditionalEffectRule value = new ConditionalEffectRule(0L);
                value.effectValue = (UnsignedByte) refs.readObject(reader);
                value.firstTarget = (UnsignedByte) refs.readObject(reader);
                value.secondTarget = (UnsignedByte) refs.readObject(reader);
                value.effectText = reader.readString();
                return value;
            }
            case 12: {
                ConflictCheckRule value = new ConflictCheckRule(0L);
                value.schema = (UnsignedByte) refs.readObject(reader);
                value.owner = (UnsignedByte) refs.readObject(reader);
                value.eventRef = (UnsignedByte) refs.readObject(reader);
                // Here pieceId is a plain int read with readInt, unlike the pieceId reference
                // fields of cases 19 and 28.
                value.pieceId = reader.readInt();
                value.data = reader.readString();
                return value;
            }
            case 13: {
                StaticOrderPolicy value = new StaticOrderPolicy(0L);
                value.leftAnchor = (UnsignedByte) refs.readObject(reader);
                value.rightAnchor = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 14: {
                ObjectVisibilityRule value = new ObjectVisibilityRule(0L);
                value.target = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 15: {
                MoveCheckRule value = new MoveCheckRule(0L);
                value.targetRef = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 16: {
                UnitOrderRule value = new UnitOrderRule(0L);
                value.targetKey = (UnsignedByte) refs.readObject(reader);
                value.sourceKey = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 18: {
                OrderActionEvent value = new OrderActionEvent(0L);
                value.target = (UnsignedByte) refs.readObject(reader);
                // readRefs returns null for a negative count, so a null targets array written by
                // writeRefs reads back as null.
                value.targets = readRefs(reader);
                return value;
            }
            case 19: {
                MoveAction value = new MoveAction(0L);
                value.source = (UnsignedByte) refs.readObject(reader);
                value.fallback = (UnsignedByte) refs.readObject(reader);
                value.pieceId = (UnsignedByte) refs.readObject(reader);
                // steps and wrap are raw primitives between the references; moving either on only
                // one side would shift every field after it.
                value.steps = reader.readInt();
                value.wrap = reader.readBoolean();
                value.path = readRefs(reader);
                value.destination = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 22: {
                OrderLink value = new OrderLink(0L);
                value.orderRef = (UnsignedByte) refs.readObject(reader);
                value.lineRef = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 26: {
                ExploreOrder value = new ExploreOrder(0L);
                value.target = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 28: {
                OrderRule value = new OrderRule(0L);
                value.pieceId = (UnsignedByte) refs.readObject(reader);
                value.frontId = (UnsignedByte) refs.readObject(reader);
                value.newPieceId = (UnsignedByte) refs.readObject(reader);
                return value;
            }
            case 29: {
                // The recorded effects are written with the effect list codec, so each keeps its
                // type and duration.
                ContextStack value = new ContextStack();
                value.owner = (UnsignedByte) refs.readObject(reader);
                int count = reader.readInt();
                // Math.max keeps the constructor argument at 64 or more, so a negative count never
                // reaches the constructor. For such a count the loop adds nothing, and the stack
                // comes back empty rather than null, unlike the route of case 2.
                value.stack = new ObjectList(Math.max(count, 64), 0);
                for (int i = 0; i < count; i++) {
                    value.stack.add(TimedEffect2.EMPTY_FLAGS.readObject(reader));
                }
                return value;
            }
            default:
                // The return after the call gives the method a value on every path.
                Errors.throwMessage("Unknown record tag: " + tag);
                return null;
        }
    }

    @Override
    public final int getTypeCode() {
        // Every tag reports type code 1, so only the tag chosen at construction tells the layouts
        // apart.
        return 1;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object object) {
        ObjectSerializer refs = UnsignedByte.CODEC;
        switch (tag) {
            case 0: {
                NationTimedEffect value = (NationTimedEffect) object;
                refs.writeObject(writer, value.nationId);
                EnumTypeA.SERIALIZER.writeObject(writer, value.handler);
                break;
            }
            case 2: {
                MoveOrder2 value = (MoveOrder2) object;
                refs.writeObject(writer, value.fromTile);
                // A null route writes -1 and no references. The loop condition tests for null, so
                // a null route is never dereferenced.
                writer.writeInt(value.route == null ? -1 : value.route.size);
                for (int i = 0; value.route != null && i < value.route.size; i++) {
                    refs.writeObject(writer, value.route.get(i));
                }
                break;
            }
            case 4: {
                StaticOrderRule value = (StaticOrderRule) object;
                // The label string is written first, to match the read order of case 4.
                writer.writeString(value.label);
                refs.writeObject(writer, value.firstUnit);
                refs.writeObject(writer, value.secondUnit);
                break;
            }
            case 5: {
                TargetedEffect value = (TargetedEffect) object;
                refs.writeObject(writer, value.targetId);
                ProgressStep.descriptorTable.writeObject(writer, value.value);
                break;
            }
            case 7: {
                AttributeStyle value = (AttributeStyle) object;
                refs.writeObject(writer, value.key);
                ProgressStep.descriptorTable.writeObject(writer, value.value);
                break;
            }
            case 9: {
                MemoStoreAction value = (MemoStoreAction) object;
                refs.writeObject(writer, value.target);
                writer.writeBytes(value.memo);
                break;
            }
            case 10: {
                // Cases 10, 14, 15 and 26 each write their single reference field directly from
                // the cast object.
                refs.writeObject(writer, ((ActiveOrderRule) object).activeOrder);
                break;
            }
            case 11: {
                ConditionalEffectRule value = (ConditionalEffectRule) object;
                refs.writeObject(writer, value.effectValue);
                refs.writeObject(writer, value.firstTarget);
                refs.writeObject(writer, value.secondTarget);
                writer.writeString(value.effectText);
                break;
            }
            case 12: {
                ConflictCheckRule value = (ConflictCheckRule) object;
                refs.writeObject(writer, value.schema);
                refs.writeObject(writer, value.owner);
                refs.writeObject(writer, value.eventRef);
                // Written as a raw int to mirror readInt in case 12.
                writer.writeInt(value.pieceId);
                writer.writeString(value.data);
                break;
            }
            case 13: {
                StaticOrderPolicy value = (StaticOrderPolicy) object;
                refs.writeObject(writer, value.leftAnchor);
                refs.writeObject(writer, value.rightAnchor);
                break;
            }
            case 14: {
                refs.writeObject(writer, ((ObjectVisibilityRule) object).target);
                break;
            }
            case 15: {
                refs.writeObject(writer, ((MoveCheckRule) object).targetRef);
                break;
            }
            case 16: {
                UnitOrderRule value = (UnitOrderRule) object;
                refs.writeObject(writer, value.targetKey);
                refs.writeObject(writer, value.sourceKey);
                break;
            }
            case 18: {
                OrderActionEvent value = (OrderActionEvent) object;
                refs.writeObject(writer, value.target);
                // writeRefs writes -1 for a null targets array and nothing more.
                writeRefs(writer, value.targets);
                break;
            }
            case 19: {
                MoveAction value = (MoveAction) object;
                refs.writeObject(writer, value.source);
                refs.writeObject(writer, value.fallback);
                refs.writeObject(writer, value.pieceId);
                // The primitives sit between the path references and the other references exactly
                // as case 19 of readValue expects them.
                writer.writeInt(value.steps);
                writer.writeBoolean(value.wrap);
                writeRefs(writer, value.path);
                refs.writeObject(writer, value.destination);
                break;
            }
            case 22: {
                OrderLink value = (OrderLink) object;
                refs.writeObject(writer, value.orderRef);
                refs.writeObject(writer, value.lineRef);
                break;
            }
            case 26: {
                refs.writeObject(writer, ((ExploreOrder) object).target);
                break;
            }
            case 28: {
                OrderRule value = (OrderRule) object;
                refs.writeObject(writer, value.pieceId);
                refs.writeObject(writer, value.frontId);
                refs.writeObject(writer, value.newPieceId);
                break;
            }
            case 29: {
                ContextStack value = (ContextStack) object;
                refs.writeObject(writer, value.owner);
                // The stack is used without a null check, so a ContextStack written through this
                // codec must have a non-null stack. Its size is the count that readValue reads
                // back.
                writer.writeInt(value.stack.size);
                for (int i = 0; i < value.stack.size; i++) {
                    TimedEffect2.EMPTY_FLAGS.writeObject(writer, value.stack.get(i));
                }
                break;
            }
            default:
                // Writing with an unknown tag puts no body on the stream.
                Errors.throwMessage("Unknown record tag: " + tag);
        }
    }

    /** A null array is written as length -1 and reads back as null. */
    public static UnsignedByte[] readRefs(TagAwareReader reader) {
        // Any negative count, not only -1, yields null.
        int count = reader.readInt();
        if (count < 0) {
            return null;
        }
        // A count of 2 reads two references into a two-element array. A count of 0 gives an empty
        // array, which stays distinct from null.
        UnsignedByte[] refs = new UnsignedByte[count];
        for (int i = 0; i < count; i++) {
            refs[i] = (UnsignedByte) UnsignedByte.CODEC.readObject(reader);
        }
        return refs;
    }

    /**
     * Mirrors readRefs: writes the length as an int, or -1 for a null array, and then each element
     * in index order through the reference codec.
     */
    public static void writeRefs(TaggedWriter writer, UnsignedByte[] refs) {
        if (refs == null) {
            writer.writeInt(-1);
            return;
        }
        writer.writeInt(refs.length);
        for (int i = 0; i < refs.length; i++) {
            UnsignedByte.CODEC.writeObject(writer, refs[i]);
        }
    }
}
