/*
 * Holds one record in private fields, each read and written only through a plain getter and setter
 * pair with no checks. Nothing here links memberid to any other object; it is a bare int.
 */
package com.bc.bean;

public class Message {

    private int appislink;
    /**
     * command, content and indata are opaque strings here; each is stored and returned verbatim,
     * never parsed or checked.
     */
    private String command;
    private String content;
    private String createtime;
    /**
     * Only id has an explicit initializer, and its 0 equals the int default, so on a new object
     * every int field reads 0 and every String field reads null.
     */
    private int id = 0;
    private String indata;
    private int isdel;
    private int isread;
    private int memberid;
    private String title;

    public int getAppislink() {
        return appislink;
    }

    public String getCommand() {
        return command;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public String getIndata() {
        return indata;
    }

    public int getIsdel() {
        return isdel;
    }

    public int getIsread() {
        return isread;
    }

    public int getMemberid() {
        return memberid;
    }

    public String getTitle() {
        return title;
    }

    public void setAppislink(int appislink_) {
        appislink = appislink_;
    }

    public void setCommand(String command_) {
        command = command_;
    }

    public void setContent(String content_) {
        content = content_;
    }

    public void setCreatetime(String createtime_) {
        createtime = createtime_;
    }

    public void setId(int id_) {
        id = id_;
    }

    public void setIndata(String indata_) {
        indata = indata_;
    }

    public void setIsdel(int isdel_) {
        isdel = isdel_;
    }

    public void setIsread(int isread_) {
        isread = isread_;
    }

    public void setMemberid(int memberid_) {
        memberid = memberid_;
    }

    public void setTitle(String title_) {
        title = title_;
    }
}
