/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.raltalix.printer;

public class PrinterErrorModel {
}
