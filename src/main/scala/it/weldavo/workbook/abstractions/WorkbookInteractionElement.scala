/*
 * Extends an element with a default T value and a text serializer for T.
 */
package it.weldavo.workbook.abstractions

import it.weldavo.core.util.io.Serializer

trait WorkbookInteractionElement[T] extends WorkbookElement:
  val defaultValue: T
  val serializerInteractionContent: Serializer[T]
