/*
 * Checks AppContext.toRecord on StartParams. Keys in the map set their @Field properties, absent
 * keys keep the values the class starts with, and a null is allowed only where the type is
 * nullable.
 */
package expo.modules.resttimerfgs

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class StartParamsTest {
  private val host = AppContext()

  @Test
  fun `a caller's map fills the given fields and the rest keep their defaults`() {
    // titleOngoing is absent from this map, so it keeps its initial empty string.
    val params = host.toRecord(StartParams::class, mapOf("endAtMs" to 90_000.0, "leadAtMs" to null, "titleDone" to "Rest over"))
    assertEquals(90_000.0, params.endAtMs, 0.0)
    assertNull(params.leadAtMs)
    assertEquals("Rest over", params.titleDone)
    assertEquals("", params.titleOngoing)
  }

  @Test
  fun `null fails for any field but leadAtMs`() {
    // A null for a non-nullable field fails the fit check and throws before any property is set to
    // it.
    assertThrows(CodedException::class.java) { host.toRecord(StartParams::class, mapOf("titleOngoing" to null)) }
  }
}
