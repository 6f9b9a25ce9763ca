package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The way the account tests walk from the main screen to a job: its user-centre tab, the settings entry
 * of its menu, the screens each tap starts. Needs a screen tall enough for the menu (w411dp-h891dp).
 */
object FromUserCentre {

    /**
     * Android creates the manifest's providers before App.onCreate, and utilcode's provider sets its lifecycle class up
     * on the main thread there; Robolectric creates none first (robolectric#8461), so a test's @Before calls this first:
     * it loads that class on the main thread, clears the preferences utilcode kept from the last test, then makes this
     * test's App (so App.instance and utilcode's application are not the last test's) and the manifest's androidx.startup
     * provider (AndroidUtilsInitializer: the app's toasts, logs and crash handler); with [app] false the first screen the
     * test builds makes the App.
     */
    fun providersFirst(app: Boolean = true) {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        SPStaticUtils.clear()
        if (app) {
            RuntimeEnvironment.getApplication()
            // each start is a new process on a device, with a new AppInitializer; this JVM keeps the last test's
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dravovel.mobileirdc.androidx-startup")
        }
    }

    /** Runs the main looper, moving its clock on by [tick] each round, until [read] gives a value (about six seconds). */
    fun <T> await(tick: Duration = Duration.ZERO, read: () -> T?): T? {
        repeat(300) {
            if (tick.isZero) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(tick)
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Taps [view] as a user would: only once it is shown, has a size and lies inside its window. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        check(view.isShown && view.width > 0 && view.height > 0) { "not shown or without a size: $view" }
        check(view.getGlobalVisibleRect(Rect())) { "outside the window: $view" }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's touch at the centre of [view], through its window: the view shows, has a finger's size (48 dp) and takes it. */
    fun touch(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val r = Rect()
        check(view.isShown && view.getGlobalVisibleRect(r)) { "not on screen: $view" }
        val finger = 48 * view.resources.displayMetrics.density - 1
        check(r.width() >= finger && r.height() >= finger) { "smaller than a finger: $view $r" }
        val now = android.os.SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets [view]'s screen settle as a phone's does: a second passes and frames are drawn, which ends page turns. */
    fun settle(view: View) {
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val root = view.rootView
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next screen [from] started that is a [type] (a signed-out main screen opens the login first), opened. */
    fun <T : Activity> opening(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = await {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component!!.className == type.name }
        }!!
        return Robolectric.buildActivity(type, intent).setup()
    }

    fun <T : Activity> opened(from: Activity, type: Class<T>): T = opening(from, type).get()

    /** The main screen turned to its user-centre tab, as the bottom navigation does. */
    fun userCentre(): Pair<MainActivity, UserCenterFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewModel.getMainItemSelectLiveData().value = MainActivity.MAIN_USER_CENTER
        return main to await { main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().firstOrNull { it.view != null } }!!
    }

    /** The settings, from the fifth entry of the user centre's menu. */
    fun settings(): ActivityController<SystemSettingActivity> {
        val (main, centre) = userCentre()
        val menu = centre.requireView().findViewById<RecyclerView>(R.id.rv_my_function_menu)
        await {
            menu.scrollToPosition(4)
            menu.findViewHolderForAdapterPosition(4)?.itemView
        }!!.let(::tap)
        return opening(main, SystemSettingActivity::class.java)
    }

    /** Signs [phone] in at the stand-in with the code it texts, and stores the user as the app does after a login. */
    fun signIn(backend: BackendServer, phone: String) {
        RuntimeEnvironment.getApplication()
        runBlocking {
            val api = HttpRequestManger.getInstance()
            api.sendSmsCode(phone, 1, 2)
            Config.setToken(api.loginByPhoneCode(phone, backend.sentCode(phone)!!, "official", 2).data.token)
        }
        App.instance.appViewModel.refreshUserInfo()
        await { App.instance.appViewModel.getUserInfo().value }!!
    }

    /** The main screen, once the entry at [position] of its user centre's menu is tapped. */
    fun menuEntry(position: Int): MainActivity {
        val (main, centre) = userCentre()
        val menu = centre.requireView().findViewById<RecyclerView>(R.id.rv_my_function_menu)
        await {
            menu.scrollToPosition(position)
            menu.findViewHolderForAdapterPosition(position)?.itemView
        }!!.let(::tap)
        return main
    }

    /** The main screen and its home tab, once the tab is on screen and the screens started on the way are passed. */
    fun home(): Pair<MainActivity, com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = await { main.supportFragmentManager.fragments.filterIsInstance<com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment>().firstOrNull { it.view != null } }!!
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main to home
    }

    /** The first view under [view] (or [view] itself) that [match]es. */
    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Whether the holder of [page]'s web view (Robolectric's web view measures no size itself) fills the screen below the toolbar. */
    fun fillsBelowToolbar(page: Activity): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        val content = page.findViewById<View>(android.R.id.content)
        val holder = webViewIn(content)!!.parent as View
        return holder.width == content.width && holder.height == content.height - page.findViewById<View>(R.id.toolbar).height
    }

    /** The web view somewhere under [view] (a page's screen holds it inside the web library's frame). */
    fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
