/*
 * Robolectric tests for the main screen's navigation drawer and share button. JUnit builds a new
 * instance per test, so each test gets its own freshly launched MainActivity. Clicks are checked
 * through started(), which flattens the next started intent to "action target". The view and
 * chooser prefixes end in a space so they line up with that format.
 */
package com.teltarel.hcvermapart2

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.design.widget.FloatingActionButton
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    private val main = launchMain()
    private val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
    private val view = "android.intent.action.VIEW "
    private val chooser = "android.intent.action.CHOOSER "
    private val store = "market://details?id="
    private val web = "https://play.google.com/store/apps/"

    private fun entry(activity: Activity, position: Int) =
        row(activity.findViewById<RecyclerView>(R.id.recyclerview_categories), position) as TextView

    /** The started intent's action and what it points at: its page, or what its chooser offers. */
    private fun started(): String {
        val intent = shadowOf(main).nextStartedActivity
        // A chooser wraps its real intent in EXTRA_INTENT; any other intent is read as it is.
        val offered = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent
        // The target is the intent's data URI, or its EXTRA_TEXT when it has none, as a share
        // intent does.
        return "${intent.action} ${offered.data ?: offered.getStringExtra(Intent.EXTRA_TEXT)}"
    }

    /** Lets the drawer's slide run: it moves as the screen is drawn. */
    private fun settle() = repeat(20) {
        // Twenty steps of 50 ms give one second of looper time, with a full draw into a 320x470
        // bitmap after each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        main.window.decorView.draw(Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun everyMainScreenListsTheMenuUnderItsHeaders() {
        // A second MainActivity while the first still lives, as after Up from a detail screen.
        val second = launchMain()
        // The drawer holds 12 entries, at positions 0 to 11.
        val entries = (0..11).map { entry(second, it) }
        // Headers are the entries with no start icon, and they sit at positions 0 and 6.
        assertEquals(listOf(0, 6), entries.indices.filter { entries[it].compoundDrawables[0] == null })
        assertEquals("More Useful Apps (ads)", entries[0].text.toString())
        assertEquals("Contact Us", entries[7].text.toString())
    }

    @Test
    fun homeOpensTheDrawerAndBackClosesItBeforeLeaving() {
        main.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        // The first Back only closes the open drawer, and the activity stays alive.
        main.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)

        // With the drawer closed, Back finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun eachEntryStartsWhatItNames() {
        // Header 6 is skipped, so there are 10 clicks: entries 1–5, then entries 7–11 in order.
        val shown = (1..11).filter { it != 6 }.map { entry(main, it).performClick(); started() }
        // The first five entries are store links to separate apps; the rest are mail, share, rate,
        // policy and developer page.
        val expected = List(5) { view + store + "com.teltarel." } + listOf(
            chooser + "mailto:",
            chooser + "\nLet me recommend you this application\n\n${web}details?id=${main.packageName}\n\n",
            view + store + main.packageName,
            view + "https://policy.example/",
            view + web + "developer?id="
        )
        // Only prefixes are compared, and the full intent string is passed as the failure message.
        expected.zip(shown).forEach { (prefix, intent) -> assertTrue(intent, intent.startsWith(prefix)) }
        // All five app links must point at different apps.
        assertEquals(5, shown.take(5).distinct().size)
    }

    @Test
    fun withoutAStoreAppTheWebPagesOpen() {
        // Once activities are checked, a start with no matching activity fails. Only a browser for
        // https VIEW is registered, so the market: scheme has no handler, and the app must fall
        // back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val browser = ComponentName("browser", "Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })

        entry(main, 1).performClick()
        assertTrue(started().startsWith(view + web + "details?id=com.teltarel."))

        // Entry 9 is the rate entry, which points at this app's own package.
        entry(main, 9).performClick()
        assertEquals(view + web + "details?id=" + main.packageName, started())
    }

    @Test
    fun theShareButtonOffersTheStoreLink() {
        main.findViewById<FloatingActionButton>(R.id.fab).performClick()
        // peek leaves the intent queued, so started() below still reads the same intent.
        assertEquals("Share App", shadowOf(main).peekNextStartedActivity().getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertTrue(started().startsWith(chooser + web + "details?id="))
    }
}
