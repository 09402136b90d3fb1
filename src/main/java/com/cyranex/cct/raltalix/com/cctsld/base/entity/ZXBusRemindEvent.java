/*
 * Adds no fields to its base event; the type alone marks it.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

public class ZXBusRemindEvent extends TccBaseEvent{
}
