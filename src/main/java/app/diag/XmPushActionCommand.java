/*
 * Serializes, parses, compares and prints a command message built from numbered fields. read loops
 * over field headers until a type-0 stop marker, stores fields whose id and type match, skips the
 * rest, and then runs validate. write runs validate first, emits only the present fields in
 * ascending id order and ends with a 0 byte. equals and compareTo treat a field's presence as part
 * of its value and check it before the contents. The FieldInfo constants pair each field's type
 * code with its id for use by write.
 */
package app.diag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

/**
 * Message struct with three required strings (id, appId, cmdName) and optional fields. Object
 * fields count as present when non-null; the three primitives use bits of setFields instead.
 * setFields is created with each instance, so read, write, toString, equals and compareTo can
 * check a primitive field's bit at once.
 */
public final class XmPushActionCommand implements PushStruct, Serializable, Cloneable {
    /**
     * The type codes in these descriptors are the ones read checks for each field: 12 for the
     * nested Target, 11 for strings, 15 for the string list, 2 for booleans and 10 for the long
     * timestamp.
     */
    public static final FieldInfo TARGET_DESC = new FieldInfo((byte) 12, (short) 2);

    public static final FieldInfo ID_DESC = new FieldInfo((byte) 11, (short) 3);

    public static final FieldInfo APP_ID_DESC = new FieldInfo((byte) 11, (short) 4);

    public static final FieldInfo CMD_NAME_DESC = new FieldInfo((byte) 11, (short) 5);

    public static final FieldInfo CMD_ARGS_DESC = new FieldInfo((byte) 15, (short) 6);

    public static final FieldInfo PACKAGE_NAME_DESC = new FieldInfo((byte) 11, (short) 7);

    /**
     * No descriptor exists for id 8, so an incoming field 8 goes through read's default skip
     * branch.
     */
    public static final FieldInfo CATEGORY_DESC = new FieldInfo((byte) 11, (short) 9);

    public static final FieldInfo UPDATE_CACHE_DESC = new FieldInfo((byte) 2, (short) 10);

    public static final FieldInfo RESPONSE2CLIENT_DESC = new FieldInfo((byte) 2, (short) 11);

    public static final FieldInfo CREATED_TS_DESC = new FieldInfo((byte) 10, (short) 12);

    /**
     * Nested struct for field id 2, read and written through Target's own read and write.
     */
    public Target target;
    /**
     * Bit 0 marks updateCache, bit 1 response2Client and bit 2 createdTs. Assigning those fields
     * directly does not set the bits, so write, toString, equals and compareTo all treat such a
     * value as absent until its bit is set.
     */
    public BitSet setFields = new BitSet(3);
    public String id;
    public String appId;
    public String cmdName;
    /**
     * Raw list of strings: read fills it with readString results, and write casts each element
     * back to String.
     */
    public ArrayList cmdArgs;
    public String packageName;
    public String category;
    public boolean updateCache;
    public boolean response2Client;
    public long createdTs;

    public final boolean hasTarget() {
        return target != null;
    }

    public final boolean hasCmdArgs() {
        return cmdArgs != null;
    }

    public final boolean hasPackageName() {
        return packageName != null;
    }

    public final boolean hasCategory() {
        return category != null;
    }

    /**
     * The three primitives cannot be null, so their presence comes from setFields instead; read
     * sets these bits and the other methods consult them.
     */
    public final boolean isUpdateCacheSet() {
        return setFields.get(0);
    }

    public final boolean isResponse2ClientSet() {
        return setFields.get(1);
    }

    public final boolean isCreatedTsSet() {
        return setFields.get(2);
    }

    /**
     * Fields may arrive in any order, and a repeated id overwrites the earlier value. A known id
     * with an unexpected type is skipped rather than rejected, so only the closing validate can
     * fail, and only when a required string is missing.
     */
    @Override
    public final void read(Protocol iprot)
            throws ReadException {
        FieldInfo fieldinfo;

        do {
            fieldinfo = iprot.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (fieldinfo.type == 0) {
                break;
            }

            // Each case reads only when the type matches that id's descriptor; otherwise
            // ProtocolUtils.skip consumes the value, so the next readFieldBegin starts on a field
            // boundary.
            switch (fieldinfo.id) {
                case 2:
                    if (fieldinfo.type == 12) {
                        target = new Target();
                        target.read(iprot);
                        break;
                    }

                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 3:
                    if (fieldinfo.type == 11) {
                        id = iprot.readString();
                        break;
                    }

                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 4:
                    if (fieldinfo.type == 11) {
                        appId = iprot.readString();
                        break;
                    }

                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 5:
                    if (fieldinfo.type == 11) {
                        cmdName = iprot.readString();
                        break;
                    }

                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 6:
                    if (fieldinfo.type == 15) {
                        // A negative size throws ProtocolException. A size of 0 still leaves
                        // cmdArgs as an empty but present list, so hasCmdArgs becomes true and
                        // write sends it back with a count of 0.
                        TList _list = iprot.readListBegin();
                        if (_list.size < 0) {
                            throw new ProtocolException("Negative list size: " + _list.size);
                        }
                        cmdArgs = new ArrayList();
                        for (int _i = 0; _i < _list.size; _i++) {
                            // Elements are appended in wire order, so cmdArgs keeps the sender's
                            // order, which equals and compareTo depend on.
                            String _elem0 = iprot.readString();
                            cmdArgs.add(_elem0);
                        }
                        break;
                    }
                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 7:
                    if (fieldinfo.type == 11) {
                        packageName = iprot.readString();
                        break;
                    }
                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 9:
                    if (fieldinfo.type == 11) {
                        category = iprot.readString();
                        break;
                    }
                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 10:
                    if (fieldinfo.type == 2) {
                        updateCache = iprot.readBool();
                        // The bit is set only when a boolean actually arrives, so a false that was
                        // sent differs from one that was never sent.
                        setFields.set(0, true);
                        break;
                    }

                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 11:
                    if (fieldinfo.type == 2) {
                        response2Client = iprot.readBool();
                        setFields.set(1, true);
                        break;
                    }

                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                case 12:
                    if (fieldinfo.type == 10) {
                        // createdTs counts as present only through bit 2; a value of 0 that was
                        // sent is still present and is written back.
                        createdTs = iprot.readI64();
                        setFields.set(2, true);
                        break;
                    }

                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;

                // Unknown ids, including 1 and 8, are consumed and dropped, so input carrying
                // extra field ids still parses.
                default:
                    ProtocolUtils.skip(iprot, fieldinfo.type);
                    break;
            }

        } while (true);

        // Runs only after the stop marker, so a struct missing id, appId or cmdName throws once
        // its whole body has been consumed from the protocol.
        validate();
    }

    @Override
    public final void write(Protocol oprot)
            throws ProtocolException {
        // Validates before emitting anything, so a missing required string fails without writing a
        // partial struct.
        validate();

        // Fields go out in id order 2 through 12, matching the descriptors above; object fields
        // are written only when non-null.
        if (target != null && hasTarget()) {
            oprot.writeFieldBegin(TARGET_DESC);
            target.write(oprot);
        }

        if (id != null) {
            oprot.writeFieldBegin(ID_DESC);
            oprot.writeString(id);
        }

        if (appId != null) {
            oprot.writeFieldBegin(APP_ID_DESC);
            oprot.writeString(appId);
        }

        if (cmdName != null) {
            oprot.writeFieldBegin(CMD_NAME_DESC);
            oprot.writeString(cmdName);
        }

        if (cmdArgs != null && hasCmdArgs()) {
            oprot.writeFieldBegin(CMD_ARGS_DESC);
            // list header: element type (string) followed by the element count
            oprot.writeByte((byte) 11);
            // The count comes from cmdArgs.size(), and each element is cast to String, so any
            // non-string element in the raw list throws ClassCastException partway through the
            // list.
            oprot.writeI32(cmdArgs.size());
            for (Iterator _iter6 = cmdArgs.iterator(); _iter6.hasNext(); ) {
                String _iter0 = (String) _iter6.next();
                oprot.writeString(_iter0);
            }
        }

        if (packageName != null && hasPackageName()) {
            oprot.writeFieldBegin(PACKAGE_NAME_DESC);
            oprot.writeString(packageName);
        }

        if (category != null && hasCategory()) {
            oprot.writeFieldBegin(CATEGORY_DESC);
            oprot.writeString(category);
        }

        // Each boolean takes one byte, 1 for true and 0 for false, and is written only when its
        // setFields bit is on.
        if (isUpdateCacheSet()) {
            oprot.writeFieldBegin(UPDATE_CACHE_DESC);
            oprot.writeByte(updateCache ? (byte) 1 : (byte) 0);
        }

        if (isResponse2ClientSet()) {
            oprot.writeFieldBegin(RESPONSE2CLIENT_DESC);
            oprot.writeByte(response2Client ? (byte) 1 : (byte) 0);
        }

        if (isCreatedTsSet()) {
            oprot.writeFieldBegin(CREATED_TS_DESC);
            oprot.writeI64(createdTs);
        }

        // end-of-struct marker
        oprot.writeByte((byte) 0);
    }

    /**
     * Checks the required strings in the order id, appId, cmdName and reports only the first one
     * missing, embedding toString so the message shows what was present. For example, with only
     * appId missing, the message begins "Required field 'appId'".
     */
    public final void validate()
            throws ProtocolException {
        if (id == null) {
            throw new ProtocolException("Required field 'id' was not present! Struct: " + toString());
        }

        if (appId == null) {
            throw new ProtocolException("Required field 'appId' was not present! Struct: " + toString());
        }

        if (cmdName == null) {
            throw new ProtocolException("Required field 'cmdName' was not present! Struct: " + toString());
        } else {
            return;
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("XmPushActionCommand(");

        if (hasTarget()) {
            stringbuilder.append("target:");

            if (target == null) {
                stringbuilder.append("null");
            } else {
                stringbuilder.append(target);
            }

            stringbuilder.append(", ");
        }

        stringbuilder.append("id:");

        if (id == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(id);
        }

        stringbuilder.append(", appId:");

        if (appId == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(appId);
        }

        stringbuilder.append(", cmdName:");

        if (cmdName == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(cmdName);
        }

        if (hasCmdArgs()) {
            stringbuilder.append(", cmdArgs:");

            if (cmdArgs == null) {
                stringbuilder.append("null");
            } else {
                stringbuilder.append(cmdArgs);
            }
        }

        if (hasPackageName()) {
            stringbuilder.append(", packageName:");

            if (packageName == null) {
                stringbuilder.append("null");
            } else {
                stringbuilder.append(packageName);
            }
        }

        if (hasCategory()) {
            stringbuilder.append(", category:");

            if (category == null) {
                stringbuilder.append("null");
            } else {
                stringbuilder.append(category);
            }
        }

        if (isUpdateCacheSet()) {
            stringbuilder.append(", updateCache:");

            stringbuilder.append(updateCache);
        }

        if (isResponse2ClientSet()) {
            stringbuilder.append(", response2Client:");

            stringbuilder.append(response2Client);
        }

        if (isCreatedTsSet()) {
            stringbuilder.append(", createdTs:");

            stringbuilder.append(createdTs);
        }

        stringbuilder.append(")");

        return stringbuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag;
        boolean flag1;
        boolean flag4;
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof XmPushActionCommand)) {
            return false;
        }

        XmPushActionCommand pushactioncommand = (XmPushActionCommand) obj;

        flag4 = hasTarget();
        flag1 = pushactioncommand.hasTarget();

        if (flag4 || flag1) {
            if (!flag4) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            // Both targets are known to be non-null here, so equality is decided by Target.equals.
            if (!target.equals(pushactioncommand.target)) {
                return false;
            }
        }

        flag = id != null;

        flag1 = pushactioncommand.id != null;

        if (flag || flag1) {
            if (!flag) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            if (!id.equals(pushactioncommand.id)) {
                return false;
            }
        }

        flag = appId != null;

        flag1 = pushactioncommand.appId != null;

        if (flag || flag1) {
            if (!flag) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            if (!appId.equals(pushactioncommand.appId)) {
                return false;
            }
        }

        flag = cmdName != null;

        flag1 = pushactioncommand.cmdName != null;

        if (flag || flag1) {
            if (!flag) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            if (!cmdName.equals(pushactioncommand.cmdName)) {
                return false;
            }
        }

        flag4 = hasCmdArgs();
        flag1 = pushactioncommand.hasCmdArgs();
        if (flag4 || flag1) {
            if (!flag4) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            // List equality is element by element in order, so [x, y] differs from [y, x].
            if (!cmdArgs.equals(pushactioncommand.cmdArgs)) {
                return false;
            }
        }

        flag4 = hasPackageName();
        flag1 = pushactioncommand.hasPackageName();

        if (flag4 || flag1) {
            if (!flag4) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            if (!packageName.equals(pushactioncommand.packageName)) {
                return false;
            }
        }

        flag4 = hasCategory();
        flag1 = pushactioncommand.hasCategory();

        if (flag4 || flag1) {
            if (!flag4) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            if (!category.equals(pushactioncommand.category)) {
                return false;
            }
        }

        // For the primitives, the set bits take the place of the null checks above, and values are
        // compared only when both bits are on.
        flag4 = isUpdateCacheSet();
        flag1 = pushactioncommand.isUpdateCacheSet();

        if (flag4 || flag1) {
            if (!flag4) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            if (updateCache != pushactioncommand.updateCache) {
                return false;
            }
        }

        flag4 = isResponse2ClientSet();
        flag1 = pushactioncommand.isResponse2ClientSet();

        if (flag4 || flag1) {
            if (!flag4) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            if (response2Client != pushactioncommand.response2Client) {
                return false;
            }
        }

        flag4 = isCreatedTsSet();
        flag1 = pushactioncommand.isCreatedTsSet();

        if (flag4 || flag1) {
            if (!flag4) {
                return false;
            }

            if (!flag1) {
                return false;
            }

            if (createdTs != pushactioncommand.createdTs) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be an XmPushActionCommand; any other type throws ClassCastException at
        // this cast.
        XmPushActionCommand pushactioncommand = (XmPushActionCommand) obj;
        int i;
        if (!getClass().equals(pushactioncommand.getClass())) {
            i = getClass().getName().compareTo(pushactioncommand.getClass().getName());
        } else {
            // Target comes first; Target.compareTo decides only when both sides carry one.
            i = Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(pushactioncommand.hasTarget()));
            if (i == 0) {
                if (hasTarget()) {
                    i = target.compareTo(pushactioncommand.target);
                    if (i != 0) {
                        return i;
                    }
                }

                i = Boolean.valueOf(id != null).compareTo(Boolean.valueOf(pushactioncommand.id != null));
                if (i == 0) {
                    if (id != null) {
                        i = id.compareTo(pushactioncommand.id);
                        if (i != 0) {
                            return i;
                        }
                    }
                    i = Boolean.valueOf(appId != null).compareTo(Boolean.valueOf(pushactioncommand.appId != null));
                    if (i == 0) {
                        if (appId != null) {
                            i = appId.compareTo(pushactioncommand.appId);
                            if (i != 0) {
                                return i;
                            }
                        }
                        i = Boolean.valueOf(cmdName != null).compareTo(Boolean.valueOf(pushactioncommand.cmdName != null));
                        if (i == 0) {
                            if (cmdName != null) {
                                i = cmdName.compareTo(pushactioncommand.cmdName);
                                if (i != 0) {
                                    return i;
                                }
                            }
                            i = Boolean.valueOf(hasCmdArgs()).compareTo(Boolean.valueOf(pushactioncommand.hasCmdArgs()));
                            if (i == 0) {
                                if (hasCmdArgs()) {
                                    i = CompareUtils.compareLists(cmdArgs, pushactioncommand.cmdArgs);
                                    if (i != 0) {
                                        return i;
                                    }
                                }
                                i = Boolean.valueOf(hasPackageName()).compareTo(Boolean.valueOf(pushactioncommand.hasPackageName()));
                                if (i == 0) {
                                    if (hasPackageName()) {
                                        i = packageName.compareTo(pushactioncommand.packageName);
                                        if (i != 0) {
                                            return i;
                                        }
                                    }
                                    i = Boolean.valueOf(hasCategory()).compareTo(Boolean.valueOf(pushactioncommand.hasCategory()));
                                    if (i == 0) {
                                        if (hasCategory()) {
                                            i = category.compareTo(pushactioncommand.category);
                                            if (i != 0) {
                                                return i;
                                            }
                                        }
                                        i = Boolean.valueOf(isUpdateCacheSet()).compareTo(Boolean.valueOf(pushactioncommand.isUpdateCacheSet()));
                                        if (i == 0) {
                                            if (isUpdateCacheSet()) {
                                                i = CompareUtils.compareBooleans(updateCache, pushactioncommand.updateCache);
                                                if (i != 0) {
                                                    return i;
                                                }
                                            }
                                            i = Boolean.valueOf(isResponse2ClientSet()).compareTo(Boolean.valueOf(pushactioncommand.isResponse2ClientSet()));
                                            if (i == 0) {
                                                if (isResponse2ClientSet()) {
                                                    i = CompareUtils.compareBooleans(response2Client, pushactioncommand.response2Client);
                                                    if (i != 0) {
                                                        return i;
                                                    }
                                                }

                                                i = Boolean.valueOf(isCreatedTsSet()).compareTo(Boolean.valueOf(pushactioncommand.isCreatedTsSet()));
                                                if (i == 0) {
                                                    if (isCreatedTsSet()) {
                                                        i = CompareUtils.compareLongs(createdTs, pushactioncommand.createdTs);
                                                        if (i != 0) {
                                                            return i;
                                                        }
                                                    }
                                                    // Reaching this point means every field matched in
                                                    // presence and value, so the result is 0.
                                                    i = 0;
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

        return i;
    }
}
