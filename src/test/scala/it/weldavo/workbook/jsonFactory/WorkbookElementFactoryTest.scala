/*
 * Tests saving and loading TurtleStitch elements through their factories and through the derived
 * upickle ReadWriter, and that a missing required field is refused by name.
 */
package it.weldavo.workbook.jsonFactory

import it.weldavo.workbook.elements.interactionElements.programming.programmingExerciseTurtle.*
import org.junit.Assert.*
import org.junit.Test
import upickle.default.*

class WorkbookElementFactoryTest:
  private val explore = TurtleStitchExploreProjectElement("e1", "projects/flower.xml")
  private val recreate = TurtleStitchRecreateShapeInteractionLegacy("r1", "shapes/star.xml")

  private def throughText(saved: WorkbookElementSerializable) =
    // Writing the JSON to text and parsing it back makes the round trip pass through real text,
    // not the in-memory object.
    WorkbookElementSerializable(ujson.read(ujson.write(saved.json)).obj)

  @Test def factoriesRoundTripThroughJsonText(): Unit =
    assertEquals(explore, TurtleStitchExploreProjectElement.factory.deserialize(throughText(TurtleStitchExploreProjectElement.factory.serialize(explore))))
    assertEquals(recreate, TurtleStitchRecreateShapeInteractionLegacy.factory.deserialize(throughText(TurtleStitchRecreateShapeInteractionLegacy.factory.serialize(recreate))))

  @Test def derivedReadWriterRoundTrips(): Unit =
    assertEquals(recreate, read[TurtleStitchRecreateShapeInteractionLegacy](write(recreate)))

  @Test def missingFieldIsRefusedByName(): Unit =
    val error = assertThrows(classOf[IllegalArgumentException], () =>
      TurtleStitchExploreProjectElement.factory.deserialize(WorkbookElementSerializable(ujson.Obj("elementId" -> "e1"))))
    // Only elementId is given, so the check must name the absent projectPathRelToResources field.
    assertTrue(error.getMessage.contains("projectPathRelToResources"))
