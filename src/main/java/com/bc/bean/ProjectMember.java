/*
 * Holds one record as plain mutable fields behind getter and setter pairs that read or overwrite
 * each value with no checks. Every field is initialized to 0 or "", so a new ProjectMember returns
 * no nulls until a setter is passed null. Setting one field never changes another, no call order
 * is required, and equals and hashCode are not overridden, so instances compare by identity.
 */
package com.bc.bean;

public class ProjectMember {

    private int id = 0;
    private String title = "";
    private String groupname = "";
    /**
     * status, prostatus and groupstatus are three separate ints; setting one leaves the others
     * untouched, so each must be filled from its own source.
     */
    private int status = 0;
    private int prostatus = 0;
    private int groupstatus = 0;
    private int isowner = 0;
    /**
     * projectid, memberid and groupid are bare ints rather than references to Project, Member or
     * other beans, so no lookup or consistency check happens here.
     */
    private int projectid = 0;
    private int memberid = 0;
    private int groupid = 0;
    private String createtime = "";
    /**
     * flowlist is stored and returned as an opaque String; nothing here parses it or checks flowid
     * against it.
     */
    private String flowlist = "";
    private int flowupload = 0;
    /**
     * flowid and flowname are set separately, so nothing here keeps the id and the name in
     * agreement.
     */
    private int flowid = 0;
    private String flowname = "";
    private int docstatus = 0;
    private int isindividual = 0;

    public String getCreatetime() {
        return createtime;
    }

    public int getDocstatus() {
        return docstatus;
    }

    public int getFlowid() {
        return flowid;
    }

    public String getFlowlist() {
        return flowlist;
    }

    public String getFlowname() {
        return flowname;
    }

    public int getFlowupload() {
        return flowupload;
    }

    public int getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public int getGroupstatus() {
        return groupstatus;
    }

    public int getId() {
        return id;
    }

    public int getIsindividual() {
        return isindividual;
    }

    public int getIsowner() {
        return isowner;
    }

    public int getMemberid() {
        return memberid;
    }

    public int getProjectid() {
        return projectid;
    }

    public int getProstatus() {
        return prostatus;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatetime(String createtime_) {
        createtime = createtime_;
    }

    public void setDocstatus(int docstatus_) {
        docstatus = docstatus_;
    }

    public void setFlowid(int flowid_) {
        flowid = flowid_;
    }

    public void setFlowlist(String flowlist_) {
        flowlist = flowlist_;
    }

    public void setFlowname(String flowname_) {
        flowname = flowname_;
    }

    public void setFlowupload(int flowupload_) {
        flowupload = flowupload_;
    }

    public void setGroupid(int groupid_) {
        groupid = groupid_;
    }

    public void setGroupname(String groupname_) {
        groupname = groupname_;
    }

    public void setGroupstatus(int groupstatus_) {
        groupstatus = groupstatus_;
    }

    public void setId(int id_) {
        id = id_;
    }

    public void setIsindividual(int isindividual_) {
        isindividual = isindividual_;
    }

    public void setIsowner(int isowner_) {
        isowner = isowner_;
    }

    public void setMemberid(int memberid_) {
        memberid = memberid_;
    }

    public void setProjectid(int projectid_) {
        projectid = projectid_;
    }

    public void setProstatus(int prostatus_) {
        prostatus = prostatus_;
    }

    public void setStatus(int status_) {
        status = status_;
    }

    public void setTitle(String title_) {
        title = title_;
    }
}
