/*
 * Declares an empty serializable model type with no fields or behavior.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.models;

import java.io.Serializable;

public class ExpressDownUpdataOrderModel implements Serializable {
}
