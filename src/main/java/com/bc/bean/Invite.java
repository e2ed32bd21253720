/*
 * Holds one record as private fields, each exposed through a getter and a setter that simply read
 * or replace it. No field has an initializer, so until set the String fields return null and the
 * int fields return 0, and code reading a fresh Invite must cope with null text. Setters store
 * values unchanged, and no call order is needed.
 */
package com.bc.bean;

public class Invite {

    /**
     * createtime is kept as a raw String; nothing here parses it, compares it or checks its
     * format.
     */
    private String createtime;
    private String createuser;
    /**
     * createuserid and createuser are set through separate setters, so nothing here keeps the id
     * and the name in agreement; the same holds for groupid against groupname and groupdesc, and
     * for the owner fields.
     */
    private int createuserid;
    private String groupdesc;
    private int groupid;
    private String groupname;
    private int id;
    private int invitetype;
    /**
     * mobile and ownermobile are independent strings; neither setter reads or updates the other.
     */
    private String mobile;
    private String owneravatar;
    private String ownermobile;
    private String ownername;
    private int projectid;
    private int status;

    public String getCreatetime() {
        return createtime;
    }

    public String getCreateuser() {
        return createuser;
    }

    public int getCreateuserid() {
        return createuserid;
    }

    public String getGroupdesc() {
        return groupdesc;
    }

    public int getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public int getId() {
        return id;
    }

    public int getInvitetype() {
        return invitetype;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOwneravatar() {
        return owneravatar;
    }

    public String getOwnermobile() {
        return ownermobile;
    }

    public String getOwnername() {
        return ownername;
    }

    public int getProjectid() {
        return projectid;
    }

    public int getStatus() {
        return status;
    }

    public void setCreatetime(String createtime_) {
        createtime = createtime_;
    }

    public void setCreateuser(String createuser_) {
        createuser = createuser_;
    }

    public void setCreateuserid(int createuserid_) {
        createuserid = createuserid_;
    }

    public void setGroupdesc(String groupdesc_) {
        groupdesc = groupdesc_;
    }

    public void setGroupid(int groupid_) {
        groupid = groupid_;
    }

    public void setGroupname(String groupname_) {
        groupname = groupname_;
    }

    public void setId(int id_) {
        id = id_;
    }

    public void setInvitetype(int invitetype_) {
        invitetype = invitetype_;
    }

    public void setMobile(String mobile_) {
        mobile = mobile_;
    }

    public void setOwneravatar(String owneravatar_) {
        owneravatar = owneravatar_;
    }

    public void setOwnermobile(String ownermobile_) {
        ownermobile = ownermobile_;
    }

    public void setOwnername(String ownername_) {
        ownername = ownername_;
    }

    public void setProjectid(int projectid_) {
        projectid = projectid_;
    }

    public void setStatus(int status_) {
        status = status_;
    }

}
