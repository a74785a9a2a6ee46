/*
 * Holds several unrelated roles in one class, picked by the kind value the chosen constructor
 * sets, with owner and payload typed by that role. The roles are: service proxies for reporting,
 * parallel lists of query parameters, selection handling for a MainFragment with its
 * DisplayGoodsAdapter, Reed-Solomon error correction over a GenericGF with cached generator
 * polynomials, avatar upload, tag updates and quoted string options. Every method casts owner and
 * payload to its own role's types, so it assumes the instance was built by the matching
 * constructor. In the selection role, isItemSelected must run first: it turns multi-select on and
 * installs the switcher animations that addItem later plays.
 */
package app.goods.ui

import Callbacks.ResultListener
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextView
import app.ui.animation.SwitcherAnimationListener
import app.api.ShopApi
import bytes.ByteBuffer2
import okio.ByteString
import com.alipay.android.phone.mrpc.core.ab
import com.alipay.android.phone.mrpc.core.h
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.telbevo.remember.databinding.MainFragmentBinding
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.adapter.DisplayGoodsAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import com.telbevo.remember.ui.fragment.MainFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import app.diag.FragmentResultListener
import app.diag.LogStore
import escaping.JsEscapes
import app.feedback.DisplayGoodsInfoData
import app.feedback.GoodsSelectionCallback
import holder.StateHolder
import anim.AnimationInterpolators
import items.GoodsItem
import media.MediaItem
import org.json.JSONObject
import app.ui.handlers.JsonResponseParser
import provider.ResultSupplier
import queries.ItemQuery
import reedsolomon.GenericGF
import reedsolomon.GenericGFPoly
import app.slide.ItemFilter
import app.slide.ValueSelectionListener
import startup.AppInit
import support.ByteStringOptions
import app.image2.ErrorLogger
import urlcodec.UrlEscaper
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * Implements four callback interfaces, so one instance can be passed wherever any of those roles
 * is expected.
 */
class GoodsDisplayHandler : ValueSelectionListener, GoodsSelectionCallback, ItemFilter, ResultSupplier {

    // Selects which of the roles below this instance serves
    @JvmField
    val kind: Int
    /**
     * owner and payload are untyped and reassignable; their meaning comes only from kind, such as
     * fragment and adapter, field and generator cache, or two parallel lists.
     */
    @JvmField
    var owner: Any?
    @JvmField
    var payload: Any?

    constructor(kind: Int, owner: Any?, payload: Any?) {
        // General form that stores the three values unchecked; kinds 6, 7, 9 and 10 are built
        // through it.
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /**
     * Kind 0 ends with owner and payload holding whatever rpcFactory.a returns for
     * BugTrackMessageService and DataReportService, both built from the same rpcParams that
     * received s.
     */
    constructor(context: Context?, s: String?) {
        kind = 0
        owner = null
        payload = null
        val rpcParams = ab()
        rpcParams.a(s)
        val rpcFactory = h(context)
        owner = rpcFactory.a(BugTrackMessageService::class.java, rpcParams)
        payload = rpcFactory.a(DataReportService::class.java, rpcParams)
    }

    /**
     * Kind 11 pairs the log store with a new StateHolder and runs AppInit.ensureInitialized only
     * after both fields are set.
     */
    constructor(logStore: LogStore?) {
        kind = 11
        payload = StateHolder()
        owner = logStore
        AppInit.ensureInitialized()
    }

    /**
     * Seeds the cache with the constant polynomial 1, the generator of degree 0, so that index k
     * of the list always holds the generator of degree k.
     */
    constructor(field: GenericGF) : this(9, field, arrayListOf(GenericGFPoly(field, intArrayOf(1)))) {
    }

    /**
     * Only kind 2 gets the two empty lists that addParam fills; any other kind leaves owner and
     * payload null.
     */
    constructor(i: Int) {
        kind = i
        owner = null
        payload = null
        if (kind == 2) {
            owner = ArrayList<Any>()
            payload = ArrayList<Any>()
        }
    }

    /**
     * Kind 3 keeps a listener and the slide view that onValueSelected passes back to it.
     */
    constructor(listener: ResultListener?, view: ScanSlideView?) {
        kind = 3
        owner = listener
        payload = view
    }

    /**
     * Appends "name=value" to the owner list; String.valueOf and string concatenation turn null
     * into the text "null", so addParam(null, "a") adds "a=null".
     */
    fun addParam(o: Any?, s: String?) {
        val string = java.lang.String.valueOf(o)
        val s1 = s + "=" + string
        (owner as ArrayList<String>).add(s1)
    }

    /**
     * Treats payload as JSON text and returns null both for null or empty text and for text that
     * fails to parse; in the second case the exception is logged first.
     */
    fun parseJson(): JSONObject? {
        val s = payload as String?
        if (TextUtils.isEmpty(s)) {
            return null
        }
        var `object`: JSONObject? = null
        try {
            `object` = JSONObject(s)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return `object`
    }

    /**
     * Handles a tap: in multi-select it toggles the item and animates the counter, otherwise it
     * opens a detail screen.
     */
    override fun addItem(displayData: DisplayGoodsInfoData) {
        val fragment = owner as MainFragment
        val multiSelectMode = fragment.multiSelectMode
        val adapter = payload as DisplayGoodsAdapter
        val itemId = displayData.id
        val goodsId = displayData.goodsId
        if (multiSelectMode) {
            val selectedItems = fragment.selectedItems
            // Count before the toggle; it is compared with the new count to choose the animation
            // direction.
            val size = selectedItems.size
            // Entries are keyed by goodsId when appendEnabled is set and by the item id otherwise,
            // matching the keys isItemSelected uses.
            if (adapter.appendEnabled) {
                // Removes the entry if the stored value equals this item and adds it otherwise, so
                // tapping the same item twice adds and then removes it.
                if (selectedItems[goodsId] == displayData) {
                    selectedItems.remove(goodsId)
                } else {
                    selectedItems.put(goodsId, displayData)
                }
            } else {
                if (selectedItems[itemId] == displayData) {
                    selectedItems.remove(itemId)
                } else {
                    selectedItems.put(itemId, displayData)
                }
            }
            adapter.toggleSelection(displayData)
            val binding = fragment.binding as MainFragmentBinding
            val nextView = binding.viewSwitcher.nextView
            // The new count is written into the view about to slide in, before the animations
            // start.
            if (nextView is TextView) {
                val text = selectedItems.size.toString()
                nextView.text = text
            }
            // Removing the last selected item leaves multi-select mode instead of animating to a
            // count of 0.
            if (selectedItems.size == 0) {
                fragment.setMultiSelectMode(false)
            } else {
                // A shrinking count plays the previous animators (sliding down) and a growing
                // count plays the next ones (sliding up); both pairs are installed by
                // isItemSelected.
                if (size > selectedItems.size) {
                    val viewSwitcher = (fragment.binding as MainFragmentBinding).viewSwitcher
                    viewSwitcher.nextView.startAnimation(viewSwitcher.showPreviousAnimator)
                    val current =
                        viewSwitcher.getChildAt(viewSwitcher.currentIndex)
                    current.startAnimation(viewSwitcher.showPreviousExitAnimator)
                } else {
                    val viewSwitcher = (fragment.binding as MainFragmentBinding).viewSwitcher
                    val next = viewSwitcher.nextView
                    // The incoming view is made visible before its enter animation starts.
                    next.visibility = View.VISIBLE
                    next.startAnimation(viewSwitcher.showNextAnimator)
                    val current =
                        viewSwitcher.getChildAt(viewSwitcher.currentIndex)
                    current.startAnimation(viewSwitcher.showNextExitAnimator)
                }
            }
        } else if (adapter.appendEnabled) {
            // Without multi-select, a tap opens GoodsDetailFragment with only goodsId; nothing
            // happens while the fragment has no activity.
            val activity = fragment.baseActivity
            if (activity != null) {
                val detailFragment = GoodsDetailFragment()
                val b = Bundle()
                b.putLong("goodsId", goodsId)
                detailFragment.arguments = b
                BaseActivity.attachFragment(activity, detailFragment)
            }
        } else {
            // Item detail gets both goodsId and itemId under the argument keys shown.
            val activity = fragment.baseActivity
            if (activity != null) {
                val detailFragment = ItemDetailFragment()
                val b = Bundle()
                b.putLong("goodsId", goodsId)
                b.putLong("itemId", itemId)
                detailFragment.arguments = b
                BaseActivity.attachFragment(activity, detailFragment)
            }
        }
    }

    /**
     * Kind 10 starts an empty owner list and stores o, whose simple class name heads toString
     * output.
     */
    constructor(o: Any?) : this(10, ArrayList<Any>(), o) {
    }

    /**
     * Adds the escaped name to owner and the escaped value to payload, so entries at the same
     * index form a pair.
     */
    fun addEncodedPair(s: String, value: String) {
        (owner as ArrayList<String>).add(UrlEscaper.escape(s, 0, false, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", 0, 91))
        (payload as ArrayList<String>).add(UrlEscaper.escape(value, 0, false, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", 0, 91))
    }

    /**
     * Runs the query held by the owner GoodsItem with a FragmentResultListener of kind 10 wrapping
     * the query and the payload MediaItem, then returns the result as an Iterable.
     */
    override fun getItems(): Any? {
        val itemQuery = (owner as GoodsItem).query as ItemQuery
        return itemQuery.query(FragmentResultListener(10, itemQuery, payload as MediaItem?)) as Iterable<*>?
    }

    /**
     * Uploads the first file of the list as the avatar through the owner UserInfoFragment, with
     * the payload activity.
     */
    override fun accept(list: ArrayList<*>?): Boolean {
        val file = list!!.first() as File?
        val activity = payload as BaseActivity<*>
        UserInfoFragment.uploadAvatar(owner as UserInfoFragment, activity, file)
        // first() above throws on an empty list, so the method returns here only when the list
        // holds at least one file.
        return list.isEmpty()
    }

    /**
     * Sends the ids of the selected tags for goods l as one comma-separated string.
     */
    override fun updateSelection(l: Long, list: ArrayList<*>?) {
        // The companion is read here but its value is not used
        val companion = ShopApi.Companion
        val api = ShopApi.instance
        val tags: ArrayList<Long> = ArrayList()
        for (data in list!!) {
            val id = (data as GoodsTagData).id
            // Tags without an id are skipped, so ids 3, null and 7 give "3,7".
            if (id != null) {
                tags.add(id)
            }
        }
        // The response is handed to a JsonResponseParser for BaseResp with mode 2.
        api.fastUpdateGoods(l, tags.joinToString(","), JsonResponseParser(
            BaseResp::class.java, 2
        ))
    }

    /**
     * Passes the selected text to the listener together with the slide view stored at
     * construction.
     */
    override fun onValueSelected(content: String) {
        (owner as ResultListener).invoke(payload as ScanSlideView?, content)
    }

    override fun toString(): String {
        // Kind 7 prints its two strings as a letter, for example "<Letter envelop=a body=b>"; kind
        // 10 prints the payload's simple class name and the owner list.
        return when (kind) {
            7 -> {
                StringBuilder("<Letter envelop=").append(owner as String?)
                    .append(" body=").append(payload as String?).append(">").toString()
            }
            10 -> {
                val builder = StringBuilder(100)
                builder.append(payload!!.javaClass.getSimpleName())
                builder.append('{')
                val list = owner as ArrayList<*>
                val size = list.size
                // Joins entries with ", " and no trailing separator, so a list of "a=1" and "b=2"
                // gives "Name{a=1, b=2}".
                for (index in 0 until size) {
                    builder.append(list[index] as String?)
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    // Writes the ecBytes error correction bytes after the data bytes of data
    fun correctErrors(ecBytes: Int, data: IntArray) {
        // ecBytes must be positive and smaller than data.size; the last ecBytes slots of data
        // receive the result.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = data.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = payload as ArrayList<GenericGFPoly>
        val cachedCount = generators.size
        val field = owner as GenericGF
        // Extends the cache only when it has no generator of degree ecBytes yet; for example, with
        // degrees 0 and 1 cached and ecBytes 3, the loop builds degrees 2 and 3.
        if (ecBytes >= cachedCount) {
            var lastGenerator: GenericGFPoly = generators[generators.size - 1]
            var degree = generators.size
            while (degree <= ecBytes) {
                // factor is x + α^(degree-1+generatorBase), stored highest degree first; addition
                // and subtraction are both XOR in this field, so it also stands for x - α^e.
                var factor = IntArray(2)
                factor[0] = 1
                val expIndex = degree - 1 + field.generatorBase
                factor[1] = field.expTable[expIndex]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmedLength = 2 - firstNonZero
                        val trimmed = IntArray(trimmedLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength)
                        factor = trimmed
                    }
                }
                // Both polynomials must belong to the same field before they are multiplied.
                val polyField = lastGenerator.field
                if (!polyField.equals(field)) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                // Polynomial multiplication: each product coefficient is the XOR of the field
                // products of coefficient pairs whose indices add up to its index.
                if (!lastGenerator.isZero() && factor[0] != 0) {
                    val coefficients = lastGenerator.coefficients
                    val length = coefficients.size
                    val factorLength = factor.size
                    val product = IntArray(length + factorLength - 1)
                    for (a in 0 until length) {
                        val coefficient = coefficients[a]
                        for (b in 0 until factorLength) {
                            product[a + b] = product[a + b] xor polyField.multiply(coefficient, factor[b])
                        }
                    }
                    lastGenerator = GenericGFPoly(polyField, product)
                } else {
                    lastGenerator = polyField.zero
                }
                // New generators stay in the payload list, so later calls with the same or a
                // smaller ecBytes reuse them.
                generators.add(lastGenerator)
                degree++
            }
        }
        // The generator of degree ecBytes, which has ecBytes roots.
        val generator: GenericGFPoly = generators[ecBytes]
        // Only the leading dataBytes values form the message; the trailing slots are overwritten
        // at the end.
        var info = IntArray(dataBytes)
        System.arraycopy(data, 0, info, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Strips leading zero coefficients so that the first entry is the true leading term; an
        // all-zero message becomes the single coefficient 0.
        if (dataBytes > 1 && info[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && info[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                info = intArrayOf(0)
            } else {
                val trimmedLength = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(info, firstNonZero, trimmed, 0, trimmedLength)
                info = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = info.size
        // Multiplies the message by x^ecBytes: the coefficients keep their order and ecBytes zero
        // terms are appended, which leaves room for the remainder.
        val shifted = IntArray(infoLength + ecBytes)
        for (a in 0 until infoLength) {
            shifted[a] = field.multiply(info[a], 1)
        }
        var remainder = GenericGFPoly(field, shifted)
        if (!field.equals(generator.field)) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        val generatorCoefficients = generator.coefficients
        // Coefficients are stored highest degree first, so this index picks the leading
        // coefficient.
        val leadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        val leadingLog = field.logTable[leadingTerm]
        // The multiplicative group has size-1 elements, so α^(size-1-log) is the inverse of α^log;
        // for size 256 and log 10 this reads expTable[245].
        val inverseIndex = field.size - leadingLog - 1
        val inverseLeadingTerm = field.expTable[inverseIndex]
        val zero = field.zero
        var quotient: GenericGFPoly = zero
        // Long division: each pass subtracts scale·x^diff·generator, which cancels the remainder's
        // leading term, so the degree falls until it is below ecBytes.
        while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val remainderCoefficients = remainder.coefficients
            val scale = field.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree],
                inverseLeadingTerm
            )
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val generatorField = generator.field
            val term: GenericGFPoly
            if (scale == 0) {
                term = generatorField.zero
            } else {
                val length = generatorCoefficients.size
                // The degreeDifference zero entries added at the end shift the scaled generator up
                // by x^diff.
                val product = IntArray(length + degreeDifference)
                for (a in 0 until length) {
                    product[a] = generatorField.multiply(generatorCoefficients[a], scale)
                }
                term = GenericGFPoly(generatorField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GenericGFPoly
            if (scale == 0) {
                monomial = zero
            } else {
                // A coefficient array of length diff+1 with scale first represents the monomial
                // scale·x^diff.
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = GenericGFPoly(field, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // Index 1 selects the remainder; the quotient is not used further.
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        // A remainder whose leading terms cancelled is shorter than ecBytes, so it is
        // right-aligned behind zeros: with ecBytes 4 and 3 coefficients, one 0 is written first.
        val numZeroCoefficients = ecBytes - coefficients.size
        for (a in 0 until numZeroCoefficients) {
            data[dataBytes + a] = 0
        }
        System.arraycopy(coefficients, 0, data, dataBytes + numZeroCoefficients, coefficients.size)
    }


    /**
     * A long press: while multi-select is already on it returns false and changes nothing;
     * otherwise it starts multi-select with this item and returns true.
     */
    override fun isItemSelected(displayData: DisplayGoodsInfoData): Boolean {
        val fragment = owner as MainFragment
        if (fragment.multiSelectMode) {
            return false
        }
        fragment.setMultiSelectMode(true)
        val adapter = payload as DisplayGoodsAdapter
        val appendEnabled = adapter.appendEnabled
        val selectedItems = fragment.selectedItems
        // The first item is stored under the same key choice that addItem uses for toggling.
        if (appendEnabled) {
            selectedItems.put(displayData.goodsId, displayData)
        } else {
            selectedItems.put(displayData.id, displayData)
        }
        adapter.toggleSelection(displayData)
        val binding = fragment.binding as MainFragmentBinding
        val viewSwitcher = binding.viewSwitcher
        // Builds four 200 ms slide-and-fade animations shared by one interpolator, each with a
        // SwitcherAnimationListener tagged 0 to 3.
        val interpolator = AnimationInterpolators.standard
        run {
            val set = AnimationSet(true)
            // Next enter: moves from 100 px below to its place while fading in; next exit (below)
            // moves up 100 px while fading out.
            val animation = TranslateAnimation(0.0f, 0.0f, 100.0f, 0.0f)
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            set.addAnimation(animation)
            set.addAnimation(alphaAnimation)
            set.duration = 200L
            set.interpolator = interpolator
            set.setAnimationListener(
                SwitcherAnimationListener(
                    viewSwitcher,
                    0
                )
            )
            viewSwitcher.showNextAnimator = set
        }
        run {
            val set = AnimationSet(true)
            val translateAnimation = TranslateAnimation(0.0f, 0.0f, 0.0f, -100.0f)
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            set.addAnimation(translateAnimation)
            set.addAnimation(alphaAnimation)
            set.duration = 200L
            set.interpolator = interpolator
            set.setAnimationListener(
                SwitcherAnimationListener(
                    viewSwitcher,
                    1
                )
            )
            viewSwitcher.showNextExitAnimator = set
        }
        run {
            val set = AnimationSet(true)
            // Previous enter comes from 100 px above, and previous exit (below) moves down 100 px,
            // the mirror image of the next pair.
            val animation = TranslateAnimation(0.0f, 0.0f, -100.0f, 0.0f)
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            set.addAnimation(animation)
            set.addAnimation(alphaAnimation)
            set.duration = 200L
            set.interpolator = interpolator
            set.setAnimationListener(
                SwitcherAnimationListener(
                    viewSwitcher,
                    2
                )
            )
            viewSwitcher.showPreviousAnimator = set
        }
        run {
            val set = AnimationSet(true)
            val animation = TranslateAnimation(0.0f, 0.0f, 0.0f, 100.0f)
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            set.addAnimation(animation)
            set.addAnimation(alphaAnimation)
            set.duration = 200L
            set.interpolator = interpolator
            set.setAnimationListener(
                SwitcherAnimationListener(
                    viewSwitcher,
                    3
                )
            )
            viewSwitcher.showPreviousExitAnimator = set
        }
        (fragment.binding as MainFragmentBinding).textView1.text =
            selectedItems.size.toString()
        (fragment.binding as MainFragmentBinding).textView2.text =
            selectedItems.size.toString()
        // Both counter text views now show 1 when the selection was empty before.
        return true
    }

    companion object {
        @JvmField
        var lastReport: DataReportResult? = null
        @JvmField
        var instance: GoodsDisplayHandler? = null

        // Quotes and escapes each name as a JSON string and keeps the bytes without the opening quote
        @JvmStatic
        fun ofQuotedStrings(vararg params: String): GoodsDisplayHandler {
            // Each string is quoted and escaped into a buffer, then read back without its opening
            // quote.
            try {
                val byteStrings =
                    arrayOfNulls<ByteString>(params.size)
                val byteBuffer = ByteBuffer2()
                for (i in params.indices) {
                    val s = params[i]
                    val replacements =
                        JsEscapes.asciiReplacements
                    byteBuffer.writeByte('"'.toInt())
                    val size = s.length
                    var afterReplacement = 0
                    for (j in 0 until size) {
                        val c = s[j]
                        val replacement: String
                        if ((c.toInt() < '\u0080'.toInt())) {
                            replacement = replacements!![c.toInt()] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Copies the run of unchanged characters in front of the replaced one
                        // before writing the replacement.
                        if (afterReplacement < j) {
                            byteBuffer.writeUtf8(afterReplacement, j, s)
                        }
                        byteBuffer.writeUtf8(replacement)
                        afterReplacement = j + 1
                    }
                    if (afterReplacement < size) {
                        byteBuffer.writeUtf8(afterReplacement, size, s)
                    }
                    byteBuffer.writeByte('"'.toInt())
                    // Drops the opening quote, and reading the whole remaining size empties the
                    // buffer for the next string; "ab" ends up as the bytes ab followed by a
                    // closing quote.
                    byteBuffer.readByte()
                    byteStrings[i] = byteBuffer.readByteString(byteBuffer.size)
                }
                // Kind 6 keeps a copy of the original names in owner and the byte strings, wrapped
                // in ByteStringOptions, in payload.
                return GoodsDisplayHandler(
                    6,
                    params.clone(),
                    ByteStringOptions.of(byteStrings)
                )
            } catch (e: IOException) {
                // The buffer is in memory, and any IOException that does occur is rethrown as an
                // AssertionError.
                throw AssertionError(e)
            }
        }
    }
}
