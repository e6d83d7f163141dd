/*
 * Holds one list row and fills it from an Exercice: its number, its title and, when it is plain
 * text, its description.
 */
package com.teltarel.hcvermapart2.ui.main

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.teltarel.hcvermapart2.R
import com.teltarel.hcvermapart2.data.models.Exercice

class ExerciceVH(val view: View) : RecyclerView.ViewHolder(view) {


    fun bindViews(exercice: Exercice) {

        val tvNumber = view.findViewById<TextView>(R.id.tv_number)
        // Row numbers are the adapter position plus 23, so the first row shows 23 and the fifth
        // shows 27.
        tvNumber.text = (adapterPosition + 23).toString()

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = exercice.exerciceName

        // An empty description or one ending in .pdf hides the text view; any other description is
        // shown as text.
        if (exercice.exerciceDescription.isEmpty()) {
            view.findViewById<TextView>(R.id.tv_description).visibility = View.GONE
        } else if (exercice.exerciceDescription.endsWith(".pdf")){
            view.findViewById<TextView>(R.id.tv_description).visibility = View.GONE
        }else
            view.findViewById<TextView>(R.id.tv_description).text = exercice.exerciceDescription


    }


}
