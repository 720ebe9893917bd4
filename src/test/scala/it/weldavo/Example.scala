/*
 * Demo that runs three saving paths and prints each result: merging the history files given as
 * arguments, round-tripping an explore-project element through its factory, and round-tripping a
 * project state through a serializer.
 */
package it.weldavo

import java.nio.file.{Files, Path}

import it.weldavo.workbook.elements.interactionElements.programming.programmingExerciseTurtle.*
import it.weldavo.workbook.interaction.sync.model.HistoryJson

/** Merges the history files named on the command line, then saves and loads two TurtleStitch pieces. */
@main def example(historyFiles: String*): Unit =
  // Reads each named file whole; an unreadable path throws before anything prints.
  val merged = HistoryJson.merge(historyFiles.toList.map(file => Files.readString(Path.of(file))))
  println(s"merged history: $merged")
  println(s"last timestamp: ${HistoryJson.lastTimestamp(merged)}")

  val element = TurtleStitchExploreProjectElement("explore-1", "projects/flower.xml")
  val saved = TurtleStitchExploreProjectElement.factory.serialize(element)
  println(s"saved element: ${ujson.write(saved.json)}")
  println(s"loaded element: ${TurtleStitchExploreProjectElement.factory.deserialize(saved)}")

  // Only the element's serializer is used here; its id and path play no other part.
  val serializer = TurtleStitchRecreateShapeInteractionLegacy("recreate-1", "shapes/star.xml").serializerInteractionContent
  val state = serializer.serialize(TurtleStitchProjectState("""<project name="star"/>"""))
  println(s"saved state: $state")
  println(s"loaded state: ${serializer.deserialize(state)}")
