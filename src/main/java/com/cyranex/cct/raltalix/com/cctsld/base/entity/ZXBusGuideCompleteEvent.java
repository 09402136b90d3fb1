package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * 导航完成事件
 */

public class ZXBusGuideCompleteEvent extends TccBaseEvent {
}
