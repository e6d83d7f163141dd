/*
 * Home screen: lists chapters from DataSource, hosts the navigation drawer and shows ads.
 * BaseActivity.onCreate builds the layout and calls initializeViews, which sets up the list, the
 * drawer toggle, the drawer fragment and a share button. This onCreate then loads an interstitial
 * that is shown as soon as it finishes loading. Tapping a row calls invoke, which passes the
 * chapter's id and name to ExercicesDetailActivity, and every onStart requests a fresh banner ad.
 */
package com.teltarel.hcvermapart2.ui.main

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.teltarel.hcvermapart2.R
import com.teltarel.hcvermapart2.data.DataSource
import com.teltarel.hcvermapart2.data.models.Exercice
import com.teltarel.hcvermapart2.ui.base.BaseActivity
import com.teltarel.hcvermapart2.ui.exercicesdetail.ExercicesDetailActivity

class MainActivity : BaseActivity(), (Exercice) -> Unit {


    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mInterstitialAd = InterstitialAd(this).apply {
            adUnitId = resources.getString(R.string.interstitial_id)
            loadAd(AdRequest.Builder().build())
        }
        // Shows the interstitial the moment its load completes, with no user action.
        mInterstitialAd.adListener = object : AdListener(){

            override fun onAdLoaded() {
                mInterstitialAd.show()
            }
        }
    }

    override val mToolbar: Toolbar
        get() = findViewById<Toolbar>(R.id.toolbar)

    override fun initializeViews() {
        // Each row's id is its position, the index of its chapter in DataSource.subExercices.
        val adapter = ExercicesAdapter(DataSource.getExercices().onEachIndexed { i, exercice -> exercice.exerciceId = i }, this)

        findViewById<RecyclerView>(R.id.recyclerview_main).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview_main).adapter = adapter

        // Subclass of the drawer toggle that rebuilds the options menu whenever the drawer fully
        // opens or closes, so the menu is created again for the new state.
        val toggle = object : ActionBarDrawerToggle(
            this, findViewById<DrawerLayout>(R.id.drawer_layout), R.string.drawer_open, R.string.drawer_closed
        ){
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                invalidateOptionsMenu()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                invalidateOptionsMenu()
            }
        }

        // The one NavigationFragment leaves a MainActivity that is still alive (as after Up from a
        // detail screen) before it fills this one's drawer.
        val navigationFragment = NavigationFragment.getInstance()
        // Detaches the fragment through its own manager first. The ?. chain skips this when it
        // isn't attached, and commitNow makes the removal finish before the replace below.
        navigationFragment.fragmentManager?.beginTransaction()?.remove(navigationFragment)?.commitNowAllowingStateLoss()
        supportFragmentManager.beginTransaction().replace(R.id.navigation_drawer, navigationFragment).commit()

        // Set the drawer toggle as the DrawerListener
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)

        // syncState is posted so it runs after this setup returns, aligning the Up icon with the
        // drawer's current state.
        findViewById<DrawerLayout>(R.id.drawer_layout).post(object : Runnable {
            override fun run() {
                toggle.syncState()
            }
        })


        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener( object : View.OnClickListener {

            override fun onClick(v: View?) {

                try {
                    // A plain-text send intent is shown in a chooser; any failure to start it is
                    // ignored.
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.teltarel.jeeadvancepreviousyear")
                    startActivity(Intent.createChooser(intent, "Share App"))
                } catch (e: Exception) {
                }

            }
        })

    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so returning to this screen requests a new banner.
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.first_ad).loadAd(adRequest)
    }

    override val layoutResId: Int
        get() = R.layout.activity_main

    /**
     * ExercicesDetailActivity reads these two extras under the same keys; ID picks the chapter's
     * list there.
     */
    override fun invoke(exercice: Exercice) {
        val intent = Intent(this, ExercicesDetailActivity::class.java)
        intent.putExtra("ID", exercice.exerciceId)
        intent.putExtra("NAME", exercice.exerciceName)

        startActivity(intent)
    }


}
