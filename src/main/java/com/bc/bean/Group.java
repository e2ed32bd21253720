/*
 * Holds one group within a project, along with the project title, owner details, member limits and
 * workflow state flags. Every field except prostatus starts with an explicit default, either an
 * empty string or zero, so a new Group returns no null from its String getters until a setter
 * stores one. prostatus gets 0 from the Java default. The flags isneeddoc, status, isindividual
 * and ishasrank are plain ints with no range check.
 */
package com.bc.bean;

public class Group {
	
	//小组编号
	private int id=0;
	//项目编号
	private int projectid=0;
	//项目名称
	private String protitle="";
	//小组名称
	private String name="";
	//小组介绍
	private String desc="";
	//招募条件
	private String requirement="";
	//招募人数
	private int limits=0;
	//创建者编号
	private int ownerid=0;
	//创建者类型
	private int subjecttype=0;
	//最大要求
	private int maxnum=0;
	//最小要求
	private int minnum=0;
	//创建者名称
	private String ownername="";
	//创建者头像
	private String owneravatar="";	
	//组成员数
	private int membercount=0;
	//院系
	private String depname="";
	//立项状态
	private int prostatus;
	//周期流程编号
	private int flowid=0;
	//流程名称
	private String flowname="";
	//文档状态
	private int docstatus=0;
	//评价状态
	private int flowstatus=0;
	
	/**学生是否需要提交项目文档*/
	private int isneeddoc=0;
	
	/**是否成组成员 */ 
	private int status=0;
	/**是否是个人项目 */
	private int isindividual=0;
	/**项目排名状态*/
	private int ishasrank=0;
	
	
	
	public String getDepname() {
		return depname;
	}
	public String getDesc() {
		return desc;
	}
	/**
	 * The document status is an int code; the codes are not defined in this class.
	 */
	public int getDocstatus() {
		return docstatus;
	}
	/**
	 * flowid and flowname are set separately, so they describe the same flow only when both
	 * setters are called together.
	 */
	public int getFlowid() {
		return flowid;
	}
	public String getFlowname() {
		return flowname;
	}
	/**
	 * The evaluation status is kept apart from docstatus; changing one never touches the other.
	 */
	public int getFlowstatus() {
		return flowstatus;
	}
	public int getId() {
		return id;
	}
	public int getIshasrank() {
		return ishasrank;
	}
	public int getIsindividual() {
		return isindividual;
	}
	public int getIsneeddoc() {
		return isneeddoc;
	}
	/**
	 * limits, maxnum and minnum are independent ints. Nothing keeps minnum at or below maxnum, or
	 * keeps membercount within them.
	 */
	public int getLimits() {
		return limits;
	}
	public int getMaxnum() {
		return maxnum;
	}
	/**
	 * A stored count that the class does not derive from any list of GroupMember objects.
	 */
	public int getMembercount() {
		return membercount;
	}
	public int getMinnum() {
		return minnum;
	}
	public String getName() {
		return name;
	}
	public String getOwneravatar() {
		return owneravatar;
	}
	public int getOwnerid() {
		return ownerid;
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
	public String getRequirement() {
		return requirement;
	}
	public int getStatus() {
		return status;
	}
	/**
	 * The creator's type as an int code, kept next to ownerid and ownername. None of the three is
	 * checked against the others.
	 */
	public int getSubjecttype() {
		return subjecttype;
	}
	public void setDepname(String depname) {
		this.depname = depname;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setDocstatus(int docstatus) {
		this.docstatus = docstatus;
	}
	public void setFlowid(int flowid) {
		this.flowid = flowid;
	}
	public void setFlowname(String flowname) {
		this.flowname = flowname;
	}
	public void setFlowstatus(int flowstatus) {
		this.flowstatus = flowstatus;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIshasrank(int ishasrank) {
		this.ishasrank = ishasrank;
	}
	public void setIsindividual(int isindividual) {
		this.isindividual = isindividual;
	}
	public void setIsneeddoc(int isneeddoc) {
		this.isneeddoc = isneeddoc;
	}
	public void setLimits(int limits) {
		this.limits = limits;
	}
	public void setMaxnum(int maxnum) {
		this.maxnum = maxnum;
	}
	public void setMembercount(int membercount) {
		this.membercount = membercount;
	}
	public void setMinnum(int minnum) {
		this.minnum = minnum;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOwneravatar(String owneravatar) {
		this.owneravatar = owneravatar;
	}
	public void setOwnerid(int ownerid) {
		this.ownerid = ownerid;
	}
	public void setOwnername(String ownername) {
		this.ownername = ownername;
	}
	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}
	public void setProstatus(int prostatus) {
		this.prostatus = prostatus;
	}
	public void setProtitle(String protitle) {
		this.protitle = protitle;
	}
	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setSubjecttype(int subjecttype) {
		this.subjecttype = subjecttype;
	}
	
}
