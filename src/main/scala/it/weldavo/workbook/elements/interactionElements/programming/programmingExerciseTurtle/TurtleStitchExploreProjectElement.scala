/*
 * A workbook display element that carries an element id and a project path relative to resources,
 * and converts to and from the generic serializable form through its companion factory; upickle's
 * ReadWriter is derived as well. Serialization stores the path under its field name, and
 * deserialization reads the id and that path back.
 */
package it.weldavo.workbook.elements.interactionElements.programming.programmingExerciseTurtle

import it.weldavo.workbook.abstractions.WorkbookDisplayElement
import it.weldavo.workbook.jsonFactory.WorkbookElementFactory.SimpleWorkbookElementFactory
import it.weldavo.workbook.jsonFactory.{WorkbookElementFactory, WorkbookElementSerializable}
import upickle.default.*

case class TurtleStitchExploreProjectElement(override val elementId: String, projectPathRelToResources: String)
  extends WorkbookDisplayElement derives ReadWriter:
    override val associatedFactory: WorkbookElementFactory[TurtleStitchExploreProjectElement] = TurtleStitchExploreProjectElement.factory

object TurtleStitchExploreProjectElement:
  val factory: SimpleWorkbookElementFactory[TurtleStitchExploreProjectElement] = new SimpleWorkbookElementFactory[TurtleStitchExploreProjectElement]:
    // Names both constructor parameters in the order the constructor declares them.
    override val constructorFieldOrder: List[String] = List("elementId", "projectPathRelToResources")
    override def finishSerialization(baseElement: WorkbookElementSerializable, infoElement: TurtleStitchExploreProjectElement): WorkbookElementSerializable =
      baseElement.withElementAdded("projectPathRelToResources", infoElement.projectPathRelToResources)
    override def finishDeserialization(element: WorkbookElementSerializable): TurtleStitchExploreProjectElement =
      // Reads the path as a String under the same key that finishSerialization writes.
      TurtleStitchExploreProjectElement(element.elementId, element.getElementAs[String]("projectPathRelToResources"))
