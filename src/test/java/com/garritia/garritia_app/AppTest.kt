package com.garritia.garritia_app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.garritia.backend.BackendStandIn
import com.garritia.garritia_app.models.SearchFilter
import com.garritia.garritia_app.ui.main.MainActivity
import com.garritia.garritia_app.ui.register.RegisterActivity
import com.garritia.garritia_app.util.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app as the manifest and di/ join it (BaseApp first) against the backend stand-in
 * (stubs/backend), started on a free port of 127.0.0.1 for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var backend: BackendStandIn
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        System.setProperty("garritia.api.url", backend.apiUrl())
        SessionManager.searchFilter = SearchFilter()
    }

    @After
    fun stopBackend() {
        // A snackbar still showing would hold the next test's back (their queue outlives a test).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        backend.close()
        System.clearProperty("garritia.api.url")
    }

    /** Lets the main looper deliver the stand-in's answers until [done] holds. */
    fun waitUntil(what: String = "the app", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Opens the activity that [from] started, as Android would, once it has started one. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitUntil("${from.javaClass.simpleName} to start ${type.simpleName}") {
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        assertEquals(type.name, intent!!.component!!.className)
        return launch(type, intent!!)
    }

    fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        assertNotNull(view)
        view.performClick()
    }

    /** Signs in on the register screen with the code the stand-in printed; returns the main screen. */
    fun signIn(phone: String = "09121234567"): MainActivity {
        val register = launch(RegisterActivity::class.java)
        type(register, ViewIds.txtPhoneLogin, phone)
        click(register, ViewIds.btnLogin)
        waitUntil("the code") { backend.lastSms(phone) != null }
        type(register, ViewIds.txtCode, backend.lastSms(phone))
        click(register, ViewIds.btnActive)
        return next(register, MainActivity::class.java)
    }
}
