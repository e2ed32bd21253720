/*
 * Holds one record as plain mutable fields, each reached through a getter and a setter that read
 * or overwrite it directly, with no checks, conversion or side effects. A fresh object reports 0
 * for every number and the empty string for every text field until a setter runs. No call order is
 * required. The class does not override equals or hashCode, so two instances with equal fields
 * still compare by identity.
 */
package com.bc.bean;

public class Individual {
    private int id = 0;
    private int projectid = 0;
    /**
     * Text fields start as "" rather than null, so getters return a non-null string until a caller
     * passes null to a setter, which is then stored as given.
     */
    private String title = "";
    private String desc = "";
    private int memberid = 0;
    private int subjecttype = 0;
    private String ownername = "";
    private String owneravatar = "";
    private String depname = "";
    private String protitle = "";
    private String flowname = "";
    private int flowid = 0;
    private int docstatus = 0;
    private int flowstatus = 0;
    private int isneeddoc = 0;
    private int status = 0;
    /**
     * prostatus has no initializer, unlike its neighbours, yet it still reads 0 before
     * setProstatus runs because Java gives int fields a zero default; the explicit 0 on the other
     * int fields does not change their starting values either.
     */
    private int prostatus;
    private int ishasrank = 0;

    public String getDepname() {
        return depname;
    }

    public String getDesc() {
        return desc;
    }

    public int getDocstatus() {
        return docstatus;
    }

    public int getFlowid() {
        return flowid;
    }

    public String getFlowname() {
        return flowname;
    }

    public int getFlowstatus() {
        return flowstatus;
    }

    public int getId() {
        return id;
    }

    public int getIshasrank() {
        return ishasrank;
    }

    public int getIsneeddoc() {
        return isneeddoc;
    }

    public int getMemberid() {
        return memberid;
    }

    public String getOwneravatar() {
        return owneravatar;
    }

    public String getOwnername() {
        return ownername;
    }

    public int getProjectid() {
        return projectid;
    }

    public int getProstatus() {
        return prostatus;
    }

    public String getProtitle() {
        return protitle;
    }

    public int getStatus() {
        return status;
    }

    public int getSubjecttype() {
        return subjecttype;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters overwrite without validation: any int, including negatives, and any String,
     * including null, is kept exactly as passed and returned unchanged by the matching getter.
     */
    public void setDepname(String depname_) {
        depname = depname_;
    }

    public void setDesc(String desc_) {
        desc = desc_;
    }

    public void setDocstatus(int docstatus_) {
        docstatus = docstatus_;
    }

    public void setFlowid(int flowid_) {
        flowid = flowid_;
    }

    public void setFlowname(String flowname_) {
        flowname = flowname_;
    }

    public void setFlowstatus(int flowstatus_) {
        flowstatus = flowstatus_;
    }

    public void setId(int id_) {
        id = id_;
    }

    public void setIshasrank(int ishasrank_) {
        ishasrank = ishasrank_;
    }

    public void setIsneeddoc(int isneeddoc_) {
        isneeddoc = isneeddoc_;
    }

    public void setMemberid(int memberid_) {
        memberid = memberid_;
    }

    public void setOwneravatar(String owneravatar_) {
        owneravatar = owneravatar_;
    }

    public void setOwnername(String ownername_) {
        ownername = ownername_;
    }

    public void setProjectid(int projectid_) {
        projectid = projectid_;
    }

    public void setProstatus(int prostatus_) {
        prostatus = prostatus_;
    }

    public void setProtitle(String protitle_) {
        protitle = protitle_;
    }

    public void setStatus(int status_) {
        status = status_;
    }

    public void setSubjecttype(int subjecttype_) {
        subjecttype = subjecttype_;
    }

    public void setTitle(String title_) {
        title = title_;
    }

}
