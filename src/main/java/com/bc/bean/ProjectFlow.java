/*
 * Holds one record in private fields, read and replaced through plain getters and setters. No
 * field is initialized, so name reads null and every int reads 0 until set. formerid is just
 * another stored int; nothing here follows it to another object or checks it.
 */
package com.bc.bean;

public class ProjectFlow {

    private int formerid;
    private int id;
    private int isneeddoc;
    private int isnowflow;
    private String name;
    private int projectid;

    public int getFormerid() {
        return formerid;
    }

    public int getId() {
        return id;
    }

    public int getIsneeddoc() {
        return isneeddoc;
    }

    public int getIsnowflow() {
        return isnowflow;
    }

    public String getName() {
        return name;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setFormerid(int formerid_) {
        formerid = formerid_;
    }

    public void setId(int id_) {
        id = id_;
    }

    public void setIsneeddoc(int isneeddoc_) {
        isneeddoc = isneeddoc_;
    }

    public void setIsnowflow(int isnowflow_) {
        isnowflow = isnowflow_;
    }

    public void setName(String name_) {
        name = name_;
    }

    public void setProjectid(int projectid_) {
        projectid = projectid_;
    }
}
