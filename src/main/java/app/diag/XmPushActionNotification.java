/*
 * Holds one push notification message as a set of optional fields and converts it to and from a
 * field-tagged stream through the Protocol interface. write emits each present field as a header
 * from the static FieldInfo table followed by its value, in ascending field-id order, and ends
 * with a zero byte. read consumes headers until one with type 0, matching each id and type code to
 * a field and skipping anything else. Reference fields count as present when non-null, while three
 * primitives record presence as bits in fieldSet. compareTo, equals and toString walk the fields
 * in the same order as write, and both write and read call validate, which requires id.
 */
package app.diag;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Every field is public and assigned directly by callers; the has and isSet methods are how the
 * rest of the class decides what is present.
 */
public final class XmPushActionNotification implements PushStruct, Serializable, Cloneable {
    /**
     * Each descriptor pairs a type code with a field id; write emits the pair before the value and
     * read matches the same pair, so changing either number here stops data written with the old
     * pair from being read. Ids 11 and 16 to 19 are not used.
     */
    public static final FieldInfo DEBUG_FIELD = new FieldInfo((byte) 11, (short) 1);
    public static final FieldInfo TARGET_FIELD = new FieldInfo((byte) 12, (short) 2);
    public static final FieldInfo ID_FIELD = new FieldInfo((byte) 11, (short) 3);
    public static final FieldInfo APP_ID_FIELD = new FieldInfo((byte) 11, (short) 4);
    public static final FieldInfo TYPE_FIELD = new FieldInfo((byte) 11, (short) 5);
    /**
     * Type code 2 is the one read pairs with readBool; write sends the value as a single byte, 1
     * for true and 0 for false.
     */
    public static final FieldInfo REQUIRE_ACK_FIELD = new FieldInfo((byte) 2, (short) 6);
    public static final FieldInfo PAYLOAD_FIELD = new FieldInfo((byte) 11, (short) 7);
    /**
     * Type 13 marks the extra map, whose entries write puts after a header of two type bytes and
     * an entry count.
     */
    public static final FieldInfo EXTRA_FIELD = new FieldInfo((byte) 13, (short) 8);
    public static final FieldInfo PACKAGE_NAME_FIELD = new FieldInfo((byte) 11, (short) 9);
    public static final FieldInfo CATEGORY_FIELD = new FieldInfo((byte) 11, (short) 10);
    public static final FieldInfo REG_ID_FIELD = new FieldInfo((byte) 11, (short) 12);
    public static final FieldInfo ALIAS_NAME_FIELD = new FieldInfo((byte) 11, (short) 13);
    /**
     * binaryExtra shares type code 11 with the string fields, but write uses writeBinary and read
     * uses readBinary for it.
     */
    public static final FieldInfo BINARY_EXTRA_FIELD = new FieldInfo((byte) 11, (short) 14);
    /**
     * Type 10 is the code read pairs with readI64 for the long timestamp.
     */
    public static final FieldInfo CREATED_TS_FIELD = new FieldInfo((byte) 10, (short) 15);
    public static final FieldInfo ALREADY_LOG_FIELD = new FieldInfo((byte) 2, (short) 20);
    public String regId;
    public String aliasName;
    /**
     * Counts as present only when fieldSet bit 2 is set, so a false value here is not the same as
     * absent.
     */
    public boolean alreadyLogClickInXmq;
    public ByteBuffer binaryExtra;
    public String category;
    /**
     * Presence is fieldSet bit 1, not the value; a createdTs of 0 with the bit set is still
     * written and compared.
     */
    public long createdTs;
    public String debug;
    /**
     * Raw map that write and read treat as String keys to String values; write casts each entry,
     * so a non-String key or value makes write throw ClassCastException after part of the struct
     * is already out.
     */
    public HashMap extra;
    /**
     * Bit 0 marks requireAck as set, bit 1 createdTs and bit 2 alreadyLogClickInXmq; primitives
     * cannot be null, so these bits are the only record of their presence.
     */
    public final BitSet fieldSet;
    /**
     * Starts true without bit 0 being set; write sends it on every call, while read throws when
     * the input never supplies it.
     */
    public boolean requireAck;
    public Target target;
    public String appId;
    public String id;
    public String packageName;
    public String payload;
    public String type;

    /**
     * Every presence bit starts clear; requireAck begins true and alreadyLogClickInXmq false, yet
     * neither is marked as set.
     */
    public XmPushActionNotification() {
        this.fieldSet = new BitSet(3);
        this.alreadyLogClickInXmq = false;
        this.requireAck = true;
    }

    /**
     * Marks requireAck as set, as setRequireAck does, so compareTo weighs it; a null id here makes
     * write and validate throw later.
     */
    public XmPushActionNotification(String id, boolean requireAck) {
        this();
        this.id = id;
        this.requireAck = requireAck;
        this.fieldSet.set(0, true);
    }

    /**
     * Reference fields have no presence bit; being non-null is the whole test.
     */
    public final boolean hasDebug() {
        return this.debug != null;
    }

    public final boolean hasTarget() {
        return this.target != null;
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    @Override
    public final void write(Protocol protocol) throws ProtocolException {
        // validate runs before anything is written, so a null id throws with no bytes of this
        // struct sent to the protocol.
        validate();
        // Each optional reference field is written only when it is non-null.
        if (!(this.debug == null || !hasDebug() || this.debug == null)) {
            protocol.writeFieldBegin(DEBUG_FIELD);
            protocol.writeString(this.debug);
        }
        if (!(this.target == null || !hasTarget() || this.target == null)) {
            protocol.writeFieldBegin(TARGET_FIELD);
            this.target.write(protocol);
        }
        // id is tested directly; validate has already thrown if it were null, so it is written on
        // every call that gets this far.
        if (this.id != null) {
            protocol.writeFieldBegin(ID_FIELD);
            protocol.writeString(this.id);
        }
        if (!(this.appId == null || !hasAppId() || this.appId == null)) {
            protocol.writeFieldBegin(APP_ID_FIELD);
            protocol.writeString(this.appId);
        }
        if (!(this.type == null || !hasType() || this.type == null)) {
            protocol.writeFieldBegin(TYPE_FIELD);
            protocol.writeString(this.type);
        }
        // requireAck goes out on every call whether or not bit 0 is set, so output from this
        // method always satisfies read's requireAck check.
        protocol.writeFieldBegin(REQUIRE_ACK_FIELD);
        protocol.writeByte(this.requireAck ? (byte) 1 : (byte) 0);
        if (!(this.payload == null || !hasPayload() || this.payload == null)) {
            protocol.writeFieldBegin(PAYLOAD_FIELD);
            protocol.writeString(this.payload);
        }
        if (!(this.extra == null || !hasExtra() || this.extra == null)) {
            protocol.writeFieldBegin(EXTRA_FIELD);
            // The count is taken from size() before iteration; an empty map still writes the two
            // type bytes and a count of 0.
            int size = this.extra.size();
            // map header: key type, value type (both strings), then entry count
            protocol.writeByte((byte) 11);
            protocol.writeByte((byte) 11);
            protocol.writeI32(size);
            // Entries go out in HashMap iteration order, key string then value string, which is
            // the order read consumes them.
            for (Map.Entry entry : (Set<Map.Entry>) this.extra.entrySet()) {
                protocol.writeString((String) entry.getKey());
                protocol.writeString((String) entry.getValue());
            }
        }
        if (!(this.packageName == null || !hasPackageName() || this.packageName == null)) {
            protocol.writeFieldBegin(PACKAGE_NAME_FIELD);
            protocol.writeString(this.packageName);
        }
        if (!(this.category == null || !hasCategory() || this.category == null)) {
            protocol.writeFieldBegin(CATEGORY_FIELD);
            protocol.writeString(this.category);
        }
        if (!(this.regId == null || !hasRegId() || this.regId == null)) {
            protocol.writeFieldBegin(REG_ID_FIELD);
            protocol.writeString(this.regId);
        }
        if (!(this.aliasName == null || !hasAliasName() || this.aliasName == null)) {
            protocol.writeFieldBegin(ALIAS_NAME_FIELD);
            protocol.writeString(this.aliasName);
        }
        if (!(this.binaryExtra == null || !hasBinaryExtra() || this.binaryExtra == null)) {
            protocol.writeFieldBegin(BINARY_EXTRA_FIELD);
            protocol.writeBinary(this.binaryExtra);
        }
        // These two primitives are written only when their fieldSet bits are set, because their
        // values alone cannot show absence.
        if (isSetCreatedTs()) {
            protocol.writeFieldBegin(CREATED_TS_FIELD);
            protocol.writeI64(this.createdTs);
        }
        if (isSetAlreadyLog()) {
            protocol.writeFieldBegin(ALREADY_LOG_FIELD);
            protocol.writeByte(this.alreadyLogClickInXmq ? (byte) 1 : (byte) 0);
        }
        // This zero byte ends the struct; read stops on a field header whose type is 0.
        protocol.writeByte((byte) 0);
    }

    public final boolean hasBinaryExtra() {
        return this.binaryExtra != null;
    }

    /**
     * Orders field by field in write's order: first by presence, where an absent field sorts
     * before a present one because Boolean false is less than true, then by value when both have
     * it, and the first difference decides. For example, if only the other object has debug, the
     * result is negative and later fields are never examined. The argument is cast first, so
     * passing any other type throws ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        XmPushActionNotification other = (XmPushActionNotification) obj;
        if (getClass().equals(other.getClass())) {
            Boolean thisPresent = Boolean.valueOf(hasDebug());
            Boolean thatPresent = Boolean.valueOf(other.hasDebug());
            if (thisPresent.compareTo(thatPresent) == 0) {
                if (hasDebug()) {
                    int result = this.debug.compareTo(other.debug);
                    if (result != 0) {
                        return result;
                    }
                }
                thisPresent = Boolean.valueOf(hasTarget());
                thatPresent = Boolean.valueOf(other.hasTarget());
                if (thisPresent.compareTo(thatPresent) == 0) {
                    if (hasTarget()) {
                        int result = this.target.compareTo(other.target);
                        if (result != 0) {
                            return result;
                        }
                    }
                    thisPresent = Boolean.valueOf(this.id != null);
                    thatPresent = Boolean.valueOf(other.id != null);
                    if (thisPresent.compareTo(thatPresent) == 0) {
                        if (this.id != null) {
                            int result = this.id.compareTo(other.id);
                            if (result != 0) {
                                return result;
                            }
                        }
                        thisPresent = Boolean.valueOf(hasAppId());
                        thatPresent = Boolean.valueOf(other.hasAppId());
                        if (thisPresent.compareTo(thatPresent) == 0) {
                            if (hasAppId()) {
                                int result = this.appId.compareTo(other.appId);
                                if (result != 0) {
                                    return result;
                                }
                            }
                            thisPresent = Boolean.valueOf(hasType());
                            thatPresent = Boolean.valueOf(other.hasType());
                            if (thisPresent.compareTo(thatPresent) == 0) {
                                if (hasType()) {
                                    int result = this.type.compareTo(other.type);
                                    if (result != 0) {
                                        return result;
                                    }
                                }
                                // requireAck is compared by value only when both objects have bit
                                // 0 set; when both bits are clear this field counts as equal
                                // whatever the values.
                                thisPresent = Boolean.valueOf(this.fieldSet.get(0));
                                thatPresent = Boolean.valueOf(other.fieldSet.get(0));
                                if (thisPresent.compareTo(thatPresent) == 0) {
                                    if (this.fieldSet.get(0)) {
                                        int result = CompareUtils.compareBoolean(this.requireAck, other.requireAck);
                                        if (result != 0) {
                                            return result;
                                        }
                                    }
                                    thisPresent = Boolean.valueOf(hasPayload());
                                    thatPresent = Boolean.valueOf(other.hasPayload());
                                    if (thisPresent.compareTo(thatPresent) == 0) {
                                        if (hasPayload()) {
                                            int result = this.payload.compareTo(other.payload);
                                            if (result != 0) {
                                                return result;
                                            }
                                        }
                                        thisPresent = Boolean.valueOf(hasExtra());
                                        thatPresent = Boolean.valueOf(other.hasExtra());
                                        if (thisPresent.compareTo(thatPresent) == 0) {
                                            if (hasExtra()) {
                                                int compareMap = CompareUtils.compareMap(this.extra, other.extra);
                                                if (compareMap != 0) {
                                                    return compareMap;
                                                }
                                            }
                                            thisPresent = Boolean.valueOf(hasPackageName());
                                            thatPresent = Boolean.valueOf(other.hasPackageName());
                                            if (thisPresent.compareTo(thatPresent) == 0) {
                                                if (hasPackageName()) {
                                                    int result = this.packageName.compareTo(other.packageName);
                                                    if (result != 0) {
                                                        return result;
                                                    }
                                                }
                                                thisPresent = Boolean.valueOf(hasCategory());
                                                thatPresent = Boolean.valueOf(other.hasCategory());
                                                if (thisPresent.compareTo(thatPresent) == 0) {
                                                    if (hasCategory()) {
                                                        int result = this.category.compareTo(other.category);
                                                        if (result != 0) {
                                                            return result;
                                                        }
                                                    }
                                                    thisPresent = Boolean.valueOf(hasRegId());
                                                    thatPresent = Boolean.valueOf(other.hasRegId());
                                                    if (thisPresent.compareTo(thatPresent) == 0) {
                                                        if (hasRegId()) {
                                                            int result = this.regId.compareTo(other.regId);
                                                            if (result != 0) {
                                                                return result;
                                                            }
                                                        }
                                                        thisPresent = Boolean.valueOf(hasAliasName());
                                                        thatPresent = Boolean.valueOf(other.hasAliasName());
                                                        if (thisPresent.compareTo(thatPresent) == 0) {
                                                            if (hasAliasName()) {
                                                                int result = this.aliasName.compareTo(other.aliasName);
                                                                if (result != 0) {
                                                                    return result;
                                                                }
                                                            }
                                                            thisPresent = Boolean.valueOf(hasBinaryExtra());
                                                            thatPresent = Boolean.valueOf(other.hasBinaryExtra());
                                                            if (thisPresent.compareTo(thatPresent) == 0) {
                                                                if (hasBinaryExtra()) {
                                                                    // ByteBuffer.compareTo compares the remaining bytes
                                                                    // of each buffer from its position, so position and
                                                                    // limit affect the order.
                                                                    int result = this.binaryExtra.compareTo(other.binaryExtra);
                                                                    if (result != 0) {
                                                                        return result;
                                                                    }
                                                                }
                                                                thisPresent = Boolean.valueOf(isSetCreatedTs());
                                                                thatPresent = Boolean.valueOf(other.isSetCreatedTs());
                                                                if (thisPresent.compareTo(thatPresent) == 0) {
                                                                    if (isSetCreatedTs()) {
                                                                        int compareLong = CompareUtils.compareLong(this.createdTs, other.createdTs);
                                                                        if (compareLong != 0) {
                                                                            return compareLong;
                                                                        }
                                                                    }
                                                                    thisPresent = Boolean.valueOf(isSetAlreadyLog());
                                                                    thatPresent = Boolean.valueOf(other.isSetAlreadyLog());
                                                                    if (thisPresent.compareTo(thatPresent) == 0) {
                                                                        if (isSetAlreadyLog()) {
                                                                            int compareBoolean = CompareUtils.compareBoolean(this.alreadyLogClickInXmq, other.alreadyLogClickInXmq);
                                                                            if (compareBoolean != 0) {
                                                                                return compareBoolean;
                                                                            }
                                                                        }
                                                                        // Every field matched on presence and value, so the
                                                                        // objects order as equal.
                                                                        return 0;
                                                                    }
                                                                    // Reached when exactly one side has the field; the
                                                                    // presence comparison alone gives the sign.
                                                                    return thisPresent.compareTo(thatPresent);
                                                                }
                                                                return thisPresent.compareTo(thatPresent);
                                                            }
                                                            return thisPresent.compareTo(thatPresent);
                                                        }
                                                        return thisPresent.compareTo(thatPresent);
                                                    }
                                                    return thisPresent.compareTo(thatPresent);
                                                }
                                                return thisPresent.compareTo(thatPresent);
                                            }
                                            return thisPresent.compareTo(thatPresent);
                                        }
                                        return thisPresent.compareTo(thatPresent);
                                    }
                                    return thisPresent.compareTo(thatPresent);
                                }
                                return thisPresent.compareTo(thatPresent);
                            }
                            return thisPresent.compareTo(thatPresent);
                        }
                        return thisPresent.compareTo(thatPresent);
                    }
                    return thisPresent.compareTo(thatPresent);
                }
                return thisPresent.compareTo(thatPresent);
            }
            return thisPresent.compareTo(thatPresent);
        }
        return getClass().getName().compareTo(other.getClass().getName());
    }

    /**
     * Walks the fields in compareTo's order; each one matches when both sides lack it or both have
     * equal values, with target using isEqualTo and extra using Map.equals. requireAck is compared
     * by value without looking at bit 0, while createdTs and alreadyLogClickInXmq count only
     * through their bits.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && (obj instanceof XmPushActionNotification)) {
            XmPushActionNotification other = (XmPushActionNotification) obj;
            boolean thisPresent = hasDebug();
            boolean thatPresent = other.hasDebug();
            if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.debug.equals(other.debug))) {
                thisPresent = hasTarget();
                thatPresent = other.hasTarget();
                if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.target.isEqualTo(other.target))) {
                    thisPresent = this.id != null;
                    thatPresent = other.id != null;
                    if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.id.equals(other.id))) {
                        thisPresent = hasAppId();
                        thatPresent = other.hasAppId();
                        if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.appId.equals(other.appId))) {
                            thisPresent = hasType();
                            thatPresent = other.hasType();
                            if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.type.equals(other.type))) {
                                if (this.requireAck == other.requireAck) {
                                    thisPresent = hasPayload();
                                    thatPresent = other.hasPayload();
                                    if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.payload.equals(other.payload))) {
                                        thisPresent = hasExtra();
                                        thatPresent = other.hasExtra();
                                        if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.extra.equals(other.extra))) {
                                            thisPresent = hasPackageName();
                                            thatPresent = other.hasPackageName();
                                            if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.packageName.equals(other.packageName))) {
                                                thisPresent = hasCategory();
                                                thatPresent = other.hasCategory();
                                                if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.category.equals(other.category))) {
                                                    thisPresent = hasRegId();
                                                    thatPresent = other.hasRegId();
                                                    if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.regId.equals(other.regId))) {
                                                        thisPresent = hasAliasName();
                                                        thatPresent = other.hasAliasName();
                                                        if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.aliasName.equals(other.aliasName))) {
                                                            thisPresent = hasBinaryExtra();
                                                            thatPresent = other.hasBinaryExtra();
                                                            // ByteBuffer.equals compares remaining bytes, so two
                                                            // buffers with the same content but different
                                                            // positions are not equal.
                                                            if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.binaryExtra.equals(other.binaryExtra))) {
                                                                thisPresent = isSetCreatedTs();
                                                                thatPresent = other.isSetCreatedTs();
                                                                if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.createdTs == other.createdTs)) {
                                                                    thisPresent = isSetAlreadyLog();
                                                                    thatPresent = other.isSetAlreadyLog();
                                                                    if (!(thisPresent || thatPresent) || (thisPresent && thatPresent && this.alreadyLogClickInXmq == other.alreadyLogClickInXmq)) {
                                                                        result = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * One constant for every instance keeps equal objects at equal hash codes; it also puts every
     * instance into the same bucket of a hash-based collection.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    public final boolean hasAliasName() {
        return this.aliasName != null;
    }

    public final boolean hasType() {
        return this.type != null;
    }

    /**
     * Returns the map itself, not a copy, so changes made by the caller alter what write sends;
     * the result is null when no extra was set.
     */
    public final Map getExtra() {
        return this.extra;
    }

    public final boolean hasPayload() {
        return this.payload != null;
    }

    @Override
    public final void read(Protocol protocol) throws ReadException {
        while (true) {
            FieldInfo field = protocol.readFieldBegin();
            // Type 0 is the end marker that write emits as its final byte.
            if (field.type == 0) {
                break;
            }
            int i;
            switch (field.id) {
                case (short) 1:
                    // A known id arriving with a different type code breaks out of the switch and
                    // is skipped rather than read, leaving that field unchanged.
                    if (field.type != 11) {
                        break;
                    }
                    this.debug = protocol.readString();
                    continue;
                case (short) 2:
                    if (field.type != 12) {
                        break;
                    }
                    // A new Target replaces any earlier one and reads its own nested fields from
                    // the same protocol, consuming them before the next header here.
                    this.target = new Target();
                    this.target.read(protocol);
                    continue;
                case (short) 3:
                    if (field.type != 11) {
                        break;
                    }
                    this.id = protocol.readString();
                    continue;
                case (short) 4:
                    if (field.type != 11) {
                        break;
                    }
                    this.appId = protocol.readString();
                    continue;
                case (short) 5:
                    if (field.type != 11) {
                        break;
                    }
                    this.type = protocol.readString();
                    continue;
                case (short) 6:
                    if (field.type != 2) {
                        break;
                    }
                    this.requireAck = protocol.readBool();
                    // Bit 0 records that requireAck came from the stream; the check after the loop
                    // depends on it.
                    this.fieldSet.set(0, true);
                    continue;
                case (short) 7:
                    if (field.type != 11) {
                        break;
                    }
                    this.payload = protocol.readString();
                    continue;
                case (short) 8:
                    if (field.type != 13) {
                        break;
                    }
                    MapMeta mapMeta = protocol.readMapBegin();
                    // Initial capacity is twice the entry count, e.g. 3 entries give 6; the new
                    // map replaces any earlier one instead of merging into it.
                    this.extra = new HashMap(mapMeta.size * 2);
                    for (i = 0; i < mapMeta.size; i++) {
                        // The key is read into a local first so its string is consumed before the
                        // value's, matching write's key-then-value order.
                        String key = protocol.readString();
                        this.extra.put(key, protocol.readString());
                    }
                    continue;
                case (short) 9:
                    if (field.type != 11) {
                        break;
                    }
                    this.packageName = protocol.readString();
                    continue;
                case (short) 10:
                    if (field.type != 11) {
                        break;
                    }
                    this.category = protocol.readString();
                    continue;
                case (short) 12:
                    if (field.type != 11) {
                        break;
                    }
                    this.regId = protocol.readString();
                    continue;
                case (short) 13:
                    if (field.type != 11) {
                        break;
                    }
                    this.aliasName = protocol.readString();
                    continue;
                case (short) 14:
                    if (field.type != 11) {
                        break;
                    }
                    this.binaryExtra = protocol.readBinary();
                    continue;
                case (short) 15:
                    if (field.type != 10) {
                        break;
                    }
                    this.createdTs = protocol.readI64();
                    // Setting bit 1 makes write, compareTo, equals and toString treat createdTs as
                    // present.
                    this.fieldSet.set(1, true);
                    continue;
                case (short) 20:
                    if (field.type != 2) {
                        break;
                    }
                    this.alreadyLogClickInXmq = protocol.readBool();
                    this.fieldSet.set(2, true);
                    continue;
                // Ids with no case, such as 11 or 16, also end up skipped, so input carrying extra
                // fields still reads.
                default:
                    break;
            }
            // unknown field or unexpected type
            ProtocolUtils.skip(protocol, field.type);
        }
        // requireAck must have arrived, then validate demands id; for a fresh instance, input that
        // is only the end marker fails here with the requireAck message.
        if (this.fieldSet.get(0)) {
            validate();
            return;
        }
        // The message's toString shows whatever fields were read before the end marker.
        throw new ProtocolException("Required field 'requireAck' was not found in serialized data! Struct: " + toString());
    }

    /**
     * Setting bit 0 is what makes compareTo weigh requireAck; assigning the public field alone
     * would not.
     */
    public final void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
        this.fieldSet.set(0, true);
    }

    public final boolean hasCategory() {
        return this.category != null;
    }

    public final boolean hasRegId() {
        return this.regId != null;
    }

    public final boolean hasAppId() {
        return this.appId != null;
    }

    public final boolean isSetAlreadyLog() {
        return this.fieldSet.get(2);
    }

    /**
     * Only id is checked; every other field may be null or unset and still pass.
     */
    public final void validate() throws ProtocolException {
        if (this.id == null) {
            throw new ProtocolException("Required field 'id' was not present! Struct: " + toString());
        }
    }

    /**
     * Creates the map on first use so callers need not check hasExtra first; a repeated key
     * replaces the earlier value.
     */
    public final void putExtra(String key, String value) {
        if (this.extra == null) {
            this.extra = new HashMap();
        }
        this.extra.put(key, value);
    }

    public final boolean isSetCreatedTs() {
        return this.fieldSet.get(1);
    }

    public final boolean hasExtra() {
        return this.extra != null;
    }

    /**
     * Lists fields in write's order; id and requireAck are printed even when missing or unset, so
     * the first flag only matters for debug and target and every later field just prefixes a
     * comma.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("XmPushActionNotification(");
        boolean first = true;
        if (hasDebug()) {
            stringBuilder.append("debug:");
            if (this.debug == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.debug);
            }
            first = false;
        }
        if (hasTarget()) {
            if (!first) {
                stringBuilder.append(", ");
            }
            stringBuilder.append("target:");
            if (this.target == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.target);
            }
            first = false;
        }
        if (!first) {
            stringBuilder.append(", ");
        }
        // A missing id prints as null, so toString also works on objects that validate rejects,
        // which the exception messages rely on.
        stringBuilder.append("id:");
        if (this.id == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.id);
        }
        if (hasAppId()) {
            stringBuilder.append(", ");
            stringBuilder.append("appId:");
            if (this.appId == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.appId);
            }
        }
        if (hasType()) {
            stringBuilder.append(", ");
            stringBuilder.append("type:");
            if (this.type == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.type);
            }
        }
        stringBuilder.append(", ");
        stringBuilder.append("requireAck:");
        stringBuilder.append(this.requireAck);
        if (hasPayload()) {
            stringBuilder.append(", ");
            stringBuilder.append("payload:");
            if (this.payload == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.payload);
            }
        }
        if (hasExtra()) {
            stringBuilder.append(", ");
            stringBuilder.append("extra:");
            if (this.extra == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.extra);
            }
        }
        if (hasPackageName()) {
            stringBuilder.append(", ");
            stringBuilder.append("packageName:");
            if (this.packageName == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.packageName);
            }
        }
        if (hasCategory()) {
            stringBuilder.append(", ");
            stringBuilder.append("category:");
            if (this.category == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.category);
            }
        }
        if (hasRegId()) {
            stringBuilder.append(", ");
            stringBuilder.append("regId:");
            if (this.regId == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.regId);
            }
        }
        if (hasAliasName()) {
            stringBuilder.append(", ");
            stringBuilder.append("aliasName:");
            if (this.aliasName == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.aliasName);
            }
        }
        if (hasBinaryExtra()) {
            stringBuilder.append(", ");
            stringBuilder.append("binaryExtra:");
            if (this.binaryExtra == null) {
                stringBuilder.append("null");
            } else {
                // Bytes are read from the backing array, so a buffer without an accessible array
                // makes array() throw here.
                ByteBuffer byteBuffer = this.binaryExtra;
                byte[] array = byteBuffer.array();
                int arrayOffset = byteBuffer.arrayOffset();
                // print at most 128 bytes as two-digit hex
                int limit = byteBuffer.limit() - arrayOffset;
                // For a 200-byte buffer with offset 0 the count becomes 200 and is capped to 128.
                if (limit > 128) {
                    limit = 128;
                }
                // i keeps the capped count while limit is reused as the array index, starting at
                // arrayOffset.
                int i = limit;
                for (limit = arrayOffset; limit < arrayOffset + i; limit++) {
                    if (limit > arrayOffset) {
                        stringBuilder.append(" ");
                    }
                    // OR with 256 forces a third hex digit and AND with 511 drops the sign
                    // extension, so substring(1) leaves exactly two digits: byte -1 gives 1FF,
                    // printed FF, and byte 10 gives 10A, printed 0A.
                    stringBuilder.append(Integer.toHexString((array[limit] | 256) & 511).toUpperCase().substring(1));
                }
                // Marks truncation: in the 200-byte example the limit 200 differs from 0 plus 128,
                // so the ellipsis follows the 128 printed bytes.
                if (byteBuffer.limit() != arrayOffset + i) {
                    stringBuilder.append("...");
                }
            }
        }
        // These two appear only when their fieldSet bits are set, matching what write emits.
        if (isSetCreatedTs()) {
            stringBuilder.append(", ");
            stringBuilder.append("createdTs:");
            stringBuilder.append(this.createdTs);
        }
        if (isSetAlreadyLog()) {
            stringBuilder.append(", ");
            stringBuilder.append("alreadyLogClickInXmq:");
            stringBuilder.append(this.alreadyLogClickInXmq);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
