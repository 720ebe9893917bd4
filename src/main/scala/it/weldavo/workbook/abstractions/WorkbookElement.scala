/*
 * Gives each workbook element an id, the factory that saves it, and lazily computed children.
 */
package it.weldavo.workbook.abstractions

import it.weldavo.workbook.jsonFactory.WorkbookElementFactory

trait WorkbookElement:
  val elementId: String
  val associatedFactory: WorkbookElementFactory[_ <: WorkbookElement]
  lazy val childrenOfThisElement: List[WorkbookElement]
