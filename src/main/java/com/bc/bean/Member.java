/*
 * Holds one record in private fields behind matching getters and setters that read or replace each
 * value directly. Every field is initialized to 0 or the empty string, so a new Member returns no
 * nulls until a setter is passed null.
 */
package com.bc.bean;

public class Member {

    private int id = 0;
    private String name = "";
    private String avatar = "";
    private int schoolid = 0;
    private String mobile = "";
    private int regsource = 0;
    /**
     * regdate is stored as text, not as a date type, so its format is whatever the caller
     * supplied; nothing here parses it.
     */
    private String regdate = "";
    private int membertype = 0;
    private int status = 0;
    private int isimprove = 0;

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public int getIsimprove() {
        return isimprove;
    }

    public int getMembertype() {
        return membertype;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRegdate() {
        return regdate;
    }

    public int getRegsource() {
        return regsource;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No setter validates its argument; a negative id or a null name is stored as passed.
     */
    public void setAvatar(String avatar_) {
        avatar = avatar_;
    }

    public void setId(int id_) {
        id = id_;
    }

    public void setIsimprove(int isimprove_) {
        isimprove = isimprove_;
    }

    public void setMembertype(int membertype_) {
        membertype = membertype_;
    }

    public void setMobile(String mobile_) {
        mobile = mobile_;
    }

    public void setName(String name_) {
        name = name_;
    }

    public void setRegdate(String regdate_) {
        regdate = regdate_;
    }

    public void setRegsource(int regsource_) {
        regsource = regsource_;
    }

    public void setSchoolid(int schoolid_) {
        schoolid = schoolid_;
    }

    public void setStatus(int status_) {
        status = status_;
    }

}
