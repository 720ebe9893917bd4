package it.weldavo.workbook.elements.interactionElements.programming.programmingExerciseTurtle

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

import org.xml.sax.InputSource
import upickle.default.*

/** The saved state of a student's TurtleStitch project: the project XML as TurtleStitch saves it. */
case class TurtleStitchProjectState(projectXml: String) derives ReadWriter

object TurtleStitchProjectState:
  val empty: TurtleStitchProjectState = TurtleStitchProjectState("")

  // Older saves hold the bare project XML; anything that is not a well-formed <project> is no project.
  def parseFromStringOrEmpty(s: String): TurtleStitchProjectState =
    try
      val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(s)))
      if document.getDocumentElement.getTagName == "project" then TurtleStitchProjectState(s) else empty
    catch case _: org.xml.sax.SAXException => empty
