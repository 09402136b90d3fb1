/*
 * Experience view callbacks: show a message, or load the given URL.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

public interface ISchoolBusExperience_V {
    void experienceToast(String inform);
    void loadingExperienceUrl(String url);
}
