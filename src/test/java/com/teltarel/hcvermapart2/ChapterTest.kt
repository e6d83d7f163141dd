/*
 * Robolectric tests that walk from the main chapter list into a chapter's detail screen and on to
 * the PDF viewer. detail() builds ExercicesDetailActivity through its full lifecycle from a given
 * intent, and solution() takes the first row of its list. The assertions rely on one numbering
 * rule: position i is chapter 23+i with asset h{23+i}.pdf, so ID 1 gives "Chapter 24 Solution" and
 * h24.pdf.
 */
package com.teltarel.hcvermapart2

import android.content.Intent
import android.os.Looper
import android.support.v4.app.NavUtils
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.widget.TextView
import com.teltarel.hcvermapart2.data.DataSource
import com.teltarel.hcvermapart2.ui.exercicesdetail.ExercicesDetailActivity
import com.teltarel.hcvermapart2.ui.main.MainActivity
import com.teltarel.hcvermapart2.ui.view_doc.PdfViewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChapterTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun detail(intent: Intent) = Robolectric.buildActivity(ExercicesDetailActivity::class.java, intent).setup().get()

    private fun solution(detail: ExercicesDetailActivity) = row(detail.findViewById<RecyclerView>(R.id.recyclerview_exercices_detail), 0)

    @Test
    fun aChapterOpensItsSolutionAndUpReturnsToTheList() {
        val main = launchMain()
        // Row 1 is tapped, so the started intent must carry the position 1 as its "ID" extra.
        row(main.findViewById<RecyclerView>(R.id.recyclerview_main), 1).performClick()
        val opened = shadowOf(main).nextStartedActivity
        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(1, opened.getIntExtra("ID", -1))

        val detail = detail(opened)
        assertEquals("Kinetic Theory of gases", detail.findViewById<Toolbar>(R.id.toolbar).title)
        val solution = solution(detail)
        assertEquals("Chapter 24 Solution", solution.findViewById<TextView>(R.id.tv_title).text.toString())
        // Its description is the PDF's name, which stays hidden.
        assertEquals(View.GONE, solution.findViewById<View>(R.id.tv_description).visibility)

        // Up throws when the manifest names no parent.
        detail.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        // NavUtils returns null when no parent is declared, so the !! fails the test before the
        // class name is compared.
        assertEquals(MainActivity::class.java.name, NavUtils.getParentActivityIntent(detail)!!.component!!.className)
    }

    @Test
    fun withoutAnIdTheDetailShowsTheFirstChapter() {
        // The intent carries no "ID" extra, so the detail screen falls back to the first chapter,
        // number 23.
        val detail = detail(Intent(app, ExercicesDetailActivity::class.java))
        assertEquals("Chapter 23 Solution", solution(detail).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun eachChapterHasItsOwnPdfAsset() {
        DataSource.subExercices.forEachIndexed { i, solutions ->
            assertEquals("h${23 + i}.pdf", solutions[0].exerciceDescription)
            // Opening fails the test when an asset is missing; the stream is closed at once
            // because only its existence matters.
            app.assets.open(solutions[0].exerciceDescription).close()
        }
    }

    @Test
    fun aSolutionOpensItsPdfInTheViewer() {
        val detail = detail(Intent(app, ExercicesDetailActivity::class.java).putExtra("ID", 1))
        solution(detail).performClick()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals("h24.pdf", opened.getStringExtra(PdfViewActivity.PDF_DOC_NAME))

        val viewer = Robolectric.buildActivity(PdfViewActivity::class.java, opened).setup().get()
        // The flags are a bit set, so FLAG_FULLSCREEN is tested with a mask rather than by
        // equality.
        assertTrue(viewer.window.attributes.flags and FLAG_FULLSCREEN != 0)
        // The asset is copied for pdfium, whose native code can't load on this host.
        val deadline = System.currentTimeMillis() + 10_000
        // The copy runs off the main thread, so this polls every 20 ms for up to 10 seconds and
        // idles the main looper so that posted results get delivered.
        while (ShadowLog.getLogsForTag("PDFView").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // There must be exactly one PDFView log entry, and it must hold the native load failure.
        assertTrue(ShadowLog.getLogsForTag("PDFView").single().throwable is UnsatisfiedLinkError)
        // The cached copy is named after the document plus "-pdfview.pdf" and must match the asset
        // byte for byte.
        assertArrayEquals(app.assets.open("h24.pdf").readBytes(), File(viewer.cacheDir, "h24.pdf-pdfview.pdf").readBytes())
    }

    @Test(expected = IllegalArgumentException::class)
    fun theViewerNeedsADocumentName() {
        // There is no PDF_DOC_NAME extra here, so setup is expected to throw.
        Robolectric.buildActivity(PdfViewActivity::class.java, Intent(app, PdfViewActivity::class.java)).setup()
    }
}
