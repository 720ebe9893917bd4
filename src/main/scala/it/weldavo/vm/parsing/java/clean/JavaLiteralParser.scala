/*
 * Declares a JavaLiteralParser object that has no members or behavior.
 */
package it.weldavo.vm.parsing.java.clean

object JavaLiteralParser {

}
