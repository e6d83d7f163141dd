/*
 * Adapts a list of Exercice to item_exercice rows, letting ExerciceVH fill each row and forwarding
 * taps to the itemClick lambda.
 */
package com.teltarel.hcvermapart2.ui.main

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltarel.hcvermapart2.R
import com.teltarel.hcvermapart2.data.models.Exercice

/**
 * Binds each Exercice through ExerciceVH and hands the tapped one to itemClick.
 */
class ExercicesAdapter(val exercices: ArrayList<Exercice>, val itemClick: (Exercice) -> Unit) : RecyclerView.Adapter<ExerciceVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExerciceVH(LayoutInflater.from(parent.context).inflate(R.layout.item_exercice, parent, false))

    override fun getItemCount() = exercices.size

    override fun onBindViewHolder(holder: ExerciceVH, position: Int) {
        holder.bindViews(exercices[position])
        // The position is read when the tap happens, not captured at bind time, so a row that
        // moved since it was bound still reports its current Exercice.
        holder.view.setOnClickListener { itemClick(exercices[holder.adapterPosition]) }
    }
}
