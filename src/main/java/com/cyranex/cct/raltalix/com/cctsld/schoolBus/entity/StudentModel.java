package com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity;

import java.io.Serializable;

/**
 * 订单中的学生（SchoolOrderModel 的学生列表）
 */
public class StudentModel implements Serializable {
}
