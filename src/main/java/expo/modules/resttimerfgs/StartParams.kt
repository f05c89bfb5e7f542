/*
 * Expo record that maps start arguments into fields: an end time in milliseconds, an optional lead
 * time left null when absent, and six title/body strings.
 */
package expo.modules.resttimerfgs

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class StartParams : Record {
  @Field
  var endAtMs: Double = 0.0

  @Field
  var leadAtMs: Double? = null

  @Field
  var titleOngoing: String = ""

  @Field
  var bodyOngoing: String = ""

  @Field
  var titleDone: String = ""

  @Field
  var bodyDone: String = ""

  @Field
  var titleLead: String = ""

  @Field
  var bodyLead: String = ""
}
