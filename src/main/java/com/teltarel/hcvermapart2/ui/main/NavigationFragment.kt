/*
 * Shows the categories from DataSource as a list in a RecyclerView and turns a tap on a row into
 * an outside action. onCreateView gives CategoriesAdapter this fragment as its click callback, so
 * each tap comes back through itemClickListener. That method matches the row title against fixed
 * strings and opens a store page, an email chooser, a share chooser or a web page. Store links try
 * the market scheme first and fall back to the web store page.
 */
package com.teltarel.hcvermapart2.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltarel.hcvermapart2.R
import com.teltarel.hcvermapart2.data.Category
import com.teltarel.hcvermapart2.data.DataSource

class NavigationFragment : Fragment(), CategoriesAdapter.ItemClick {

    companion object {

        /**
         * Holds one shared fragment: getInstance builds it on the first call and returns that same
         * object on every later call.
         */
        var INSTANCE: NavigationFragment? = null

        fun getInstance(): NavigationFragment {

            if (INSTANCE == null) {
                INSTANCE = NavigationFragment()
            }

            return INSTANCE!!
        }
    }


    override fun itemClickListener(item: Any) {

        // The item must be a Category or this cast throws; a title that matches no branch does
        // nothing.
        when ((item as Category).title) {

            "JEE Main Practise Paper" -> playStore("com.teltarel.jeemainpaper")

            "JEE Main Previous Year Paper" -> playStore("com.teltarel.jeemainpreviousyear")

            "NEET Practise Paper" -> playStore("com.teltarel.neetpaper")

            "JEE Advance Previous Year Paper" -> playStore("com.teltarel.jeeadvancepreviousyear")

            "JEE Advance Practise Paper" -> playStore("com.teltarel.jeeadvancepaper")

            "H C Verma 1 Solution" -> playStore("com.teltarel.hcvermapart1")

            "Contact Us" -> sendEmail()

            "Privacy Policy" -> privacyPolicy()

            "Share App" -> shareApp()

            "Rate App" -> rateApp()

            "More Apps" -> moreApps()
        }
    }


    private fun moreApps() {

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=Learn+CBSE")
        startActivity(intent)
    }

    private fun privacyPolicy() {

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://policy.example/p/privacy-policy-hc-verma-solution-vol-2.html")
        startActivity(intent)
    }

    private fun rateApp() {

        val uri = Uri.parse("market://details?id=" + "com.teltarel.hcvermapart2")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // When no app handles the market scheme, startActivity throws ActivityNotFoundException
        // and the web page for the same app id opens instead.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.teltarel.hcvermapart2")))
        }

    }

    private fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "HC VERMA SOLUTION VOL 1 App")


        val app_url = "https://play.google.com/store/apps/details?id=" + "com.teltarel.hcvermapart2"

        intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n$app_url\n\n")

        // The chooser makes the user pick a target app each time rather than using a saved
        // default.
        startActivity(Intent.createChooser(intent, "Share App"))
    }

    private fun sendEmail() {

        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle email addresses.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "info@contact.example", null))
        intent.putExtra(Intent.EXTRA_SUBJECT, "HC VERMA SOLUTION VOL 1 App")
        intent.putExtra(Intent.EXTRA_TEXT, "Body")
        // activity!! needs the fragment to be attached, or it throws.
        ContextCompat.startActivity(activity!!, Intent.createChooser(intent, "Send email..."), null)

    }

    private fun playStore(appId: String) {

        // Catches any Exception from the market link, then retries with the web URL for the same
        // id, such as com.teltarel.jeemainpaper; a failure in the fallback is not caught.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$appId")
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appId")
            startActivity(intent)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_navigation, container, false)


        // Needs the fragment to be attached; the activity is the context for both the adapter and
        // the layout manager.
        val activity = activity!!

        val categoriesAdapter = CategoriesAdapter(activity, DataSource.categories, this)


        val linearLayoutManager = LinearLayoutManager(activity)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview_categories)


        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.layoutManager = linearLayoutManager

        recyclerView.adapter = categoriesAdapter


        return view

    }


}
