/*
 * Holds one record in private fields, each read and replaced through a plain getter and setter. No
 * field is initialized, so Strings read null and ints read 0 until set.
 */
package com.bc.bean;

public class ProjectRank {

    private String createtime;
    private int groupid;
    private String groupname;
    private int id;
    private int projectid;
    /**
     * rank and rankname are set independently, so the number and its label are not kept in step
     * here, and any int, including 0 or a negative value, is accepted.
     */
    private int rank;
    private String rankname;

    public String getCreatetime() {
        return createtime;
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

    public int getProjectid() {
        return projectid;
    }

    public int getRank() {
        return rank;
    }

    public String getRankname() {
        return rankname;
    }

    public void setCreatetime(String createtime_) {
        createtime = createtime_;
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

    public void setProjectid(int projectid_) {
        projectid = projectid_;
    }

    public void setRank(int rank_) {
        rank = rank_;
    }

    public void setRankname(String rankname_) {
        rankname = rankname_;
    }
}
