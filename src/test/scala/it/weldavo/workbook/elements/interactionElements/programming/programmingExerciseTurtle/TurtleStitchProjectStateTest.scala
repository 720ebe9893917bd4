/*
 * Tests how a recreate-shape element's serializer saves and reads project states in each accepted
 * form: headed JSON, empty text, bare project XML, text that is no project, and broken JSON after
 * the header.
 */
package it.weldavo.workbook.elements.interactionElements.programming.programmingExerciseTurtle

import org.junit.Assert.*
import org.junit.Test

class TurtleStitchProjectStateTest:
  private val element = TurtleStitchRecreateShapeInteractionLegacy("r1", "shapes/star.xml")
  private val serializer = element.serializerInteractionContent
  private val project = """<project name="a"><stage/></project>"""

  @Test def headedJsonRoundTrips(): Unit =
    val saved = serializer.serialize(TurtleStitchProjectState(project))
    // Saved text must start with a version header line directly followed by a JSON object.
    assertTrue(saved.startsWith("TURTLE_STITCH_STATE_V1\n{"))
    assertEquals(TurtleStitchProjectState(project), serializer.deserialize(saved))

  @Test def emptyTextIsTheDefaultEmptyState(): Unit =
    assertEquals(element.defaultValue, serializer.deserialize(""))
    assertEquals(TurtleStitchProjectState.empty, element.defaultValue)

  @Test def bareProjectXmlIsReadAsOlderFormat(): Unit =
    assertEquals(TurtleStitchProjectState(project), serializer.deserialize(project))

  @Test def textThatIsNoProjectGivesEmptyState(): Unit =
    // Text that is neither headed JSON nor a project must give the empty state, not an error.
    assertEquals(TurtleStitchProjectState.empty, serializer.deserialize("just some notes"))

  @Test(expected = classOf[ujson.ParseException])
  def brokenJsonAfterHeaderThrows(): Unit =
    serializer.deserialize("TURTLE_STITCH_STATE_V1\n{broken")
