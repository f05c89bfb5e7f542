// Stand-in for Expo's Module and its definition DSL (expo-modules-core): a module's name, its async
// functions and its activity listeners, which AppContext calls.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Intent
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition
}

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name = ""
  val asyncFunctions = mutableMapOf<String, (Promise) -> Unit>()
  var activityResult: ((Activity, OnActivityResultPayload) -> Unit)? = null
  var activityDestroys: (() -> Unit)? = null

  init {
    block()
  }

  fun Name(name: String) {
    this.name = name
  }

  fun AsyncFunction(name: String, body: (Promise) -> Unit) {
    asyncFunctions[name] = body
  }

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    activityResult = body
  }

  fun OnActivityDestroys(body: () -> Unit) {
    activityDestroys = body
  }
}

class OnActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)
