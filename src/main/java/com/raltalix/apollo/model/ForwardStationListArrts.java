package com.raltalix.apollo.model;

import java.io.Serializable;

/**
 * The attrs object of an Apollo route answer; nothing reads its members.
 */
public class ForwardStationListArrts implements Serializable {
}
