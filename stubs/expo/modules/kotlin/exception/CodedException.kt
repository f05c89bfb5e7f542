// Stand-in for Expo's CodedException (expo-modules-core): an error with a code for the JS caller.
package expo.modules.kotlin.exception

open class CodedException(val code: String, message: String?, cause: Throwable?) : Exception(message, cause)
