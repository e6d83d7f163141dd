/*
 * Lists the sub-exercises of one chapter and opens a PDF for the one tapped. The screen reads the
 * chapter's title and index from the NAME and ID extras that MainActivity puts on its intent. It
 * builds an ExercicesAdapter over DataSource.subExercices at that index and passes itself as the
 * adapter's click callback. invoke then starts PdfViewActivity with the exercise's description as
 * the document name.
 */
package com.teltarel.hcvermapart2.ui.exercicesdetail

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.teltarel.hcvermapart2.R
import com.teltarel.hcvermapart2.data.DataSource
import com.teltarel.hcvermapart2.data.models.Exercice
import com.teltarel.hcvermapart2.ui.base.BaseActivity
import com.teltarel.hcvermapart2.ui.main.ExercicesAdapter
import com.teltarel.hcvermapart2.ui.view_doc.PdfViewActivity

class ExercicesDetailActivity : BaseActivity(), (Exercice) -> Unit {

    override val mToolbar: Toolbar
        get() = findViewById<Toolbar>(R.id.toolbar)

    override fun initializeViews() {

        val title = intent.getStringExtra("NAME")
        // A missing ID falls back to 0, the first chapter's list.
        val position = intent.getIntExtra("ID", 0)
        val exercices = DataSource.subExercices[position]
        val adapter = ExercicesAdapter(exercices, this)

        findViewById<RecyclerView>(R.id.recyclerview_exercices_detail).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview_exercices_detail).adapter = adapter
        setTitle(title)

        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.erercise_ad).loadAd(adRequest)
    }

    override val layoutResId: Int
        get() = R.layout.activity_exercices_detail

    override fun invoke(exercice: Exercice) {

        val intent = Intent(this, PdfViewActivity::class.java)
        intent.putExtra(PdfViewActivity.PDF_DOC_NAME, exercice.exerciceDescription)
        startActivity(intent)
    }


}
