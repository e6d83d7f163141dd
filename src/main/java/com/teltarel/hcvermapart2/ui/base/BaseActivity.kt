/*
 * Shared base for the app's screens: onCreate sets the subclass's layout, installs its toolbar as
 * the action bar with an Up arrow, then lets the subclass bind its views. The home button and Back
 * are handled per screen: on MainActivity they open or close the navigation drawer, and on other
 * screens Up goes to the parent screen.
 */
package com.teltarel.hcvermapart2.ui.base

import android.os.Bundle
import android.support.v4.app.NavUtils
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import com.teltarel.hcvermapart2.R
import com.teltarel.hcvermapart2.ui.main.MainActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because mToolbar and initializeViews look views up by id
        // and would find nothing before the content view exists.
        setContentView(layoutResId)
        initializeToolbar()
        initializeViews()
    }

    abstract val layoutResId: Int

    abstract fun initializeViews()

    abstract val mToolbar: Toolbar


    fun initializeToolbar() {

        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        if (item!!.itemId == android.R.id.home) {

            if (this is MainActivity) {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                return true
            } else {
                NavUtils.navigateUpFromSameTask(this)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {

        if (this is MainActivity && findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }

    }
}
