/*
 * Groups the forward and back road point lists and station lists of one road, plus an Attrs
 * object. The four lists start empty, so their getters return non-null until a setter is passed
 * null.
 */
package com.raltalix.apollo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoidDataChildModel implements Serializable {
    /**
     * Each getter hands out this same list object rather than a copy, so adding to the returned
     * list changes this model.
     */
    public List<ForwardRoadPointList> forwardRoadPointList = new ArrayList<>();
    public List<BackRoadPointList> backRoadPointList = new ArrayList<>();
    public List<ForwardStationList> forwardStationList = new ArrayList<>();
    public List<BackStationList> backStationList = new ArrayList<>();
    /**
     * Unlike the lists, attrs has no default value and stays null when the reply has no attrs.
     */
    public Attrs attrs;

    public List<ForwardRoadPointList> getForwardRoadPointList() {
        return forwardRoadPointList;
    }

    public void setForwardRoadPointList(List<ForwardRoadPointList> forwardRoadPointList) {
        this.forwardRoadPointList = forwardRoadPointList;
    }

    public List<BackRoadPointList> getBackRoadPointList() {
        return backRoadPointList;
    }

    public void setBackRoadPointList(List<BackRoadPointList> backRoadPointList) {
        this.backRoadPointList = backRoadPointList;
    }

    public List<ForwardStationList> getForwardStationList() {
        return forwardStationList;
    }

    public void setForwardStationList(List<ForwardStationList> forwardStationList) {
        this.forwardStationList = forwardStationList;
    }

    public List<BackStationList> getBackStationList() {
        return backStationList;
    }

    public void setBackStationList(List<BackStationList> backStationList) {
        this.backStationList = backStationList;
    }

    public Attrs getAttrs() {
        return attrs;
    }

    public void setAttrs(Attrs attrs) {
        this.attrs = attrs;
    }
}
