/*
 * Declares a class with no fields or methods.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter;

public class UpdataStudentAdapter {
}
