/*
 * Gathers app-wide helpers for account state, unread feedback, remote configuration, localisation,
 * screen sizing, date input and a contact dialog. Login state lives in two preferences keyed h and
 * s: saveUserCredentials writes them, clearUserCredentials blanks them, and hasUserCredentials
 * reads them to gate the feedback checks. Both credential writers reset the shared feedback cache
 * fields to null and post event 15 on the default EventBus. Expiry display runs daysBetween and
 * remainingFraction, which progressColor turns into one of four fixed ints. Text comes from
 * getLocalizedString, which resolves the saved language preference on each call.
 */
@file:JvmName("AppUtilsKt")

package app.util2

import org.greenrobot.eventbus.EventBus as AppContainer
import app.api.ShopApi
import com.telbevo.remember.app.RememberApplication as AppContext
import app.image2.RequestParams
import app.core.Utils_Number
import app.lifecycle.BeanCallback
import app.message.EventMessage
import app.ui.handlers.ApiResponseHandler
import app.ui.handlers.QrCornerListener
import com.bumptech.glide.liiilil
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.net.data.FeedbackRedDotBean
import com.telbevo.remember.ui.base.BaseActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.widget.EditText

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils

// Filled by the request handlers; read here to avoid repeated requests.
@JvmField
val configCache = hashMapOf<String, HashMap<*, *>>()
/**
 * Cached unread flag; checkFeedbackUnread uses it only while cacheExpiryMillis is also set and not
 * yet passed, and both credential writers reset it to null.
 */
@JvmField
var cachedFeedbackUnread: Boolean? = null
/**
 * Wall-clock millisecond deadline for cachedFeedbackUnread; null means there is no usable cache.
 */
@JvmField
var cacheExpiryMillis: Long? = null

/**
 * Counts whole days from endTs to startTs, rounding a partial day up when startTs is later.
 * Examples: startTs 2.5 days after endTs gives 3, half a day after gives 1, and 3 days before
 * gives -3.
 */
fun daysBetween(startTs: Long, endTs: Long): Int {
    // When endTs is at most one day after startTs the result is 0, so a deadline passed less than
    // a day ago counts as no days.
    if (endTs >= startTs && abs(startTs - endTs) <= TimeUnit.DAYS.toMillis(1)) {
        return 0
    }
    return TimeUnit.MILLISECONDS.toDays(startTs - endTs).toInt().let {
        // toDays truncates toward zero, so non-negative counts get one added for the partial day
        // while negative counts stay as they are.
        if (it > -1) it + 1 else it
    }
}

fun getTitleBarHeight(activity: BaseActivity<*>):Int{
    return (dipToPx(activity,5f) +ImmersionBar.getNavigationBarHeight(activity)+ ScreenUtils.getStatusBarHeight()).toInt() - ImmersionBar.getNavigationBarHeight(activity)
}

/**
 * Returns 1 when PushAgent reports notifications enabled for this context, otherwise 0.
 */
fun notificationEnabledFlag(context: Context): Int {
    val pushAgent = PushAgent.getInstance(context)
    if (pushAgent.isNotificationEnabled()) {
        return 1
    }
    return 0
}

// Share of the period still left, with the elapsed share clamped to 0.01..0.99.
fun remainingFraction(createTime: Long, expireTime: Long, nowTime: Long?): Float {
    // An empty or reversed period has nothing left.
    if (createTime >= expireTime) {
        return 0.0f
    }
    val totalDuration = expireTime - createTime
    val elapsedAt = nowTime ?: System.currentTimeMillis()
    if (elapsedAt >= expireTime) {
        return 0.0f
    }
    // Building both BigDecimals from the floats' decimal strings keeps the subtraction exact
    // before rounding to two places. Example: create 0, expire 100, now 25 gives elapsed 0.25 and
    // 1 - 0.25 = 0.75; now 0 clamps to 0.01 and returns 0.99.
    val two = BigDecimal(1.0.toFloat().toString())
    val one = BigDecimal(
        min(0.99f, ((elapsedAt - createTime).toDouble() / totalDuration).toFloat()).let {
            max(0.01f, it)
        }.toString())
    return two.subtract(one).setScale(2, RoundingMode.HALF_UP).toFloat()
}

fun saveUserCredentials(context: Context?, email: String?, token: String?) {
    // Blank or null input leaves stored credentials and caches untouched.
    if (email.isNullOrBlank() || token.isNullOrBlank()) return
    // Dropping the cache makes the next checkFeedbackUnread query the server for the new account.
    cacheExpiryMillis = null
    cachedFeedbackUnread = null
    PreferenceUtils.saveToPreferences(context, "h", email)
    PreferenceUtils.saveToPreferences(context, "s", token)
    // This check reads the stored preferences, which already hold the values from the put calls
    // above.
    if (hasUserCredentials(AppContext.instance)) {
        // Asks the server for unread feedback; without credentials the handler is fed
        // FeedbackRedDotBean(0) directly instead.
        ShopApi.instance
            .request("/feedback/unreadFeedback", RequestParams.buildDefaultParams(true), BeanCallback(0, FeedbackActions.FEEDBACK_HANDLER))
    } else {
        FeedbackActions.FEEDBACK_HANDLER.invoke(FeedbackRedDotBean(0))
    }
    // clearUserCredentials posts the same event 15, so listeners get one signal for both login and
    // logout.
    AppContainer.getDefault().post(EventMessage(15, null, null, false))
    ShopApi.instance.uploadReportToken(AppContext.instance.reportToken)
}

fun trackEvent(eventValue:String?){
    MobclickAgent.onEvent(AppContext.instance.applicationContext, eventValue)
}

/**
 * Asks ShopApi for user info and hands the response to the callback through ApiResponseHandler
 * with this context.
 */
fun requestFeedbackUnread(callback: (Any?) -> Any?, context: Context){
    ShopApi.instance.getUserInfo(ApiResponseHandler(callback,context))
}

fun initAutoSize(activity: Activity?) {
    if (activity == null)return
    // The smaller of the two values from getScreenSize becomes the screen width, so the result
    // does not depend on their order.
    val screenSize = getScreenSize(activity)
    AutoSizeConfig.getInstance().setScreenWidth(
        minInt(
            *intArrayOf(screenSize[0], screenSize[1])
        )
    )
    // These settings must be in place before autoConvertDensityOfGlobal, which scales density
    // against a 414 dp design width.
    AutoSizeConfig.getInstance().setBaseOnWidth(true)
    AutoSizeConfig.getInstance().setDesignWidthInDp(414)
    AutoSize.autoConvertDensityOfGlobal(activity)
}

fun checkFeedbackUnread(callback: (Boolean) -> Any?) {
    // Without credentials the answer is false and no request is made.
    if (!hasUserCredentials(AppContext.instance)) {
        callback.invoke(false)
    } else {
        val expiry = cacheExpiryMillis
        // The cached flag is trusted only while both fields are set and the current time has not
        // passed the expiry.
        if (expiry != null && cachedFeedbackUnread != null && System.currentTimeMillis() <= expiry) {
            callback.invoke(cachedFeedbackUnread!!)
        } else {
            // Otherwise the callback goes to getUserInfo wrapped in a BeanCallback built with the
            // value 1.
            ShopApi.instance.getUserInfo(BeanCallback(1, callback as (Any?) -> Unit))
        }
    }
}

fun openUrl(context: Context, url: String?) {
    // Starting ACTION_VIEW from a non-Activity context would need FLAG_ACTIVITY_NEW_TASK, so such
    // calls are redirected once to the app's current activity; with none, nothing opens.
    if (context !is Activity) {
        val activity: BaseActivity<*>? = AppContext.instance.currentActivity
        if (activity != null) {
            openUrl(activity, url)
        }
        return
    }
    // The intent is sent only when liiilil.I1iii accepts the url.
    if (liiilil.I1iii(url)) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

}

/**
 * Reads the tkp_channel meta-data entry of the app, falling back to "official" when it is blank,
 * equals the marker string, or the package lookup fails.
 */
fun getChannelName(context: Context): String {
    var resultData = ""
    try {
        val e = context.packageManager
        val buildConfig = e.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        val channel = buildConfig.metaData.getString("tkp_channel")
        if (channel == null) {
            // A non-string value, such as an integer channel, is read with getInt and turned into
            // text.
            resultData = buildConfig.metaData.getInt("tkp_channel", -2147480001).toString()
        } else if (channel != "-2147480001") {
            // -2147480001 marks a missing channel value
            resultData = channel
        }
    } catch (ex: PackageManager.NameNotFoundException) {
        ex.printStackTrace()
    }

    return if (resultData.isBlank()) "official" else resultData
}

/**
 * Blanking both preferences makes hasUserCredentials return false; the feedback cache is then
 * cleared and event 15 posted.
 */
fun clearUserCredentials(context: Context) {
    PreferenceUtils.saveToPreferences(context,  "h", "")
    PreferenceUtils.saveToPreferences(context, "s", "")
    cacheExpiryMillis = null
    cachedFeedbackUnread = null
    AppContainer.getDefault().post(EventMessage(15, null, null, false))
}

fun loadConfig(cfgName: String, callback: (HashMap<*, *>) -> Unit) {
    // A cached entry answers synchronously; otherwise the /app/config request carries cfg set to
    // cfgName, and the handler gets cfgName along with the callback.
    val cachedConfig = configCache[cfgName]
    if (cachedConfig != null) {
        callback.invoke(cachedConfig)
    } else {
        ShopApi.instance.request("/app/config",
            RequestParams.buildParams(arrayOf<Any?>("cfg", cfgName), true),
            ApiResponseHandler(cfgName, { callback(it as HashMap<*, *>) })
        )
    }

}

/**
 * Loads the string through a context whose locale comes from the xmlq_lang preference, so the
 * result can differ from the system locale. Matching ignores case; for example "ZH_HK" gives
 * language zh and country hk.
 */
fun getLocalizedString(resId: Int): String {
    val context: Context = AppContext.instance
    val configuration = context.resources.configuration
    val localizedConfig = Configuration(configuration)
    var currentLanguage = "zh"
    var currentCountry = ""
    val savedLanguage = PreferenceUtils.loadPreference(context, "xmlq_lang", "") as String
    if (savedLanguage.lowercase() == "zh_cn".lowercase()) {
        currentLanguage = "zh"
        currentCountry = "cn"
    } else if (savedLanguage.lowercase() == "zh_hk".lowercase()) {
        currentLanguage = "zh"
        currentCountry = "hk"
    } else if (savedLanguage.lowercase() == "en_us".lowercase()) {
        currentLanguage = "en"
        currentCountry = ""
    } else if (savedLanguage.lowercase() == "ja_jp".lowercase()) {
        currentLanguage = "ja"
        currentCountry = "jp"
    } else if (savedLanguage.lowercase() == "ko_kr".lowercase()) {
        currentLanguage = "ko"
        currentCountry = "kr"
    } else if (savedLanguage.lowercase() == "es_es".lowercase()) {
        currentLanguage = "es"
        currentCountry = "es"
    }
    // This second pass decides the final locale: any value outside the six known codes, including
    // empty, ends as zh with country cn.
    val applicationLanguage = PreferenceUtils.loadPreference(context, "xmlq_lang", "") as String
    if (applicationLanguage.lowercase(Locale.ROOT) == "zh_cn".lowercase()) {
        currentLanguage = "zh"
        currentCountry = "cn"
    } else if (applicationLanguage.lowercase(Locale.ROOT) == "zh_hk".lowercase()) {
        currentLanguage = "zh"
        currentCountry = "hk"
    } else if (applicationLanguage.lowercase(Locale.ROOT) == "en_us".lowercase()) {
        currentLanguage = "en"
        currentCountry = ""
    } else if (applicationLanguage.lowercase(Locale.ROOT) == "ja_jp".lowercase()) {
        currentLanguage = "ja"
        currentCountry = "jp"
    } else if (applicationLanguage.lowercase(Locale.ROOT) == "ko_kr".lowercase()) {
        currentLanguage = "ko"
        currentCountry = "kr"
    } else if (applicationLanguage.lowercase(Locale.ROOT) == "es_es".lowercase()) {
        currentLanguage = "es"
        currentCountry = "es"
    } else {
        currentCountry = "cn"
    }
    val locale = Locale(currentLanguage, currentCountry)
    localizedConfig.setLocale(locale)
    // A new configuration context is created on every call.
    return context.createConfigurationContext(localizedConfig).resources.getString(resId)
}

/**
 * Normalises a typed date in place to year.month.day with two-digit padding. Examples: "20240315"
 * becomes "2024.03.15", "3月5日" becomes the current year followed by ".03.05", and "2024.13"
 * becomes "2024.01.01".
 */
fun formatDateInput(inputField: EditText) {
    val typed = inputField.text ?: return
    var datePart = typed.toString().trim()
    // Exactly eight digits are read as year, month and day and joined with dashes, which the next
    // step turns into dots.
    if (datePart.length == 8 && datePart.all { it.isDigit() }) {
        val year = datePart.take(4)
        val month = datePart.substring(4, 6)
        val day = datePart.substring(6)
        datePart = "$year-$month-$day"
    }
    datePart = datePart
        .replace("年", ".")
        .replace("月", ".")
        .replace("日", "")
        .replace("-", ".")
        .replace("/", ".")
    // Text without any separator, such as a lone number, is left unchanged.
    if (!datePart.contains(".")) return
    val split: Iterable<String> = datePart.split(".")
    val tmpList = ArrayList<String>()
    for (item in split) {
        // Empty pieces from doubled or trailing separators are dropped, so "2024..05" yields two
        // parts.
        if (!item.isBlank()) {
            tmpList.add(item)
        }
    }
    val parts = ArrayList<Int>(tmpList.size)
    val iterator = tmpList.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        // Non-numeric pieces count as 1.
        parts.add(next.toIntOrNull() ?: 1)
    }
    var year = Calendar.getInstance()[Calendar.YEAR]
    var month: Int
    var day: Int
    // Two parts are year and month with day 1 when the first is a four-digit year, otherwise month
    // and day in the current year. One part, or more than three, leaves the field unchanged.
    if (parts.size == 2) {
        if (parts[0] in 1000..9999) {
            year = parts[0]
            month = parts[1]
            if (month > 12 || month < 1) month = 1
            day = 1
        } else {
            month = if (parts[0] <= 12 && parts[0] >= 1) parts[0] else 1
            day = Utils_Number.clampDay(parts[1],month,year)
        }
        // setTextKeepState replaces the text while keeping the field's selection state.
        inputField.setTextKeepState(String.format("%1\$02d.%2\$02d.%3\$02d", year, month, day))
    } else if (parts.size == 3) {
        // Three parts are year, month and day; a year outside 1000..9999 becomes the current year,
        // an invalid month becomes 1, and the day goes through Utils_Number.clampDay.
        year = parts[0]
        if (year > 9999 || year < 1000) year = Calendar.getInstance()[Calendar.YEAR]
        month = if (parts[1] <= 12 && parts[1] >= 1) parts[1] else 1
        day = Utils_Number.clampDay(parts[2],month,year)
        inputField.setTextKeepState(String.format("%1\$02d.%2\$02d.%3\$02d", year, month, day))
    }
}

/**
 * Picks one of four fixed ints: one when the deadline passed more than a day ago, then by
 * remaining fraction at or below 0.2, at or below 0.5, or above. Example: create day 0, expire day
 * 100, now day 60 gives 0.4 and the 0.5 band.
 */
fun progressColor(createTime: Long, expireTime: Long, nowTime: Long?): Int {
    // Expiry is passed first, so a future deadline gives a positive count and one passed by more
    // than a day gives a negative count.
    val daysLeft = daysBetween(expireTime, nowTime ?: System.currentTimeMillis())
    if (daysLeft < 0) return -3407872
    val fraction = remainingFraction(createTime, expireTime, nowTime)
    if (fraction <= 0.2f) return -65536
    if (fraction <= 0.5f) return -25558
    return -9651147
}

/**
 * Builds a two-button dialog whose message is the localized prefix joined with a bold contact line
 * by liiilil.iIi1I11l; each button gets its label and a QrCornerListener with its own code, 7 or
 * 8.
 */
fun buildContactDialog(context: Context): TipsDialog {
    val style = ButtonStyle.DOUBLE
    val title = getLocalizedString(R.string.lang_退货)
    val bodyPrefix = getLocalizedString(R.string.lang_厂家正在核实)
    val emailSuffix = SpannableString("service@company.example")
    emailSuffix.setSpan(StyleSpan(Typeface.BOLD), 0, emailSuffix.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    val message: SpannedString = liiilil.iIi1I11l(bodyPrefix, emailSuffix)
    val phoneLabel = getLocalizedString(R.string.lang_联系电话)
    val phoneValue = getLocalizedString(R.string.lang_contact_phone)
    return TipsDialog(
        context,
        style,
        null,
        title,
        message,
        -8492844,
        phoneLabel,
        QrCornerListener(context, 7),
        phoneValue,
        QrCornerListener(context, 8)
    )
}

/**
 * Logged in means both preferences h and s hold non-blank text; missing keys read as empty.
 */
fun hasUserCredentials(context: Context): Boolean {
    val email = PreferenceUtils.loadPreference(context , "h", "") as String
    val token = PreferenceUtils.loadPreference(context , "s", "") as String
    return !email.isBlank() && !token.isBlank()
}

/** The string resource with this id, in the app's chosen language. */
@JvmName("localizedStringOf")
fun Int.getLocalizedString(): String = getLocalizedString(this)
