/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.models;

public class PaymentVerifyModel {
}
