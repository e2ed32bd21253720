/*
 * Holds one record as private fields, each reached through a getter and a setter that read or
 * replace it directly. Setters store values unchanged, String fields stay null until set, and no
 * call order is required.
 */
package com.bc.bean;

public class ProjectFlowDoc {

    private String description;
    /**
     * doctype and doctypeformat are separate strings; nothing here checks uploadext or uploadname
     * against them.
     */
    private String doctype;
    private String doctypeformat;
    private int flowid;
    private int id;
    private int ismust;
    private String name;
    private int projectid;
    private int status;
    /**
     * uploadcreatetime, uploadext, uploadid and uploadname are set one by one, so some can be
     * filled while others stay null; setting uploadid to 0 does not clear the others.
     */
    private String uploadcreatetime;
    private String uploadext;
    /**
     * The explicit 0 equals the int default, so uploadid starts exactly as the other int fields
     * do.
     */
    private int uploadid = 0;
    private String uploadname;
    /**
     * filePath is the only camelCase field; its accessors are getFilePath and setFilePath, so by
     * JavaBeans naming its property is filePath, unlike the all-lowercase names of the rest.
     */
    private String filePath;

    public String getDescription() {
        return description;
    }

    public String getDoctype() {
        return doctype;
    }

    public String getDoctypeformat() {
        return doctypeformat;
    }

    public int getFlowid() {
        return flowid;
    }

    public int getId() {
        return id;
    }

    public int getIsmust() {
        return ismust;
    }

    public String getName() {
        return name;
    }

    public int getProjectid() {
        return projectid;
    }

    public int getStatus() {
        return status;
    }

    public String getUploadcreatetime() {
        return uploadcreatetime;
    }

    public String getUploadext() {
        return uploadext;
    }

    public int getUploadid() {
        return uploadid;
    }

    public String getUploadname() {
        return uploadname;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDescription(String description_) {
        description = description_;
    }

    public void setDoctype(String doctype_) {
        doctype = doctype_;
    }

    public void setDoctypeformat(String doctypeformat_) {
        doctypeformat = doctypeformat_;
    }

    public void setFlowid(int flowid_) {
        flowid = flowid_;
    }

    public void setId(int id_) {
        id = id_;
    }

    public void setIsmust(int ismust_) {
        ismust = ismust_;
    }

    public void setName(String name_) {
        name = name_;
    }

    public void setProjectid(int projectid_) {
        projectid = projectid_;
    }

    public void setStatus(int status_) {
        status = status_;
    }

    public void setUploadcreatetime(String uploadcreatetime_) {
        uploadcreatetime = uploadcreatetime_;
    }

    public void setUploadext(String uploadext_) {
        uploadext = uploadext_;
    }

    public void setUploadid(int uploadid_) {
        uploadid = uploadid_;
    }

    public void setUploadname(String uploadname_) {
        uploadname = uploadname_;
    }

    public void setFilePath(String filePath_) {
        filePath = filePath_;
    }
}
