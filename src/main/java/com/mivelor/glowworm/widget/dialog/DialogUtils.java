/*
 * Declares a class with no fields, constructors or methods.
 */
package com.mivelor.glowworm.widget.dialog;

public class DialogUtils {

}
