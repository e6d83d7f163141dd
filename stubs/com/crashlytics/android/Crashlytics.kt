// Stand-in for the Crashlytics kit, which no registry here serves: the app only creates it and
// hands it to Fabric.with.
package com.crashlytics.android

class Crashlytics
