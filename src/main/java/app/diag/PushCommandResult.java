/*
 * Models the result of a push command and converts it to and from a field-tagged binary protocol.
 * Each field goes out as a descriptor, a type code plus a field id, followed by its value, and a
 * zero byte ends the struct. Reading accepts fields in any order and skips unknown ids or
 * mismatched types. It then insists on errorCode, and through validate on id, appId and cmdName;
 * writing runs validate first and emits only the fields that are present. An optional field is
 * present when its reference is non-null, except response2Client, whose presence is bit 1 of the
 * bit vector.
 */
package app.diag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

public final class PushCommandResult implements PushStruct, Serializable, Cloneable {
    /**
     * Each descriptor pairs a wire type code with a field id, and read matches the same pairs: 12
     * for the nested target, 11 for strings, 10 for the 64-bit errorCode, 15 for the string list
     * and 2 for the boolean. Changing a descriptor therefore needs the matching case in read; ids
     * 1, 6 and 11 are not used.
     */
    public static final FieldInfo TARGET_DESC = new FieldInfo((byte) 12, (short) 2);
    public static final FieldInfo ID_DESC = new FieldInfo((byte) 11, (short) 3);
    public static final FieldInfo APP_ID_DESC = new FieldInfo((byte) 11, (short) 4);
    public static final FieldInfo CMD_NAME_DESC = new FieldInfo((byte) 11, (short) 5);
    public static final FieldInfo ERROR_CODE_DESC = new FieldInfo((byte) 10, (short) 7);
    public static final FieldInfo REASON_DESC = new FieldInfo((byte) 11, (short) 8);
    public static final FieldInfo PACKAGE_NAME_DESC = new FieldInfo((byte) 11, (short) 9);
    public static final FieldInfo CMD_ARGS_DESC = new FieldInfo((byte) 15, (short) 10);
    public static final FieldInfo CATEGORY_DESC = new FieldInfo((byte) 11, (short) 12);
    public static final FieldInfo RESPONSE_TO_CLIENT_DESC = new FieldInfo((byte) 2, (short) 13);
    // bit 0: errorCode was read, bit 1: response2Client was read
    public final BitSet __isset_bit_vector = new BitSet(2);
    public String appId;
    public String category;
    public ArrayList cmdArgs;
    public String cmdName;
    /**
     * Primitive, so its presence is tracked by bit 0 rather than by null; write still sends it
     * when bit 0 was never set.
     */
    public long errorCode;
    public String id;
    public String packageName;
    public String reason;
    /**
     * Defaults to true, but write sends it only when bit 1 is set, which in this class happens
     * only in read, so an unread default is never serialized.
     */
    public boolean response2Client = true;
    /**
     * Nested struct that reads and writes itself; equals compares it with isEqualTo and compareTo
     * with its own compareTo.
     */
    public Target target;

    @Override
    public final void read(Protocol tProtocol) throws ReadException {
        // Loops until a descriptor with type 0, the stop byte that write emits last; fields may
        // arrive in any order, and a repeated field overwrites the earlier value.
        while (true) {
            FieldInfo readFieldBegin = tProtocol.readFieldBegin();
            byte b = readFieldBegin.type;
            if (b == 0) {
                break;
            }
            // A case reads only when the type code matches the expected one. Otherwise, as for
            // unknown ids, the value is skipped, and the break leaves only the switch, so reading
            // goes on with the next field.
            switch (readFieldBegin.id) {
                case 2:
                    if (b == 12) {
                        // A new Target is created for each occurrence, so a repeated field 2
                        // replaces the earlier one.
                        this.target = new Target();
                        this.target.read(tProtocol);
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 3:
                    if (b == 11) {
                        this.id = tProtocol.readString();
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 4:
                    if (b == 11) {
                        this.appId = tProtocol.readString();
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 5:
                    if (b == 11) {
                        this.cmdName = tProtocol.readString();
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 7:
                    if (b == 10) {
                        this.errorCode = tProtocol.readI64();
                        this.__isset_bit_vector.set(0, true);
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 8:
                    if (b == 11) {
                        this.reason = tProtocol.readString();
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 9:
                    if (b == 11) {
                        this.packageName = tProtocol.readString();
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 10:
                    if (b == 15) {
                        ListHeader readListBegin = tProtocol.readListBegin();
                        // A negative count is rejected before anything is allocated; a count of 0
                        // yields an empty but non-null list, which still counts as present.
                        if (readListBegin.size < 0) {
                            throw new ProtocolException("Negative length: " + readListBegin.size);
                        }
                        this.cmdArgs = new ArrayList();
                        for (int i = 0; i < readListBegin.size; i++) {
                            this.cmdArgs.add(tProtocol.readString());
                        }
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 12:
                    if (b == 11) {
                        this.category = tProtocol.readString();
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                case 13:
                    if (b == 2) {
                        this.response2Client = tProtocol.readBool();
                        this.__isset_bit_vector.set(1, true);
                        continue;
                    } else {
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    }
                default:
                    ProtocolUtils.skipValue(tProtocol, b);
                    break;
            }
        }
        // Only errorCode is checked through the bit vector here, so a struct without it fails even
        // when id, appId and cmdName are all present; those three are then checked by validate.
        if (this.__isset_bit_vector.get(0)) {
            validate();
            return;
        }
        throw new ProtocolException("Required field 'errorCode' was not found in serialized data! Struct: " + toString());
    }

    @Override
    public final void write(Protocol tProtocol) throws ProtocolException {
        // Validation runs before any byte is written, so a missing id, appId or cmdName throws
        // without emitting a partial struct.
        validate();
        if (this.target != null && hasTarget()) {
            tProtocol.writeFieldBegin(TARGET_DESC);
            this.target.write(tProtocol);
        }
        if (this.id != null) {
            tProtocol.writeFieldBegin(ID_DESC);
            tProtocol.writeString(this.id);
        }
        if (this.appId != null) {
            tProtocol.writeFieldBegin(APP_ID_DESC);
            tProtocol.writeString(this.appId);
        }
        if (this.cmdName != null) {
            tProtocol.writeFieldBegin(CMD_NAME_DESC);
            tProtocol.writeString(this.cmdName);
        }
        // errorCode is always written, even when bit 0 was never set, so a locally built instance
        // sends its current value, 0 by default.
        tProtocol.writeFieldBegin(ERROR_CODE_DESC);
        tProtocol.writeI64(this.errorCode);
        if (this.reason != null && hasReason()) {
            tProtocol.writeFieldBegin(REASON_DESC);
            tProtocol.writeString(this.reason);
        }
        if (this.packageName != null && hasPackageName()) {
            tProtocol.writeFieldBegin(PACKAGE_NAME_DESC);
            tProtocol.writeString(this.packageName);
        }
        if (this.cmdArgs != null && hasCmdArgs()) {
            tProtocol.writeFieldBegin(CMD_ARGS_DESC);
            // The list header is written by hand as element type 11 in one byte and then the count
            // as a 32-bit int, followed by each element as a string; two args give byte 11, int 2,
            // then two strings.
            int size = this.cmdArgs.size();
            tProtocol.writeByte((byte) 11);
            tProtocol.writeI32(size);
            Iterator it = this.cmdArgs.iterator();
            while (it.hasNext()) {
                tProtocol.writeString((String) it.next());
            }
        }
        if (this.category != null && hasCategory()) {
            tProtocol.writeFieldBegin(CATEGORY_DESC);
            tProtocol.writeString(this.category);
        }
        if (hasResponse2Client()) {
            tProtocol.writeFieldBegin(RESPONSE_TO_CLIENT_DESC);
            // The boolean goes out as a single byte, 1 for true and 0 for false.
            tProtocol.writeByte(this.response2Client ? (byte) 1 : 0);
        }
        // This zero byte is the type the read loop stops on.
        tProtocol.writeByte((byte) 0);
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference; two
     * nulls are equal, while a null and a non-null are not. errorCode is compared by value whether
     * or not bit 0 is set. response2Client is compared only when both have bit 1 set, so two
     * instances that both lack bit 1 are equal whatever booleans they hold.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == null) {
            return false;
        }
        if (obj instanceof PushCommandResult) {
            PushCommandResult pushCommandResult = (PushCommandResult) obj;
            boolean hasTarget = hasTarget();
            boolean hasTarget2 = pushCommandResult.hasTarget();
            if ((!hasTarget && !hasTarget2) || (hasTarget && hasTarget2 && this.target.isEqualTo(pushCommandResult.target))) {
                boolean z2 = this.id != null;
                boolean z3 = pushCommandResult.id != null;
                if (!z2 && !z3) {
                    z = true;
                } else {
                    z = z2 && z3 && this.id.equals(pushCommandResult.id);
                }
                if (z) {
                    boolean z4 = this.appId != null;
                    boolean z5 = pushCommandResult.appId != null;
                    if (!z4 && !z5) {
                        z = true;
                    } else {
                        z = z4 && z5 && this.appId.equals(pushCommandResult.appId);
                    }
                    if (z) {
                        boolean z6 = this.cmdName != null;
                        boolean z7 = pushCommandResult.cmdName != null;
                        if ((!z6 && !z7) || (z6 && z7 && this.cmdName.equals(pushCommandResult.cmdName))) {
                            if (this.errorCode == pushCommandResult.errorCode) {
                                boolean hasReason = hasReason();
                                boolean hasReason2 = pushCommandResult.hasReason();
                                if ((!hasReason && !hasReason2) || (hasReason && hasReason2 && this.reason.equals(pushCommandResult.reason))) {
                                    boolean hasPackageName = hasPackageName();
                                    boolean hasPackageName2 = pushCommandResult.hasPackageName();
                                    if ((!hasPackageName && !hasPackageName2) || (hasPackageName && hasPackageName2 && this.packageName.equals(pushCommandResult.packageName))) {
                                        boolean hasCmdArgs = hasCmdArgs();
                                        boolean hasCmdArgs2 = pushCommandResult.hasCmdArgs();
                                        if ((!hasCmdArgs && !hasCmdArgs2) || (hasCmdArgs && hasCmdArgs2 && this.cmdArgs.equals(pushCommandResult.cmdArgs))) {
                                            boolean hasCategory = hasCategory();
                                            boolean hasCategory2 = pushCommandResult.hasCategory();
                                            if ((!hasCategory && !hasCategory2) || (hasCategory && hasCategory2 && this.category.equals(pushCommandResult.category))) {
                                                boolean hasResponse2Client = hasResponse2Client();
                                                boolean hasResponse2Client2 = pushCommandResult.hasResponse2Client();
                                                if ((!hasResponse2Client && !hasResponse2Client2) || (hasResponse2Client && hasResponse2Client2 && this.response2Client == pushCommandResult.response2Client)) {
                                                    return true;
                                                }
                                                return false;
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * A constant value keeps hashCode consistent with equals for every pair of equal instances;
     * hash-based collections then tell entries apart by equals alone.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    public final String getCategory() {
        return this.category;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in later writes,
     * comparisons and toString output.
     */
    public final List getCmdArgs() {
        return this.cmdArgs;
    }

    public final String getCmdName() {
        return this.cmdName;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean hasCategory() {
        return this.category != null;
    }

    public final boolean hasCmdArgs() {
        return this.cmdArgs != null;
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    public final boolean hasReason() {
        return this.reason != null;
    }

    /**
     * Unlike the other presence checks, this one reads bit 1 instead of testing for null, because
     * a boolean cannot be null.
     */
    public final boolean hasResponse2Client() {
        return this.__isset_bit_vector.get(1);
    }

    public final boolean hasTarget() {
        return this.target != null;
    }

    /**
     * Checks the three required strings in order and reports only the first one missing; the
     * message embeds toString, which prints missing required strings as null.
     */
    public final void validate() throws ProtocolException {
        if (this.id == null) {
            throw new ProtocolException("Required field 'id' was not present! Struct: " + toString());
        } else if (this.appId == null) {
            throw new ProtocolException("Required field 'appId' was not present! Struct: " + toString());
        } else if (this.cmdName == null) {
            throw new ProtocolException("Required field 'cmdName' was not present! Struct: " + toString());
        }
    }

    @Override
    public final String toString() {
        // Required fields always appear, printed as null when missing, while optional fields
        // appear only when present; with id a, appId b, cmdName c and nothing else set, the result
        // is XmPushActionCommandResult(id:a, appId:b, cmdName:c, errorCode:0).
        StringBuilder sb = new StringBuilder("XmPushActionCommandResult(");
        if (hasTarget()) {
            sb.append("target:");
            Target target2 = this.target;
            if (target2 == null) {
                sb.append("null");
            } else {
                sb.append(target2);
            }
            sb.append(", ");
        }
        sb.append("id:");
        String str = this.id;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", appId:");
        String str2 = this.appId;
        if (str2 == null) {
            sb.append("null");
        } else {
            sb.append(str2);
        }
        sb.append(", cmdName:");
        String str3 = this.cmdName;
        if (str3 == null) {
            sb.append("null");
        } else {
            sb.append(str3);
        }
        sb.append(", errorCode:");
        sb.append(this.errorCode);
        if (hasReason()) {
            sb.append(", reason:");
            String str4 = this.reason;
            if (str4 == null) {
                sb.append("null");
            } else {
                sb.append(str4);
            }
        }
        if (hasPackageName()) {
            sb.append(", packageName:");
            String str5 = this.packageName;
            if (str5 == null) {
                sb.append("null");
            } else {
                sb.append(str5);
            }
        }
        if (hasCmdArgs()) {
            sb.append(", cmdArgs:");
            ArrayList arrayList = this.cmdArgs;
            if (arrayList == null) {
                sb.append("null");
            } else {
                sb.append(arrayList);
            }
        }
        if (hasCategory()) {
            sb.append(", category:");
            String str6 = this.category;
            if (str6 == null) {
                sb.append("null");
            } else {
                sb.append(str6);
            }
        }
        if (hasResponse2Client()) {
            sb.append(", response2Client:");
            sb.append(this.response2Client);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Orders field by field in the same order as equals, first by presence and then by value when
     * both have the field; the first nonzero result wins. Boolean ordering puts an absent field
     * before a present one, so an instance without a target sorts before one with a target
     * whatever its other fields hold. Unlike equals, errorCode values are compared only when bit 0
     * is set on both.
     */
    @Override
    public final int compareTo(Object obj) {
        int compareTo;
        int compareTo2;
        int compareTo3;
        int compareTo4;
        int compareTo5;
        int compareTo6;
        int compareTo7;
        int compareTo8;
        int compareTo9;
        int compareTo10;
        // An argument of another type fails this cast with ClassCastException.
        PushCommandResult pushCommandResult = (PushCommandResult) obj;
        if (!PushCommandResult.class.equals(pushCommandResult.getClass())) {
            return PushCommandResult.class.getName().compareTo(PushCommandResult.class.getName());
        }
        int compareTo11 = Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(pushCommandResult.hasTarget()));
        if (compareTo11 != 0) {
            return compareTo11;
        }
        if (hasTarget() && (compareTo10 = this.target.compareTo(pushCommandResult.target)) != 0) {
            return compareTo10;
        }
        int compareTo12 = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(pushCommandResult.id != null));
        if (compareTo12 != 0) {
            return compareTo12;
        }
        String str = this.id;
        if (str != null && (compareTo9 = str.compareTo(pushCommandResult.id)) != 0) {
            return compareTo9;
        }
        int compareTo13 = Boolean.valueOf(this.appId != null).compareTo(Boolean.valueOf(pushCommandResult.appId != null));
        if (compareTo13 != 0) {
            return compareTo13;
        }
        String str2 = this.appId;
        if (str2 != null && (compareTo8 = str2.compareTo(pushCommandResult.appId)) != 0) {
            return compareTo8;
        }
        int compareTo14 = Boolean.valueOf(this.cmdName != null).compareTo(Boolean.valueOf(pushCommandResult.cmdName != null));
        if (compareTo14 != 0) {
            return compareTo14;
        }
        String str3 = this.cmdName;
        if (str3 != null && (compareTo7 = str3.compareTo(pushCommandResult.cmdName)) != 0) {
            return compareTo7;
        }
        int compareTo15 = Boolean.valueOf(this.__isset_bit_vector.get(0)).compareTo(Boolean.valueOf(pushCommandResult.__isset_bit_vector.get(0)));
        if (compareTo15 != 0) {
            return compareTo15;
        }
        if (this.__isset_bit_vector.get(0) && (compareTo6 = CompareUtils.compareLong(this.errorCode, pushCommandResult.errorCode)) != 0) {
            return compareTo6;
        }
        int compareTo16 = Boolean.valueOf(hasReason()).compareTo(Boolean.valueOf(pushCommandResult.hasReason()));
        if (compareTo16 != 0) {
            return compareTo16;
        }
        if (hasReason() && (compareTo5 = this.reason.compareTo(pushCommandResult.reason)) != 0) {
            return compareTo5;
        }
        int compareTo17 = Boolean.valueOf(hasPackageName()).compareTo(Boolean.valueOf(pushCommandResult.hasPackageName()));
        if (compareTo17 != 0) {
            return compareTo17;
        }
        if (hasPackageName() && (compareTo4 = this.packageName.compareTo(pushCommandResult.packageName)) != 0) {
            return compareTo4;
        }
        int compareTo18 = Boolean.valueOf(hasCmdArgs()).compareTo(Boolean.valueOf(pushCommandResult.hasCmdArgs()));
        if (compareTo18 != 0) {
            return compareTo18;
        }
        if (hasCmdArgs() && (compareTo3 = CompareUtils.compareLists(this.cmdArgs, pushCommandResult.cmdArgs)) != 0) {
            return compareTo3;
        }
        int compareTo19 = Boolean.valueOf(hasCategory()).compareTo(Boolean.valueOf(pushCommandResult.hasCategory()));
        if (compareTo19 != 0) {
            return compareTo19;
        }
        if (hasCategory() && (compareTo2 = this.category.compareTo(pushCommandResult.category)) != 0) {
            return compareTo2;
        }
        int compareTo20 = Boolean.valueOf(hasResponse2Client()).compareTo(Boolean.valueOf(pushCommandResult.hasResponse2Client()));
        if (compareTo20 != 0) {
            return compareTo20;
        }
        // Returns 0 when response2Client is absent on both sides or the booleans match; otherwise
        // it returns the boolean comparison.
        if (!hasResponse2Client() || (compareTo = CompareUtils.compareBoolean(this.response2Client, pushCommandResult.response2Client)) == 0) {
            return 0;
        }
        return compareTo;
    }
}
