/*
 * Turns a value of type T into text and back.
 */
package it.weldavo.core.util.io

trait Serializer[T]:
  def serialize(t: T): String
  def deserialize(s: String): T
