/*
 * Tests the history JSON helpers: unwrapping a fullHistory payload, finding the latest timestamp,
 * storing under a key, and merging several histories field by field.
 */
package it.weldavo.workbook.interaction.sync.model

import java.time.LocalDateTime

import org.junit.Assert.*
import org.junit.Test

class HistoryJsonTest:
  private val history = """{"events":[{"timestamp":"2024-05-01T10:00:00"}],"states":[{"timestamp":"2024-05-02T09:30:00"}]}"""

  @Test def payloadUnwrapsNestedStringsAndObjects(): Unit =
    val inner = ujson.write(ujson.Obj("fullHistory" -> history))
    // The payload may be wrapped twice, once as an embedded object, or not at all; each form must
    // unwrap to the same history.
    assertEquals(ujson.read(history), HistoryJson.payload(ujson.write(ujson.Obj("fullHistory" -> inner))))
    assertEquals(ujson.read(history), HistoryJson.payload(s"""{"fullHistory":$history}"""))
    assertEquals(ujson.read(history), HistoryJson.payload(history))

  @Test def lastTimestampTakesLatestOfEventsAndStates(): Unit =
    // The state's timestamp is later than the event's, so it is returned; with both lists empty
    // there is none.
    assertEquals(Some(LocalDateTime.parse("2024-05-02T09:30:00")), HistoryJson.lastTimestamp(history))
    assertEquals(None, HistoryJson.lastTimestamp("""{"events":[],"states":[]}"""))

  @Test def storedKeepsKeyAndHistory(): Unit =
    val stored = HistoryJson.stored("k1", history)
    assertEquals("k1", ujson.read(stored)("keyForSerialisation").str)
    assertEquals(ujson.read(history), HistoryJson.payload(stored))

  @Test def mergeJoinsEventsAndMapFields(): Unit =
    val merged = ujson.read(HistoryJson.merge(List(
      """{"events":[{"id":1},{"id":2}],"gradings":{"a":1}}""",
      """{"events":[{"id":2}],"gradings":[["a",2],["b",3]]}""")))
    // Duplicate events are kept once: id 2 appears in both inputs but only once in the result.
    assertEquals(ujson.read("""[{"id":1},{"id":2}]"""), merged("events"))
    assertFalse(merged.obj.contains("states"))
    // Maps may come as an object or as key/value pairs; for key a the first input's value 1 is
    // kept over the later 2.
    assertEquals(Set(ujson.read("""["a",1]"""), ujson.read("""["b",3]""")), merged("gradings").arr.toSet)
    assertEquals(ujson.Arr(), merged("scaffoldings"))
    assertEquals(ujson.read("""[{"s":1}]"""), ujson.read(HistoryJson.merge(List("""{"states":[{"s":1}]}""")))("states"))

  @Test(expected = classOf[IllegalArgumentException])
  def mergeRefusesMapFieldThatIsNoMap(): Unit =
    HistoryJson.merge(List("""{"gradings":"x"}"""))
