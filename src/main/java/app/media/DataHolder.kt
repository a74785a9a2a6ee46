/*
 * Holds three untyped slots plus a kind tag, and most constructors fill the slots for one use.
 * Kind 8 builds separator-joined name/value text, kind 12 keeps two class-keyed maps, kind 4
 * splits parts into parallel lists, kind 6 turns a chain of encoding nodes into ordered segments
 * and picks a version, and other kinds collect parts under a random UUID. Methods cast the slots
 * to whatever their layout needs, so calling one on a holder built for another layout fails with
 * ClassCastException.
 */
package app.media

import I1l11ii1.i1i11I1I_2
import III11111.il11l1l_2
import III11111.l11ilIl
import III11111.llIiIIi1_2
import IIl1lI1l.IIIIiIII_2
import IiIl.li11lI1l_2
import android.animation.ArgbEvaluator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.util2.ViewUtils2
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.manager.ll11i1Ii_2
import com.telbevo.remember.databinding.FragmentPreviewImagesBinding
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import i11iIIlI.ill1iII_2
import iIiiil1I.II1Iil1_2
import app.diag.llllIIll_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.regex.Matcher
import kotlin.math.max
import kotlin.math.min
import liI1li1l.lIiIi1Il_2

class DataHolder : l1lli11.ll111ii, lIiIi1Il_2, iiIIi1I1.iIi1I11l_2 {
    /**
     * The meaning of first, second and third depends on how the holder was built, and no method
     * checks kind before casting them.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    /**
     * Only toString branches on kind (6 and 8); every other method goes by what the slots hold.
     */
    var kind: Int = 0

    constructor(kind: Int) {
        this.kind = kind
        // With kind 8, ":" goes between a name and its value and "," between entries, so
        // appendEntry("a", 1) then appendEntry("b", 2) gives "a:1,b:2".
        if(kind == 8) {
            first = StringBuilder()
            second = ":"
            third = ","
        } else if (kind == 12) {
            first = HashMap<Any?, Any?>()
            second = HashMap<Any?, Any?>()
            third = llliIiI.liiilil.I1iii
        } else {
            // Any other kind encodes a fresh random UUID string with charset IIIIiIII_2.iIi1I11l
            // into the object in first, which also keeps the string; third starts as the empty
            // list that addPart appends to.
            val uuid = UUID.randomUUID().toString()
            second = IlIlIII1.iIilIli.liiilil
            third = ArrayList<Any?>()
            if (uuid == null) {
                throw IllegalArgumentException("s == null")
            }
            val data = uuid.toByteArray(IIIIiIII_2.iIi1I11l)
            first = IIl1lI1l.I1iii_2(data).apply {
                IlilIIi1 = uuid
            }
        }
    }

    /**
     * Sets only kind and leaves all three slots null.
     */
    constructor(kind: Int, boolean: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the slots exactly as passed, so the caller decides the layout; getPreferences, for
     * example, needs a Context, a SharedPreferences or null, and a non-null lock object in that
     * order.
     */
    constructor(any1: Any?, any2: Any?, any3: Any?, kind: Int) {
        this.first = any1
        this.second = any2
        this.third = any3
        this.kind = kind
    }

    /**
     * Index i in first and in second both come from parts[i]; every element must be an
     * l1lIIIl1.iIilIli or the cast throws, and an empty list gives two empty lists.
     */
    constructor(parts: List<*>) {
        this.kind = 4
        this.third = parts
        this.first = ArrayList<Any?>(parts.size)
        this.second = ArrayList<Any?>(parts.size)
        val parameters = this.first as ArrayList<Any?>
        val buffers = this.second as ArrayList<Any?>
        for (i in parts.indices) {
            val headers = (parts[i] as l1lIIIl1.iIilIli).ll111ii
            val parameter = ill1iII_2(headers.I1iii as List<*>)
            parameters.add(parameter)

            val body = (parts[i] as l1lIIIl1.iIilIli).I1iii
            val buffer = body.iIi1I11l()
            buffers.add(buffer)
        }
    }

    /**
     * Uses ":" between name and value but the given string between entries, so DataHolder("; ")
     * yields "a:1; b:2" for two entries.
     */
    constructor(stringBuilder: String) {
        kind = 8
        first = StringBuilder()
        second = ":"
        third = stringBuilder
    }

    /**
     * first is assigned before this holder is passed to lil1Iiil.liiilil, whose result goes into
     * second.
     */
    constructor(matcher: Matcher, url: String) {
        kind = 11
        first = matcher
        second = lil1Iiil.liiilil(this)
    }

    /**
     * Walks the chain backwards from lastNode, merging runs of one mode into a segment whose
     * length sums their IlilIIi1 values, inserting at index 0 so the list ends up in forward
     * order. Example: A(BYTE, charset 0, 2) then B(BYTE, charset 1, 3) gives BYTE(2), ECI,
     * BYTE(3).
     */
    constructor(encoder: ll11i1Ii_2, version: ilI1III1.IlilIIi1_2, lastNode: iI1lI111.IlilIIi1_2?) {
        kind = 6
        third = encoder
        first = ArrayList<iI1lI111.liiilil>()
        val segments = first as ArrayList<iI1lI111.liiilil>
        // 从最后一个节点向前拆分成段，字符集变化时插入 ECI 段
        var node = lastNode
        var length = 0
        var containsEci = false
        while (node != null) {
            length += node.IlilIIi1
            val mode = node.iIi1I11l
            val charsetIndex = node.I1iii
            val previous = node.liiilil
            // An ECI is needed when the first node is BYTE with a nonzero charset index, or when a
            // node's charset index differs from the node before it.
            val needEci = mode == ilI1III1.ll111ii.BYTE && previous == null && charsetIndex != 0 ||
                    previous != null && charsetIndex != previous.I1iii
            if (needEci) {
                containsEci = true
            }
            // A segment is closed at the chain start, a mode change or a charset change; otherwise
            // length keeps growing so neighbouring nodes merge.
            if (previous == null || previous.iIi1I11l != mode || needEci) {
                segments.add(0, iI1lI111.liiilil(this, mode, node.ll111ii_2, charsetIndex, length))
                length = 0
            }
            if (needEci) {
                // Inserted after the data segment but also at index 0, so the ECI lands in front
                // of the segment it applies to, with length 0.
                segments.add(0, iI1lI111.liiilil(this, ilI1III1.ll111ii.ECI, node.ll111ii_2, node.I1iii, 0))
            }
            node = previous
        }
        // Reads segments[0], so lastNode must be non-null here; a charset-0 ECI is put first when
        // ECI segments exist but the list does not open with one, then FNC1_FIRST_POSITION goes
        // after a leading ECI or at the front.
        if (encoder.iIi1I11l) {
            val firstSegment = segments[0]
            if (firstSegment != null && firstSegment.iIi1I11l != ilI1III1.ll111ii.ECI && containsEci) {
                segments.add(0, iI1lI111.liiilil(this, ilI1III1.ll111ii.ECI, 0, 0, 0))
            }
            val head = segments[0]
            segments.add(if (head.iIi1I11l == ilI1III1.ll111ii.ECI) 1 else 0,
                iI1lI111.liiilil(this, ilI1III1.ll111ii.FNC1_FIRST_POSITION, 0, 0, 0))
        }
        var versionNumber = version.iIi1I11l
        var lowerLimit = 1
        var upperLimit = 26
        // sizeIndex 0 limits the search to 1..9, 1 to 10..26, and any other value to 27..40.
        val sizeIndex = II1Iil1_2.I1iii(if (versionNumber <= 9) 1 else if (versionNumber <= 26) 2 else 3)
        if (sizeIndex != 0) {
            if (sizeIndex != 1) {
                lowerLimit = 27
                upperLimit = 40
            } else {
                lowerLimit = 10
            }
        } else {
            upperLimit = 9
        }
        // 在同一尺寸范围内选取能容纳全部数据的最小版本
        val bits = computeBits(version)
        val ecLevel = encoder.IlilIIi1 as ilI1III1.iIi1I11l_2
        while (versionNumber < upperLimit && !iI1lI111.ll111ii.I1iii(bits, ilI1III1.IlilIIi1_2.iIi1I11l(versionNumber), ecLevel)) {
            versionNumber++
        }
        while (versionNumber > lowerLimit && iI1lI111.ll111ii.I1iii(bits, ilI1III1.IlilIIi1_2.iIi1I11l(versionNumber - 1), ecLevel)) {
            versionNumber--
        }
        second = ilI1III1.IlilIIi1_2.iIi1I11l(versionNumber)
    }

    /**
     * Throws IllegalArgumentException before adding anything when the headers return a value for
     * Content-Type or Content-Length; otherwise appends the wrapped pair to the list in third.
     */
    fun addPart(headers: llllIIll_2, body: llIiIIi1_2) {
        if (headers.iIilIli("Content-Type") != null) throw IllegalArgumentException("Unexpected header: Content-Type")
        if (headers.iIilIli("Content-Length") != null) throw IllegalArgumentException("Unexpected header: Content-Length")
        val part = IlIlIII1.liiilil(headers, body)
        (third as ArrayList<Any?>).add(part)
    }

    /**
     * Sums, over the segments in first, the count-field width for the given version plus a payload
     * chosen by the mode's ordinal, with part.IlilIIi1 as the count.
     */
    fun computeBits(fieldPosition: ilI1III1.IlilIIi1_2): Int {
        var length = 0
        for(part in first as List<iI1lI111.liiilil>) {
            val countBits = part.iIi1I11l.iIi1I11l(fieldPosition)
            val count = part.IlilIIi1
            length += when (part.iIi1I11l.ordinal) {
                1 -> {
                    // Each three units take 10 bits, and a leftover of one or two takes 4 or 7, so
                    // count 7 gives countBits + 4 + 20 + 4.
                    countBits + 4 + count / 3 * 10 + if (count % 3 == 1) {
                        4
                    } else if (count % 3 == 2) {
                        7
                    } else {
                        0
                    }
                }
                2 -> {
                    // Pairs take 11 bits and an odd one 6, so count 5 gives countBits + 4 + 22 +
                    // 6.
                    countBits + 4 + count / 2 * 11 + if (count % 2 == 1) {
                        6
                    } else {
                        0
                    }
                }
                4 -> {
                    // Size comes from part.iIi1I11l() times 8, not from the count.
                    countBits + 4 + part.iIi1I11l() * 8
                }
                5 -> {
                    countBits + 12
                }
                6 -> {
                    countBits + 4 + count * 13
                }
                else -> {
                    countBits + 4
                }
            }
        }
        return length
    }

    /**
     * The buffer in first must be a ByteBuffer; BitmapFactory returns null when the data cannot be
     * decoded.
     */
    override fun IlilIIi1(options: BitmapFactory.Options?): Bitmap? {
        val slice = iI1I11Ii.ll111ii.I1iii(first as ByteBuffer)
        return BitmapFactory.decodeStream(iI1I11Ii.iIi1I11l_2(slice), null, options)
    }

    /**
     * Builds a new i1i11I1I_2 on each call from two fresh objects and the get() results of the
     * objects in first, second and third.
     */
    override fun get(): Any? {
        return i1i11I1I_2(
            Il1iliI.ll111ii(8),
            li11lI1l_2(8),
            (first as II11llil.I1iii_2).get() as iIiiilii.ll111ii,
            (second as il11l1l.iIi1I11l_2).get() as iIliI1l.ilIlIIll_2,
            (third as ii1li.ilIlIIll_2).get() as iIliI1l.I1lIlIII_2
        )
    }

    /**
     * x is scaled against 200dp in pixels and clamped to 0..1: with 200dp at 400px, x = 100 gives
     * 0.25, a negative x gives 0 and x = 800 gives 1.
     */
    fun updateBackgroundAlpha(x: Float) {
        val transformX = max(0.0f, min(1.0f, x / ViewUtils2.dpToPx(first as Context, 200.0f)))
        val backgroundView = ((second as PreviewImagesFragment).binding as FragmentPreviewImagesBinding).backgroundView
        val startColor: Int = -16777216
        val endColor: Int = l11ilIl.iIi1I11l(-16777216, 0.5f)
        val color = (third as ArgbEvaluator).evaluate(transformX, startColor, endColor)
        backgroundView.setBackgroundColor(color as Int)
    }

    @Throws(IOException::class)
    override fun iIi1I11l(): Int {
        val slice = iI1I11Ii.ll111ii.I1iii(first as ByteBuffer)
        val arrayPool = third as I1i1liii.ilIlIIll_2
        if (slice == null) return -1
        for (parser in (second as ArrayList<iIiIiiII.liiilil>)) {
            val result = try {
                parser.I1iii(slice, arrayPool)
            } finally {
                // 必须重置 buffer 的 position，否则后面的解析器会从错误的位置开始读
                (slice as Buffer).position(0)
            }
            if (result != -1) return result
        }
        return -1
    }

    /**
     * A null or empty name is skipped entirely; a null value is appended as the text null.
     */
    fun appendEntry(name: String?, value: Any?) {
        if (!TextUtils.isEmpty(name)) {
            if((first as StringBuilder).length > 0) {
                (first as StringBuilder).append(third as String?)
            }
            (first as StringBuilder).append(name).append(second as String?).append(value)
        }
    }

    /**
     * Once set, the cached value returns without locking; otherwise it locks on third, re-reads
     * second and opens shared_msg_sdk in mode 0, so concurrent first calls open it once. Returns
     * null when first holds no Context.
     */
    fun getPreferences(): SharedPreferences? {
        val preference = second as SharedPreferences?
        if (preference != null) return preference
        synchronized(third!!) {
            val cached = second as SharedPreferences?
            if (cached == null) {
                val context = first as Context?
                if (context != null) {
                    val sharedPreferences = context.getSharedPreferences("shared_msg_sdk", 0)
                    second = sharedPreferences
                    return sharedPreferences
                }
            }
            return cached
        }
    }

    @Throws(IOException::class)
    override fun l1lIllIl(): ImageHeaderParser.ImageType? {
        val byteBuffer = iI1I11Ii.ll111ii.I1iii(first as ByteBuffer)
        return il11l1l_2.I1iii(second as ArrayList<*>, byteBuffer)
    }

    override fun liiilil() { }

    /**
     * A second registration for the same clazz replaces the factory; returning this lets calls
     * chain.
     */
    override fun ll111ii(clazz: Class<*>, factory: IiiIl1II.IlilIIi1_2): iiIIi1I1.iIi1I11l_2 {
        (first as HashMap<Any?, Any?>)[clazz] = factory
        (second as HashMap<Any?, Any?>).remove(clazz)
        return this
    }

    /**
     * Kind 6 joins segments with commas, kind 8 returns the built text, and other kinds fall back
     * to the superclass's toString.
     */
    override fun toString(): String {
        return when(kind) {
            6 -> {
                val buffer = StringBuilder()
                var last: iI1lI111.liiilil? = null
                for (part in first as List<iI1lI111.liiilil>) {
                    if (last != null) buffer.append(",")
                    buffer.append(part.toString())
                    last = part
                }
                buffer.toString()
            }
            8 -> (first as StringBuilder).toString()
            else -> super.toString()
        }
    }
}
