package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Adds no fields to its base event; the type alone marks it.
 */
public class ZXBusUpdateMasterInfoEvent  extends TccBaseEvent{
}
