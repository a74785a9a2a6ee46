package com.telbevo.remember

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util2.dataStore
import app.util2.saveToPreferences
import backend.BackendServer
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Starts a test from a fresh install: the app's preference store is a DataStore kept once per process, so under
 * Robolectric it outlives each test's application and would still hold the consent and sign-in of earlier tests.
 */
fun freshInstall() {
    // runBlocking waits for the clear to finish, so the test starts on an empty store.
    runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
}

/**
 * The tests' shared support: the backend stand-in, idling the main looper, bounded waits, the shown fragment.
 * The app's requests answer on OkHttp threads, so waits idle the main looper in real time until a condition holds.
 */
object TestSupport {
    /** The system property the app reads its backend address from. */
    const val BACKEND_PROPERTY = "remember.backend"
    /**
     * One looper step. idle(1000) makes about 50 steps, and advance(400) makes 20.
     */
    private const val STEP = 20L

    /** Starts the backend stand-in in this process on a free port and points the app at it. */
    @JvmStatic
    fun startBackend(): BackendServer {
        // Port 0 lets the system pick a free port.
        val server = BackendServer.start(0)
        // Set before the test builds any activity, so the app's requests go to this server.
        System.setProperty(BACKEND_PROPERTY, server.baseUrl())
        return server
    }

    @JvmStatic
    fun stopBackend(server: BackendServer) {
        server.stop()
        // Cleared, so later tests don't reach a stopped server.
        System.clearProperty(BACKEND_PROPERTY)
    }

    /**
     * One step of the main looper: its due tasks; with [advance] the paused clock moves on by a step too, for
     * screens that wait on coroutine delays or animations.
     */
    private fun step(advance: Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // idle() runs only due tasks; idleFor also moves the paused clock on by 20 ms.
        if (advance) looper.idleFor(Duration.ofMillis(STEP)) else looper.idle()
    }

    /** Runs the main looper's due tasks repeatedly for about [millis] ms of real time (the clock stays put). */
    @JvmStatic
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            step(false)
            // The real sleep lets answers that arrive on OkHttp threads post to the looper.
            Thread.sleep(STEP)
        } while (System.currentTimeMillis() < end)
        // One more step runs what was posted during the last sleep.
        step(false)
    }

    /** Moves the paused clock on by [millis] ms in small steps, running what falls due, in about as much real time. */
    @JvmStatic
    fun advance(millis: Long) {
        // At least one step, and only whole steps: advance(10) moves 20 ms and advance(50) moves
        // 40.
        repeat((millis / STEP).toInt().coerceAtLeast(1)) {
            step(true)
            Thread.sleep(STEP)
        }
    }

    /** Idles until [find] gives a value, at most [millis] ms; null when it does not in time. */
    private fun <T : Any> poll(millis: Long, advance: Boolean, find: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        do {
            step(advance)
            find()?.let {
                // One more step runs tasks posted as the value appeared, before the caller uses
                // it.
                step(advance)
                return it
            }
            Thread.sleep(STEP)
        } while (System.currentTimeMillis() < end)
        step(advance)
        // A last look after the deadline, so a value that arrives during the final sleep still
        // counts.
        return find()
    }

    /** Idles until [done] holds, at most [millis] ms; returns whether it holds. */
    @JvmStatic
    @JvmOverloads
    fun waitUntil(millis: Long = 10_000, advance: Boolean = false, done: () -> Boolean): Boolean =
        poll(millis, advance) { if (done()) true else null } == true

    /** Idles until [done] holds; fails naming [what] after [millis] ms. */
    @JvmStatic
    @JvmOverloads
    fun waitUntil(what: String, millis: Long = 10_000, advance: Boolean = false, done: () -> Boolean) {
        // true marks done, since null means not yet.
        waitFor(what, millis, advance) { if (done()) true else null }
    }

    /** Idles until [find] gives a value and returns it; fails naming [what] after [millis] ms. */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> waitFor(what: String, millis: Long = 10_000, advance: Boolean = false, find: () -> T?): T =
        poll(millis, advance, find) ?: throw AssertionError("timed out waiting for: $what")

    /** The fragment of [type] the activity shows, waiting for it to have a view (and with [visible], to be visible). */
    @JvmStatic
    @JvmOverloads
    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>, millis: Long = 10_000,
                                visible: Boolean = false, advance: Boolean = false): T =
        waitFor(type.simpleName + " shown", millis, advance) {
            // The first match in the fragment manager's order is the one returned.
            activity.supportFragmentManager.fragments.firstOrNull {
                type.isInstance(it) && it.view != null && (!visible || it.isVisible)
            }?.let { type.cast(it) }
        }

    /**
     * Opens [fragment] (with [args], when given) on [main], a new MainActivity unless one is given, as the app's screens
     * open one another; waits for its view.
     */
    @JvmStatic
    @JvmOverloads
    fun <F : BaseFragment<*>> open(fragment: F, args: Bundle? = null,
                                   main: BaseActivity<*> = Robolectric.buildActivity(MainActivity::class.java).setup().get()): F {
        // Arguments are set before the attach, while the fragment is not yet added.
        if (args != null) fragment.arguments = args
        // Without a given main, each call sets up a new MainActivity.
        BaseActivity.attachFragment(main, fragment)
        waitUntil("${fragment.javaClass.simpleName} open") { fragment.isAdded && fragment.view != null }
        return fragment
    }

    /** The next activity start recorded (e.g. the splash opening MainActivity); fails after [millis] ms. */
    @JvmStatic
    fun startedActivity(app: Application, millis: Long): Intent =
        waitFor("an activity start", millis) { shadowOf(app).nextStartedActivity }

    /** The texts of all shown TextViews under [view], in layout order. */
    @JvmStatic
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        collect(view, out)
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        // A hidden view hides its whole subtree, so none of its children are visited.
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** The latest toast's text: the app's toasts (ToastMessenger) carry it in their own view's message TextView. */
    @JvmStatic
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()
}

/**
 * The backend stand-in for one test, on a free port with the app pointed at it ([freshInstall] first, unless the
 * test keeps what earlier tests left). [post] and [postForm] are the test's own requests, signed in once [signIn]
 * (or the test) has set [hash] and [sign].
 */
class Backend(private val fresh: Boolean = true) : ExternalResource() {
    lateinit var server: BackendServer
    var hash = ""
    var sign = ""

    override fun before() {
        if (fresh) freshInstall()
        server = TestSupport.startBackend()
    }

    override fun after() {
        TestSupport.stopBackend(server)
    }

    /** A form POST of [fields] to the stand-in; answers its JSON. */
    fun post(path: String, vararg fields: Pair<String, Any>): JSONObject =
        JSONObject(postForm(path, fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }))

    /** A POST of the encoded [form] to the stand-in; answers its text. */
    fun postForm(path: String, form: String): String {
        // No credentials go out until hash is set, and the & goes only after a non-empty form:
        // "a=1" becomes "a=1&h=...&s=...".
        val credentials = if (hash.isEmpty()) "" else
            (if (form.isEmpty()) "" else "&") + "h=" + URLEncoder.encode(hash, "UTF-8") + "&s=" + URLEncoder.encode(sign, "UTF-8")
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write((form + credentials).toByteArray()) }
        // An answer of 400 or above throws from inputStream instead of returning text.
        return connection.inputStream.use { String(it.readBytes()) }
    }

    /** Signs [phone] in at the stand-in with the code it sent; with [app] the app holds the consent and sign-in too. */
    fun signIn(phone: String, app: Boolean = true): JSONObject {
        // The code must be sent first, because lastCode reads the one just sent.
        post("/user/code/send", "phone" to phone)
        val login = post("/user/login", "phone" to phone, "code" to server.lastCode(phone))
        hash = login.getString("userLoginHash")
        sign = login.getString("userLoginSign")
        // The same hash and sign as the test's own requests, so the app and the test share one
        // session.
        if (app) {
            val application = RuntimeEnvironment.getApplication()
            saveToPreferences(application, "privacy_auth", true)
            saveToPreferences(application, "h", hash)
            saveToPreferences(application, "s", sign)
        }
        return login
    }
}
