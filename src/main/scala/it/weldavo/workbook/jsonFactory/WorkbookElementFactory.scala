/*
 * Converts workbook elements to and from their saved JSON form. The simple base class seeds the
 * JSON with elementId before finishSerialization adds fields, and checks required fields before
 * finishDeserialization runs.
 */
package it.weldavo.workbook.jsonFactory

import it.weldavo.workbook.abstractions.WorkbookElement

trait WorkbookElementFactory[T <: WorkbookElement]:
  def serialize(element: T): WorkbookElementSerializable
  def deserialize(serialized: WorkbookElementSerializable): T

object WorkbookElementFactory:
  abstract class SimpleWorkbookElementFactory[T <: WorkbookElement] extends WorkbookElementFactory[T]:
    val constructorFieldOrder: List[String]
    def finishSerialization(baseElement: WorkbookElementSerializable, infoElement: T): WorkbookElementSerializable
    def finishDeserialization(element: WorkbookElementSerializable): T

    override def serialize(element: T): WorkbookElementSerializable =
      finishSerialization(WorkbookElementSerializable(ujson.Obj("elementId" -> element.elementId)), element)

    override def deserialize(serialized: WorkbookElementSerializable): T =
      // Only the first absent name in list order is reported; with fields (a, b) both missing, the
      // error names a.
      constructorFieldOrder.find(!serialized.json.value.contains(_)).foreach: field =>
        throw IllegalArgumentException(s"Missing field in saved element: $field")
      finishDeserialization(serialized)
