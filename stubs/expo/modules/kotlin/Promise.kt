// Stand-in for Expo's Promise (expo-modules-core); HostPromise is the caller's side that the host
// hands to an async function, holding what it settled with.
package expo.modules.kotlin

import expo.modules.kotlin.exception.CodedException

interface Promise {
  fun resolve(value: Any?)

  fun reject(exception: CodedException)
}

class HostPromise : Promise {
  /** Null while pending. */
  var result: Result<Any?>? = null
    private set

  override fun resolve(value: Any?) {
    result = Result.success(value)
  }

  override fun reject(exception: CodedException) {
    result = Result.failure(exception)
  }
}
