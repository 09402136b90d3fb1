/*
 * Holds the top level of a road data reply: a return code, a version number and the nested
 * RoidDataChildModel.
 */
package com.raltalix.apollo.model;

import java.io.Serializable;

public class RoidDataModel implements Serializable {
    public int returnCode;
    public int version;
    /**
     * Stays null when the reply has no matching key, so check it before reading the lists inside.
     */
    public RoidDataChildModel rModel;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public RoidDataChildModel getrModel() {
        return rModel;
    }

    public void setrModel(RoidDataChildModel rModel) {
        this.rModel = rModel;
    }
}
