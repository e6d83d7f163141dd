/*
 * Holds the app's fixed menu and chapter data in one process-wide singleton. The menu list
 * interleaves section header strings with Category entries. The chapter data comes as two parallel
 * lists of 25 entries each: one names the topics, and the other holds each chapter's solution
 * title and PDF file name. Every Exercice here has ID 0, so list position is the only thing that
 * tells entries apart.
 */
package com.teltarel.hcvermapart2.data

import com.teltarel.hcvermapart2.R
import com.teltarel.hcvermapart2.data.models.Exercice

/**
 * The lists live on a Kotlin object, so every caller shares the same mutable instances. Any add,
 * remove or edit shows up app-wide for the rest of the process.
 */
object DataSource {

    // Section headers (String) mixed with menu entries (Category)
    val categories = arrayListOf<Any>(
        "More Useful Apps (ads)",
        Category("H C Verma 1 Solution", R.drawable.ic_playstore3),
        Category("JEE Main Previous Year Paper", R.drawable.ic_playstore3),
        Category("JEE Main Practise Paper", R.drawable.ic_playstore3),
        Category("JEE Advance Previous Year Paper", R.drawable.ic_playstore3),
        Category("JEE Advance Practise Paper", R.drawable.ic_playstore3),
        "Communicate",
        Category("Contact Us", R.drawable.ic_email),
        Category("Share App", R.drawable.ic_share),
        Category("Rate App", R.drawable.ic_favourites),
        Category("Privacy Policy", R.drawable.ic_protection),
        Category("More Apps", R.drawable.ic_applications)
    )

    /**
     * Holds 25 one-element lists for chapters 23 through 47. The PDF file name goes in
     * exerciceDescription, not in a separate field. Index 0 holds "Chapter 23 Solution" with
     * "h23.pdf", so index i holds chapter i + 23. That lines up with getExercices(), where index 0
     * is "Heat and Temerature".
     */
    val subExercices = arrayListOf(
        arrayListOf(Exercice(0, "Chapter 23 Solution","h23.pdf")),
        arrayListOf(Exercice(0, "Chapter 24 Solution","h24.pdf")),
        arrayListOf(Exercice(0, "Chapter 25 Solution","h25.pdf")),
        arrayListOf(Exercice(0, "Chapter 26 Solution","h26.pdf")),
        arrayListOf(Exercice(0, "Chapter 27 Solution","h27.pdf")),
        arrayListOf(Exercice(0, "Chapter 28 Solution","h28.pdf")),
        arrayListOf(Exercice(0, "Chapter 29 Solution","h29.pdf")),
        arrayListOf(Exercice(0, "Chapter 30 Solution","h30.pdf")),
        arrayListOf(Exercice(0, "Chapter 31 Solution","h31.pdf")),
        arrayListOf(Exercice(0, "Chapter 32 Solution","h32.pdf")),
        arrayListOf(Exercice(0, "Chapter 33 Solution","h33.pdf")),
        arrayListOf(Exercice(0, "Chapter 34 Solution","h34.pdf")),
        arrayListOf(Exercice(0, "Chapter 35 Solution","h35.pdf")),
        arrayListOf(Exercice(0, "Chapter 36 Solution","h36.pdf")),
        arrayListOf(Exercice(0, "Chapter 37 Solution","h37.pdf")),
        arrayListOf(Exercice(0, "Chapter 38 Solution","h38.pdf")),
        arrayListOf(Exercice(0, "Chapter 39 Solution","h39.pdf")),
        arrayListOf(Exercice(0, "Chapter 40 Solution","h40.pdf")),
        arrayListOf(Exercice(0, "Chapter 41 Solution","h41.pdf")),
        arrayListOf(Exercice(0, "Chapter 42 Solution","h42.pdf")),
        arrayListOf(Exercice(0, "Chapter 43 Solution","h43.pdf")),
        arrayListOf(Exercice(0, "Chapter 44 Solution","h44.pdf")),
        arrayListOf(Exercice(0, "Chapter 45 Solution","h45.pdf")),
        arrayListOf(Exercice(0, "Chapter 46 Solution","h46.pdf")),
        arrayListOf(Exercice(0, "Chapter 47 Solution","h47.pdf"))
    )

    /**
     * Builds a fresh list of 25 topic entries on each call, unlike the shared vals above. A caller
     * can therefore edit the returned Exercice objects without touching later results. Each entry
     * keeps the default empty description.
     */
    fun getExercices() = arrayListOf(
        Exercice(0, "Heat and Temerature"),
        Exercice(0, "Kinetic Theory of gases"),
        Exercice(0, "Calorimetry"),
        Exercice(0, "Laws of Thermodynamics"),
        Exercice(0, "Specific heat capacities of gases"),
        Exercice(0, "Heat transfer"),
        Exercice(0, "Electric Field and potential"),
        Exercice(0, "Gauss Law"),
        Exercice(0, "Capacitors"),
        Exercice(0, "Electric current in condutors"),
        Exercice(0, "Thermal and chemical effects of current"),
        Exercice(0, "Magnetic field"),
        Exercice(0, "Magnetic field due to a current"),
        Exercice(0, "Permanent Magnets"),
        Exercice(0, "Magnetic Properties of matter"),
        Exercice(0, "Electromagnetic induction"),
        Exercice(0, "Alternating current"),
        Exercice(0, "Electromagnetic waves"),
        Exercice(0, "Electric current through gases"),
        Exercice(0, "Photoelectric effect and wave particle duality"),
        Exercice(0, "Bohr Model and physics of AT"),
        Exercice(0, "X Rays"),
        Exercice(0, "Semiconductor and semicondutors devices"),
        Exercice(0, "The Nucleus"),
        Exercice(0, "The special theory of relativity")
    )
}
