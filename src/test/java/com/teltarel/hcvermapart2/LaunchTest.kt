/*
 * Launches the app as the launcher would and checks the main list: it must show 25 chapters, each
 * row with number 23+i, the chapter's name, and a hidden description.
 */
package com.teltarel.hcvermapart2

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.teltarel.hcvermapart2.data.DataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun theLauncherOpensTheNumberedChapterList() {
        val main = launchMain()
        // This confirms the manifest's application class is the one that actually gets created.
        assertTrue(main.application is AppContext)

        val list = main.findViewById<RecyclerView>(R.id.recyclerview_main)
        // The count must equal the number of chapters that DataSource provides, which the loop
        // below walks one by one.
        assertEquals(25, list.adapter!!.itemCount)
        DataSource.getExercices().forEachIndexed { i, exercice ->
            val shown = row(list, i)
            assertEquals("${23 + i}", shown.findViewById<TextView>(R.id.tv_number).text.toString())
            assertEquals(exercice.exerciceName, shown.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals(View.GONE, shown.findViewById<View>(R.id.tv_description).visibility)
        }
    }
}
