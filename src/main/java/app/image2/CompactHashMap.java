/*
 * Hash map that keeps entries in three dense parallel arrays (links, keys, valueArray), with new
 * entries appended at the end, next to a bucket table of 1-based entry indexes where 0 marks an
 * empty bucket. Nothing is allocated until the first put, which sizes the arrays from hashFlags.
 * Lookups pick a bucket from HashMixer.smearedHash and hashMask, then walk the chain through
 * links. Once a chain passes eight entries, every entry moves into a LinkedHashMap stored in
 * table, and most operations then delegate to it through backingMap until clear drops it. Removal
 * moves the last entry into the freed slot so the arrays stay dense.
 */
package app.image2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * Sentinel that removeEntryValue returns for a missing key, so absence can be told apart from
     * a stored null value; remove turns it back into null.
     */
    public static final Object ABSENT;
    /**
     * Holds null before allocation, the bucket array in array mode (clear handles byte[], short[]
     * and int[] forms), or the LinkedHashMap after conversion; a bucket stores its head entry's
     * index plus one.
     */
    public transient Object table;
    /**
     * Number of live entries in the arrays, which occupy slots 0 to entryCount-1 with no gaps;
     * size() ignores it in map mode.
     */
    public transient int entryCount;

    @Override
    public final void clear() {
        // Nothing is allocated yet, so there is nothing to clear and the modification counter
        // stays as it is.
        if (this.isUninitialized()) {
            return;
        } else {
            this.hashFlags += 32;
            Map map = this.backingMap();
            if (map != null) {
                // This is read before map.clear(), so the current size becomes the expected size
                // that the next put allocates for, clamped to between 3 and 2^30-1; setting table
                // to null then makes the map unallocated again.
                this.hashFlags = Math.min(Math.max(this.size(), 3), 1073741823);
                map.clear();
                this.table = null;
                this.entryCount = 0;
            } else {
                // Only the used slots are reset and the arrays keep their capacity, so later puts
                // can reuse them without growing.
                Arrays.fill(this.keysArray(), 0, this.entryCount, null);
                Arrays.fill(this.valuesArray(), 0, this.entryCount, null);
                Object table = this.table;
                Objects.requireNonNull(table);
                if (table instanceof byte[]) {
                    Arrays.fill((byte[]) table, (byte) 0);
                } else {
                    if (table instanceof short[]) {
                        Arrays.fill((short[]) table, (short) 0);
                    } else {
                        Arrays.fill((int[]) table, 0);
                    }

                }
                Arrays.fill(this.linksArray(), 0, this.entryCount, 0);
                this.entryCount = 0;
            }

        }
    }

    /**
     * Throws NullPointerException when the arrays are unallocated or the map has switched to a
     * LinkedHashMap, as do linksArray and valuesArray, so callers must be in array mode.
     */
    public final Object[] keysArray() {
        Object[] array = this.keys;
        Objects.requireNonNull(array);
        return (Object[]) array;
    }

    /**
     * Fills the hole at index i by moving the last entry into it and repointing whichever bucket
     * head or link referred to that entry. It treats size() as the count before removal, so
     * removeEntryValue must call it before decrementing entryCount. Example: with 5 entries and i
     * = 1, entry 4 moves to slot 1, and the reference that held 5 now holds 2.
     */
    public final void removeEntryAt(int i, int mask) {
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] entryLinks = this.linksArray();
        Object[] entryKeys = this.keysArray();
        Object[] entryValues = this.valuesArray();
        int size = this.size();
        int lastIndex = size - 1;
        if (i < lastIndex) {
            Object movedKey = entryKeys[lastIndex];
            entryKeys[i] = entryKeys[lastIndex];
            entryValues[i] = entryValues[lastIndex];
            entryKeys[lastIndex] = null;
            entryValues[lastIndex] = null;
            entryLinks[i] = entryLinks[lastIndex];
            entryLinks[lastIndex] = 0;
            // The moved entry's bucket is found by rehashing its key, because links keep only the
            // hash bits above the mask.
            int bucket = HashMixer.smearedHash(movedKey) & mask;
            int next = HashTableSupport.tableGet(bucket, table);
            // The bucket head is the moved entry itself, stored as lastIndex + 1, which equals
            // size.
            if (next == size) {
                HashTableSupport.tableSet(table, bucket, i + 1);
            } else {
                int current = next;

                int link;
                int linkIndex;
                // Walk the chain until reaching the link whose next bits equal size, then rewrite
                // only those low bits and keep the stored hash bits.
                do {
                    linkIndex = --current;
                    link = entryLinks[linkIndex];
                } while ((current = link & mask) != size);

                entryLinks[linkIndex] = link & ~mask | mask & i + 1;
            }
        } else {
            // Removing the last slot needs no relocation, so the slot is simply cleared.
            entryKeys[i] = null;
            entryValues[i] = null;
            entryLinks[i] = 0;
        }
    }

    /**
     * Returns the removed value, or ABSENT when the map is unallocated or the key is missing; the
     * counter is bumped by 32 only on success. This method is for array mode only, which is why
     * remove checks backingMap first.
     */
    public final Object removeEntryValue(Object key) {
        if (!this.isUninitialized()) {
            int mask = this.hashMask();
            Object table = this.table;
            Objects.requireNonNull(table);
            // removeKey yields the matching entry's index, or -1 when no key matches.
            int index = HashTableSupport.removeKey(key, null, mask, table, this.linksArray(), this.keysArray(), null);
            if (index != -1) {
                Object oldValue = this.valuesArray()[index];
                this.removeEntryAt(index, mask);
                --this.entryCount;
                this.hashFlags += 32;
                return oldValue;
            }
        }

        return ABSENT;
    }

    public final Object[] valuesArray() {
        Object[] array = this.valueArray;
        Objects.requireNonNull(array);
        return (Object[]) array;
    }

    /**
     * Builds a table of newCapacity buckets, places the pending entry (index mixedHash) first when
     * mixedHash is nonzero, then moves every old entry across. An entry's hash bits below the old
     * mask equal its old bucket, so its low hash bits are rebuilt as the stored upper bits OR the
     * bucket, with no rehashing of keys. Moved entries are pushed at the head of their new chain,
     * which leaves the pending entry at the tail. Returns the new mask, for example 63 for 64
     * buckets.
     */
    public final int resizeTable(int tableSize, int newCapacity, int hash, int mixedHash) {
        int newEntryCount = newCapacity - 1;
        Object portion = HashTableSupport.createTable(newCapacity);
        if (mixedHash != 0) {
            HashTableSupport.tableSet(portion, hash & newEntryCount, mixedHash + 1);
        }

        Object table = this.table;
        Objects.requireNonNull(table);
        int[] links = this.linksArray();

        for (int bucket = 0; bucket <= tableSize; ++bucket) {
            int next = HashTableSupport.tableGet(bucket, table);

            while (next != 0) {
                int entryIndex = next - 1;
                int link = links[entryIndex];
                int entryHash = ~tableSize & link | bucket;
                int newBucket = entryHash & newEntryCount;
                int newNext = HashTableSupport.tableGet(newBucket, portion);
                HashTableSupport.tableSet(portion, newBucket, next);
                // The new link keeps the hash bits above the new mask and points to the previous
                // head of the new bucket.
                links[entryIndex] = ~newEntryCount & entryHash | newNext & newEntryCount;
                next = link & tableSize;
            }
        }

        this.table = portion;
        // The low five bits become log2 of newCapacity, and the counter bits above 31 are kept;
        // for example mask 63 has 26 leading zeros, giving 6.
        this.hashFlags = 32 - Integer.numberOfLeadingZeros(newEntryCount) & 31 | this.hashFlags & ~31;
        return newEntryCount;
    }

    /**
     * Allocates on first use and delegates in map mode. Otherwise it updates a matching entry in
     * place, leaving the counter unchanged, or appends a new entry at index entryCount and links
     * it at the tail of its chain, growing the table and arrays as needed. Returns the previous
     * value, or null for a new key.
     */
    @Override
    public final Object put(Object key, Object value) {
        int minSize;
        if (this.isUninitialized()) {
            StateChecks.checkState("Arrays already allocated", this.isUninitialized());
            // Before allocation, hashFlags holds the expected size. With the default of 12:
            // requested is 13, highestOneBit gives 8, and 13 > 8 gives 16 buckets (never fewer
            // than 4). The low bits become 4, so the mask is 15, and each entry array gets 12
            // slots.
            minSize = this.hashFlags;
            int requested = Math.max(minSize + 1, 2);
            int buckets = Integer.highestOneBit(requested);
            if ((double) requested > (double) buckets) {
                // Doubling stops at 2^30 when the shift would overflow to a non-positive value.
                buckets = buckets << 1 > 0 ? buckets << 1 : 1073741824;
            }

            buckets = Math.max(4, buckets);
            this.table = HashTableSupport.createTable(buckets);
            this.hashFlags = 32 - Integer.numberOfLeadingZeros(buckets - 1) & 31 | this.hashFlags & ~31;
            this.links = new int[minSize];
            this.keys = new Object[minSize];
            this.valueArray = new Object[minSize];
        }

        Map map = this.backingMap();

        if (map != null) {
            return map.put(key, value);
        } else {
            int[] entryLinks = this.linksArray();
            Object[] entryKeys = this.keysArray();
            Object[] entryValues = this.valuesArray();
            // minSize is the size after adding, which is also the new entry's index plus one, the
            // form stored in table and links.
            minSize = this.entryCount + 1;
            int hash = HashMixer.smearedHash(key);
            int mask = this.hashMask();
            int bucket = mask & hash;
            Object table = this.table;
            Objects.requireNonNull(table);
            int next = HashTableSupport.tableGet(bucket, table);
            if (next == 0) {
                // Grow when the new size would exceed the mask: with mask 15, adding the 16th
                // entry triggers it. Masks below 32 quadruple the bucket count and larger ones
                // double it, so 16 buckets become 64 and 64 become 128.
                if (minSize > mask) {
                    mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, this.entryCount);
                } else {
                    HashTableSupport.tableSet(table, bucket, minSize);
                }
            } else {
                int notMask = ~mask;
                int hashPrefix = hash & notMask;
                int chainLength = 0;


                int link;
                int entryIndex;
                Object oldValue;
                do {
                    entryIndex = next - 1;
                    link = entryLinks[entryIndex];
                    // The stored upper hash bits are compared first so that equality is checked
                    // only on likely matches.
                    if ((link & notMask) == hashPrefix && Equality.equal(key, entryKeys[entryIndex])) {
                        oldValue = entryValues[entryIndex];
                        entryValues[entryIndex] = value;
                        return oldValue;
                    }

                    // When the loop ends, entryIndex and link belong to the chain's tail, which
                    // the append below relinks.
                    int savedLink = link;
                    link = mask & link;
                    next = link;
                    ++chainLength;
                    link = savedLink;
                } while (next != 0);

                // Chains that grow too long switch the map over to a LinkedHashMap
                if (chainLength > 8) {
                    // The conversion happens once the bucket already holds nine or more entries.
                    // Entries are copied in array order into a LinkedHashMap sized to the bucket
                    // count with load factor 1.0, and the arrays are dropped, so the array
                    // accessors would throw from then on.
                    Map convertedMap = new LinkedHashMap(this.hashMask() + 1, 1.0F);
                    int position = !this.isEmpty() ? 0 : -1;

                    while (position >= 0) {

                        convertedMap.put(this.keysArray()[position], this.valuesArray()[position]);
                        ++position;
                        if (position >= this.entryCount) {
                            position = -1;
                        }
                    }

                    this.table = convertedMap;
                    this.links = null;
                    this.keys = null;
                    this.valueArray = null;
                    this.hashFlags += 32;
                    return convertedMap.put(key, value);
                }

                if (minSize > mask) {
                    mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, this.entryCount);
                } else {
                    // The tail keeps its hash bits, and its next bits now point to the new entry.
                    entryLinks[entryIndex] = minSize & mask | link & notMask;
                }
            }

            int capacity = this.linksArray().length;
            if (minSize > capacity) {
                // The entry arrays grow by about half and the new length is forced odd: capacity
                // 12 becomes 1 | (6 + 12) = 19. The length is capped at 2^30-1 and left unchanged
                // when already at the cap.
                int newLength = Math.min(1073741823, 1 | Math.max(1, capacity >>> 1) + capacity);
                if (newLength != capacity) {
                    this.links = Arrays.copyOf(this.linksArray(), newLength);
                    this.keys = Arrays.copyOf(this.keysArray(), newLength);
                    this.valueArray = Arrays.copyOf(this.valuesArray(), newLength);
                }
            }

            // The new entry's link holds only its upper hash bits; next 0 marks it as the end of
            // its chain.
            int newLink = ~mask & hash;
            this.linksArray()[this.entryCount] = newLink;
            this.keysArray()[this.entryCount] = key;
            this.valuesArray()[this.entryCount] = value;
            this.entryCount = minSize;
            // Each structural change adds 32, which leaves the low five bucket-size bits intact.
            this.hashFlags += 32;
            return null;
        }
    }

    /**
     * Before allocation this is the expected entry count, 12 by default. After allocation its low
     * five bits are log2 of the bucket count and the higher bits act as a modification counter.
     */
    public transient int hashFlags = Math.min(Math.max(12, 1), 1073741823);
    /**
     * For entry i: the hash bits above the mask, plus, in the mask bits, the 1-based index of the
     * next entry in the same bucket, with 0 at the end of the chain.
     */
    public transient int[] links;
    public transient Object[] keys;
    public transient Object[] valueArray;
    /**
     * Each view is created on first request and cached; the entry set uses MapSetView kind 0 and
     * the key set uses kind 1.
     */
    public transient MapSetView entrySetView;
    public transient MapSetView keySetView;
    public transient MapValuesView valuesView;

    public final int[] linksArray() {
        int[] array = this.links;
        Objects.requireNonNull(array);
        return (int[]) array;
    }

    @Override
    public final Set entrySet() {
        MapSetView view = this.entrySetView;
        if (view == null) {
            MapSetView created = new MapSetView(this, 0);
            view = created;
            this.entrySetView = created;
        }

        return (Set) view;
    }

    /**
     * ABSENT is mapped to null, so a missing key and a stored null value look the same to callers.
     */
    @Override
    public final Object remove(Object key) {
        Map map = this.backingMap();
        if (map != null) {
            Object removed = map.remove(key);
            return removed;
        } else {
            Object removed = this.removeEntryValue(key);
            if (removed == ABSENT) {
                removed = null;
            }

            return removed;
        }
    }

    @Override
    public final Set keySet() {
        MapSetView view = this.keySetView;
        if (view == null) {
            MapSetView created = new MapSetView(this, 1);
            view = created;
            this.keySetView = created;
        }

        return (Set) view;
    }

    /**
     * The mask comes from the low five bits, for example 4 gives 15. It is meaningful only after
     * allocation, since before that hashFlags holds the expected size.
     */
    public final int hashMask() {
        return (1 << (this.hashFlags & 31)) - 1;
    }

    /**
     * Writes the entry count, then the key/value pairs, from the LinkedHashMap in map mode or from
     * the arrays in array order. Every instance field is transient, so this stream carries the
     * whole content.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(this.size());
        Map map = this.backingMap();
        if (map != null) {
            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                out.writeObject(entry.getKey());
                out.writeObject(entry.getValue());
            }
        } else {
            for (int i = 0; i < this.entryCount; ++i) {
                out.writeObject(this.keysArray()[i]);
                out.writeObject(this.valuesArray()[i]);
            }
        }
    }

    /**
     * Transient fields come back as null or zero, so the map starts unallocated. hashFlags is then
     * set to the count (at least 3) so the first put sizes the arrays for every entry, and each
     * pair is reinserted through put.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int count = in.readInt();
        this.hashFlags = Math.min(Math.max(count, 3), 1073741823);
        for (int i = 0; i < count; ++i) {
            Object key = in.readObject();
            this.put(key, in.readObject());
        }
    }

    static {
        // A fresh Object whose identity remove compares against.
        Object marker = new Object();
        ABSENT = marker;
    }

    /**
     * Returns non-null only after conversion; most operations check it first to choose between
     * delegating to the map and using the arrays.
     */
    public final Map backingMap() {
        Object current = this.table;
        return current instanceof Map ? (Map) current : null;
    }

    /**
     * True before the first put, after clear in map mode, and when deserialization starts.
     */
    public final boolean isUninitialized() {
        return this.table == null;
    }

    @Override
    public final boolean isEmpty() {
        return this.size() == 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        boolean contains;
        Map map = this.backingMap();
        if (map != null) {
            contains = map.containsKey(key);
        } else {
            int index = this.indexOf(key);
            contains = index == -1 ? false : true;
        }

        return contains;
    }

    @Override
    public final int size() {
        Map map = this.backingMap();
        return map != null ? map.size() : this.entryCount;
    }

    @Override
    public final Collection values() {
        MapValuesView view = this.valuesView;
        if (view == null) {
            MapValuesView created = new MapValuesView(this);
            view = created;
            this.valuesView = created;
        }

        return (Collection) view;
    }

    /**
     * Returns the entry's array index by walking its bucket chain, or -1 when the map is
     * unallocated or the key is absent. It is valid only in array mode, which is why containsKey
     * and get consult backingMap first.
     */
    public final int indexOf(Object key) {
        if (this.isUninitialized()) {
            return -1;
        } else {
            int hash = HashMixer.smearedHash(key);
            int mask = this.hashMask();
            int bucket = hash & mask;
            Object table = this.table;
            Objects.requireNonNull(table);
            int link = HashTableSupport.tableGet(bucket, table);
            if (link != 0) {
                int notMask = ~mask;
                int hashPrefix = hash & notMask;

                do {
                    int entryIndex = link - 1;
                    link = this.linksArray()[entryIndex];
                    if ((link & notMask) == hashPrefix && Equality.equal(key, this.keysArray()[entryIndex])) {
                        return entryIndex;
                    }

                    // Keep only the next-entry bits; 0 ends the chain.
                    link = link & mask;
                } while (link != 0);

            }
            return -1;
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        boolean found;

        Map map = this.backingMap();
        if (map == null) {
            // Linear scan over the live value slots, so the cost grows with size.
            int position = 0;

            while (true) {
                if (position >= this.entryCount) {
                    found = false;
                    break;
                }

                if (Equality.equal(value, this.valuesArray()[position++])) {
                    found = true;
                    break;
                }
            }
        } else {
            found = map.containsValue(value);
        }

        return found;
    }

    @Override
    public final Object get(Object key) {
        Object result;
        Map map = this.backingMap();
        if (map != null) {
            result = map.get(key);
        } else {
            int index = this.indexOf(key);
            result = index == -1 ? null : this.valuesArray()[index];
        }

        return result;
    }
}
