package it.weldavo.workbook.jsonFactory

import upickle.default.*

/** An element's saved form: a JSON object of its fields, always holding "elementId". */
case class WorkbookElementSerializable(json: ujson.Obj):
  def elementId: String = json("elementId").str

  def withElementAdded[V: Writer](key: String, value: V): WorkbookElementSerializable =
    WorkbookElementSerializable(ujson.Obj.from(json.value.toSeq :+ (key -> writeJs(value))))

  def getElementAs[T: Reader](key: String): T = read[T](json(key))
