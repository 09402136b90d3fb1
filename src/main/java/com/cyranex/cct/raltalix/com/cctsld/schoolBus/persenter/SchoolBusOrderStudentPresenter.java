/*
 * Keeps the ISchoolBusOrderStudent view passed to its constructor and does nothing else with it.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusOrderStudent;

public class SchoolBusOrderStudentPresenter {
    private ISchoolBusOrderStudent iSchoolBusOrderStudent;
    public SchoolBusOrderStudentPresenter(ISchoolBusOrderStudent iSchoolBusOrderStudent) {
        this.iSchoolBusOrderStudent = iSchoolBusOrderStudent;
    }


}
