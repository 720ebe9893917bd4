package it.weldavo.workbook.abstractions

/** An element that only shows something, so it has no children. */
trait WorkbookDisplayElement extends WorkbookElement:
  override lazy val childrenOfThisElement: List[WorkbookElement] = List()
