// Stand-in for the host part of Expo's module runtime (expo-modules-core), which needs a JS engine
// and JNI libraries: it holds the modules and the current activity, calls a module's async function
// with a promise, forwards activity results and destruction, and turns a caller's map into a Record.
package expo.modules.kotlin

import android.app.Activity
import android.content.Intent
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.OnActivityResultPayload
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.hasAnnotation
import kotlin.reflect.full.memberProperties

class AppContext {
  var currentActivity: Activity? = null
  private val definitions = mutableMapOf<String, ModuleDefinition>()

  fun register(module: Module) {
    module.appContext = this
    module.definition().let { definitions[it.name] = it }
  }

  fun callAsync(moduleName: String, functionName: String): HostPromise =
    HostPromise().also { definitions.getValue(moduleName).asyncFunctions.getValue(functionName)(it) }

  fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    val payload = OnActivityResultPayload(requestCode, resultCode, data)
    definitions.values.forEach { it.activityResult?.invoke(activity, payload) }
  }

  fun onActivityDestroys() = definitions.values.forEach { it.activityDestroys?.invoke() }

  @Suppress("UNCHECKED_CAST")
  fun <T : Record> toRecord(type: KClass<T>, map: Map<String, Any?>): T {
    val record = type.createInstance()
    for (property in type.memberProperties) {
      if (!property.hasAnnotation<Field>() || !map.containsKey(property.name)) continue
      val value = map[property.name]
      val fits =
        if (value == null) property.returnType.isMarkedNullable
        else (property.returnType.classifier as KClass<*>).javaObjectType.isInstance(value)
      if (!fits) {
        throw CodedException("ERR_RECORD_FIELD", "${type.simpleName}.${property.name} cannot take $value", null)
      }
      (property as KMutableProperty1<T, Any?>).set(record, value)
    }
    return record
  }
}
