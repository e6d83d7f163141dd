/*
 * Menu entry pairing a mutable display title with a drawable icon resource.
 */
package com.teltarel.hcvermapart2.data

data class Category(
    var title: String,
    var itemsIcon: Int
)
