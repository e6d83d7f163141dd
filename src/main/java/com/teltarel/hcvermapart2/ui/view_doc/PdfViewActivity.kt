/*
 * Shows a PDF from the app's assets full screen. The caller passes the asset name in the
 * PDF_DOC_NAME extra, and onCreate loads that file into the PDFView with a scroll handle and a
 * password.
 */
package com.teltarel.hcvermapart2.ui.view_doc

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.teltarel.hcvermapart2.R

class PdfViewActivity : AppCompatActivity() {

    companion object {
        const val PDF_DOC_NAME = "PDF_DOC_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_view)
        window.setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN)


        // A missing extra makes requireNotNull throw, so the activity fails in onCreate.
        val pdfDocName = requireNotNull(intent?.getStringExtra(PDF_DOC_NAME))

        Log.v("TCC", "DOC: $pdfDocName")


        findViewById<PDFView>(R.id.pdfView).fromAsset(pdfDocName)
                .nightMode(false)
                .scrollHandle(DefaultScrollHandle(this))
                .password("PDF_PASSWORD_PLACEHOLDER")
                .load()


    }
}
