/*
 * Defines a legacy workbook interaction element that names a resource file and stores a
 * turtle-stitch project state as the learner's answer. Its companion factory converts the element
 * to and from the generic serializable form by adding and reading back one extra field for the
 * file name. Separately, the element's own serializer turns the stored state into text and back,
 * accepting both a headed JSON form and an older unheaded one.
 */
package it.weldavo.workbook.elements.interactionElements.programming.programmingExerciseTurtle

import it.weldavo.workbook.abstractions.{WorkbookElement, WorkbookInteractionElement}
import it.weldavo.workbook.jsonFactory.{WorkbookElementFactory, WorkbookElementSerializable}
import it.weldavo.core.util.io.Serializer
import upickle.default.*
import it.weldavo.workbook.jsonFactory.WorkbookElementFactory.SimpleWorkbookElementFactory

object TurtleStitchRecreateShapeInteractionLegacy {
    val factory: SimpleWorkbookElementFactory[TurtleStitchRecreateShapeInteractionLegacy] = new SimpleWorkbookElementFactory[TurtleStitchRecreateShapeInteractionLegacy] {
        // Lists the field names in the same order as the case-class constructor parameters.
        override val constructorFieldOrder: List[String] = List("elementId", "filenameRelToResources")

        override def finishSerialization(baseElement: WorkbookElementSerializable, infoElement: TurtleStitchRecreateShapeInteractionLegacy): WorkbookElementSerializable =
            // This key must match the one read in finishDeserialization, or the file name cannot
            // be recovered.
            baseElement.withElementAdded("filenameRelToResources", infoElement.filenameRelToResources)

        override def finishDeserialization(serialized: WorkbookElementSerializable): TurtleStitchRecreateShapeInteractionLegacy =
            TurtleStitchRecreateShapeInteractionLegacy(
                serialized.elementId,
                serialized.getElementAs[String]("filenameRelToResources"),
            )
    }
}

case class TurtleStitchRecreateShapeInteractionLegacy(override val elementId: String, filenameRelToResources: String) extends WorkbookInteractionElement[TurtleStitchProjectState] derives ReadWriter {

    override val associatedFactory: WorkbookElementFactory[_ <: WorkbookElement] = TurtleStitchRecreateShapeInteractionLegacy.factory

    /**
     * The state used before any saved content exists.
     */
    override val defaultValue: TurtleStitchProjectState = TurtleStitchProjectState.empty

    override val serializerInteractionContent: Serializer[TurtleStitchProjectState] = new Serializer[TurtleStitchProjectState] {
        private val header = "TURTLE_STITCH_STATE_V1\n"

        def serialize(t: TurtleStitchProjectState): String = {
            // Produces the header line followed by upickle JSON; deserialize removes exactly
            // header.length characters before parsing.
            header + write(t)
        }

        // headed input is JSON, anything else is parsed as an older plain format
        def deserialize(s: String): TurtleStitchProjectState = {
            if(s.startsWith(header)) {
                read[TurtleStitchProjectState](s.drop(header.length))
            } else if(s.isEmpty) {
                TurtleStitchProjectState.empty
            } else {
                TurtleStitchProjectState.parseFromStringOrEmpty(s)
            }
        }
    }

    /**
     * This element has no child elements.
     */
    override lazy val childrenOfThisElement: List[WorkbookElement] = List()
}
