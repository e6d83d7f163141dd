/*
 * Mutable record of an ID, a name and an optional description, which defaults to empty.
 */
package com.teltarel.hcvermapart2.data.models

data class Exercice (
    var exerciceId: Int = 0,
    var exerciceName: String,
    var exerciceDescription: String = ""
)
