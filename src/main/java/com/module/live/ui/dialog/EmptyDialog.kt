/*
 * Declares an empty class with no members or behavior.
 */
package com.module.live.ui.dialog

class EmptyDialog
