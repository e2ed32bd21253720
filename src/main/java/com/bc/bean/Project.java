/*
 * Holds one record as plain mutable fields, every one paired with a getter and a setter that read
 * or overwrite it with no validation or side effects. All fields are initialized, so a Project
 * built without any setter calls returns 0 from its int getters and "" from its String getters.
 * Fields are independent of each other: setting one never changes another, and no getter derives
 * its value from others. No call order is required, and equals and hashCode are not overridden, so
 * instances compare by identity.
 */
package com.bc.bean;

public class Project {

    private int id = 0;
    /**
     * schoolid and schoolname are separate fields; setting one does not update the other, so a
     * caller filling one must fill the other to keep them in agreement.
     */
    private int schoolid = 0;
    private String schoolname = "";
    private String title = "";
    private String subtitle = "";
    private String description = "";
    /**
     * begindate and enddate are plain Strings; nothing here parses them or checks that the end
     * falls after the start.
     */
    private String begindate = "";
    private String enddate = "";
    private int status = 0;
    private String mobileimg = "";
    private int isrecommend = 0;
    private int ishot = 0;
    private int isopenenterprise = 0;
    private int isneedteacher = 0;
    /**
     * views is only stored and returned; no method here increments it, so any counting happens
     * wherever setViews is called, and an int passed in is kept as is.
     */
    private int views = 0;
    private String linkman = "";
    private String linktel = "";
    private String linkemail = "";
    private String slogan = "";
    private String organizer = "";
    /**
     * flowlist is an opaque String; this class never splits or validates it, so its internal
     * format is set by whoever fills it.
     */
    private String flowlist = "";
    /**
     * nowflowid with nowflowname, and flowid with flowname, are two separate id-name pairs;
     * nothing here links the pairs to each other or ties any id to its name.
     */
    private int nowflowid = 0;
    private String nowflowname = "";
    private String allure = "";
    private int flowid = 0;
    private String flowname = "";
    private String linkqq = "";
    private String linkaddress = "";
    private String mobileimgb = "";
    private int islimitgrade = 0;
    /**
     * minyear and maxyear are set independently and never compared here, so a reader cannot rely
     * on minyear being at most maxyear, nor on either being used unless the caller checks
     * islimitgrade itself.
     */
    private int minyear = 0;
    private int maxyear = 0;
    private int isindividual = 0;
    private int ishastitle = 0;
    private int ishasdesc = 0;
    private int ishasrequirement = 0;
    private int ishassubjecttype = 0;
    /**
     * titlerule is stored and returned as given; no rule in it is applied to title by this class.
     */
    private String titlerule = "";
    private int iscyjh = 0;
    /**
     * inputlist, like flowlist, is an opaque String that this class neither parses nor checks.
     */
    private String inputlist = "";
    private int isallowmulit = 0;
    // 容量
    private int capacity = 0;

    public int getCapacity() {
        return capacity;
    }

    /**
     * setCapacity stores any int, including zero or a negative value, and nothing here checks
     * capacity against any count.
     */
    public void setCapacity(int capacity_) {
        capacity = capacity_;
    }

    public String getAllure() {
        return allure;
    }

    public String getBegindate() {
        return begindate;
    }

    public String getDescription() {
        return description;
    }

    public String getEnddate() {
        return enddate;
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

    public int getId() {
        return id;
    }

    public String getInputlist() {
        return inputlist;
    }

    public int getIsallowmulit() {
        return isallowmulit;
    }

    public int getIscyjh() {
        return iscyjh;
    }

    public int getIshasdesc() {
        return ishasdesc;
    }

    public int getIshasrequirement() {
        return ishasrequirement;
    }

    public int getIshassubjecttype() {
        return ishassubjecttype;
    }

    public int getIshastitle() {
        return ishastitle;
    }

    public int getIshot() {
        return ishot;
    }

    public int getIsindividual() {
        return isindividual;
    }

    public int getIslimitgrade() {
        return islimitgrade;
    }

    public int getIsneedteacher() {
        return isneedteacher;
    }

    public int getIsopenenterprise() {
        return isopenenterprise;
    }

    public int getIsrecommend() {
        return isrecommend;
    }

    public String getLinkaddress() {
        return linkaddress;
    }

    public String getLinkemail() {
        return linkemail;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkqq() {
        return linkqq;
    }

    public String getLinktel() {
        return linktel;
    }

    public int getMaxyear() {
        return maxyear;
    }

    public int getMinyear() {
        return minyear;
    }

    public String getMobileimg() {
        return mobileimg;
    }

    public String getMobileimgb() {
        return mobileimgb;
    }

    public int getNowflowid() {
        return nowflowid;
    }

    public String getNowflowname() {
        return nowflowname;
    }

    public String getOrganizer() {
        return organizer;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlerule() {
        return titlerule;
    }

    public int getViews() {
        return views;
    }

    /**
     * Each setter below assigns its argument directly; passing null to a String setter replaces
     * the "" default with null, after which that getter returns null.
     */
    public void setAllure(String allure_) {
        allure = allure_;
    }

    public void setBegindate(String begindate_) {
        begindate = begindate_;
    }

    public void setDescription(String description_) {
        description = description_;
    }

    public void setEnddate(String enddate_) {
        enddate = enddate_;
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

    public void setId(int id_) {
        id = id_;
    }

    public void setInputlist(String inputlist_) {
        inputlist = inputlist_;
    }

    public void setIsallowmulit(int isallowmulit_) {
        isallowmulit = isallowmulit_;
    }

    public void setIscyjh(int iscyjh_) {
        iscyjh = iscyjh_;
    }

    public void setIshasdesc(int ishasdesc_) {
        ishasdesc = ishasdesc_;
    }

    public void setIshasrequirement(int ishasrequirement_) {
        ishasrequirement = ishasrequirement_;
    }

    public void setIshassubjecttype(int ishassubjecttype_) {
        ishassubjecttype = ishassubjecttype_;
    }

    public void setIshastitle(int ishastitle_) {
        ishastitle = ishastitle_;
    }

    public void setIshot(int ishot_) {
        ishot = ishot_;
    }

    public void setIsindividual(int isindividual_) {
        isindividual = isindividual_;
    }

    public void setIslimitgrade(int islimitgrade_) {
        islimitgrade = islimitgrade_;
    }

    public void setIsneedteacher(int isneedteacher_) {
        isneedteacher = isneedteacher_;
    }

    public void setIsopenenterprise(int isopenenterprise_) {
        isopenenterprise = isopenenterprise_;
    }

    public void setIsrecommend(int isrecommend_) {
        isrecommend = isrecommend_;
    }

    public void setLinkaddress(String linkaddress_) {
        linkaddress = linkaddress_;
    }

    public void setLinkemail(String linkemail_) {
        linkemail = linkemail_;
    }

    public void setLinkman(String linkman_) {
        linkman = linkman_;
    }

    public void setLinkqq(String linkqq_) {
        linkqq = linkqq_;
    }

    public void setLinktel(String linktel_) {
        linktel = linktel_;
    }

    public void setMaxyear(int maxyear_) {
        maxyear = maxyear_;
    }

    public void setMinyear(int minyear_) {
        minyear = minyear_;
    }

    public void setMobileimg(String mobileimg_) {
        mobileimg = mobileimg_;
    }

    public void setMobileimgb(String mobileimgb_) {
        mobileimgb = mobileimgb_;
    }

    public void setNowflowid(int nowflowid_) {
        nowflowid = nowflowid_;
    }

    public void setNowflowname(String nowflowname_) {
        nowflowname = nowflowname_;
    }

    public void setOrganizer(String organizer_) {
        organizer = organizer_;
    }

    public void setSchoolid(int schoolid_) {
        schoolid = schoolid_;
    }

    public void setSchoolname(String schoolname_) {
        schoolname = schoolname_;
    }

    public void setSlogan(String slogan_) {
        slogan = slogan_;
    }

    public void setStatus(int status_) {
        status = status_;
    }

    public void setSubtitle(String subtitle_) {
        subtitle = subtitle_;
    }

    public void setTitle(String title_) {
        title = title_;
    }

    public void setTitlerule(String titlerule_) {
        titlerule = titlerule_;
    }

    public void setViews(int views_) {
        views = views_;
    }
}
