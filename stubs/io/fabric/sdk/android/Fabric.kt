// Stand-in for Fabric's crash reporting setup, which no registry here serves: it takes the kits
// and reports nothing.
package io.fabric.sdk.android

import android.content.Context

object Fabric {
    fun with(context: Context, vararg kits: Any) {}
}
