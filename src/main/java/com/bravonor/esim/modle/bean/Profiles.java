/*
 * Plain bean for one row of the PROFILES table, read and written by ProfilesDao; iccid is the
 * row's primary key and state an integer column.
 */
package com.bravonor.esim.modle.bean;

public class Profiles {

    private int state;
    private String iccid;

    /**
     * Argument order matches the column order that ProfilesDao.readEntity passes.
     */
    public Profiles(int state, String iccid) {
        this.state = state;
        this.iccid = iccid;
    }

    public Profiles() {
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public int getState() {
        return state;
    }

    public String getIccid() {
        return iccid;
    }

    @Override
    public String toString() {
        return "Profiles{" +
                "state=" + state +
                ", iccid='" + iccid + '\'' +
                '}';
    }
}
