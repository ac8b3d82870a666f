/*
 * Builds a stack frame named after the package plus a suffix, reusing the file and line of the
 * throwable's top frame.
 */
package _COROUTINE

private val a = "_COROUTINE"

fun a(e: Throwable, s: String): StackTraceElement {
  return b(e,s)
}

private fun b(e: Throwable, s: String): StackTraceElement {
  val ste = e.stackTrace[0]
  return StackTraceElement("$a.$s","_", ste.fileName,ste.lineNumber)
}

fun c(): String {
  return a
}
