/*
 * Reads and rewrites serialised history JSON: it unwraps wrapped payloads, finds the latest
 * timestamp, rewraps a history under a key and merges several histories into one. Each public
 * method goes through payload first, so wrapped, string-nested and bare histories are handled
 * alike.
 */
package it.weldavo.workbook.interaction.sync.model

import java.time.LocalDateTime

import ujson.{Arr, Obj, Str}

object HistoryJson:
  // Unwraps "fullHistory" until the actual history object is reached; a string value holds nested JSON.
  def payload(json: String): ujson.Value =
    val value = ujson.read(json)
    value.obj.get("fullHistory") match
      case Some(Str(nested)) => payload(nested)
      case Some(other) => other
      case None => value

  /**
   * Takes the maximum over both "events" and "states" entries, so it gives None only when both are
   * missing or empty.
   */
  def lastTimestamp(json: String): Option[LocalDateTime] =
    val value = payload(json)
    List("events", "states")
      .flatMap(value.obj.get)
      .flatMap(_.arr)
      .map(event => LocalDateTime.parse(event("timestamp").str))
      .maxOption

  def stored(key: String, history: String): String =
    ujson.write(Obj(
      "keyForSerialisation" -> key,
      "fullHistory" -> payload(history)))

  def merge(histories: List[String]): String =
    val values = histories.map(payload)
    // Duplicate events from overlapping histories collapse by structural equality, keeping
    // first-seen order.
    val events = values.flatMap(_.obj.get("events").toList.flatMap(_.arr)).distinct
    val result = Obj("events" -> Arr.from(events))
    val legacyStates = values.flatMap(_.obj.get("states").toList.flatMap(_.arr)).distinct
    // "states" is written only when some input had it.
    if legacyStates.nonEmpty then result("states") = Arr.from(legacyStates)
    // Map entries are normalised to [key, value] pairs; the first entry per key wins.
    List("gradings", "scaffoldings").foreach: field =>
      val entries = values
        .flatMap(_.obj.get(field).toList.flatMap:
          case value: Obj => value.value.toList.map((key, value) => Arr(Str(key), value))
          case value: Arr => value.value.toList
          case other => throw IllegalArgumentException(s"Invalid history map: $other"))
        .groupBy(_(0))
        .values
        .map(_.head)
        .toList
      result(field) = Arr.from(entries)
    ujson.write(result)
end HistoryJson
