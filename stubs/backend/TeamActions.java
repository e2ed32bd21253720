package backend;

import static backend.SharedActions.same;
import static backend.SharedActions.none;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's actions for teams, teammates, invitations and applications. Lists come
 * in pages of 10, newest first where rows have a time; an empty page answers no data.
 */
final class TeamActions {
	static void register(final Backend backend) {
		backend.on("group/infobymp", call -> {
			Map<String, Object> group = group(backend.store, call.num("groupid"));
			if (!same(group.get("projectid"), call.num("projectid"))) {
				throw new Backend.Refusal("团队不存在！");
			}
			Map<String, Object> info = info(backend.store, group);
			info.put("isowner", same(group.get("ownerid"), call.num("memberid")) ? 1 : 0);
			return info;
		});
		backend.on("group/info", call -> info(backend.store, group(backend.store, call.num("id"))));
		backend.on("group/infoall", call -> info(backend.store, group(backend.store, call.num("id"))));
		backend.on("group/memberlist", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> membership : members(backend.store, group(backend.store, call.num("groupid")))) {
				Map<String, Object> member = backend.store.find("member", "id", membership.get("memberid"));
				Map<String, Object> row = Backend.pick(membership, "id", "groupid", "projectid", "memberid");
				row.putAll(Backend.pick(member, "name", "avatar", "mobile", "schoolid", "isimprove", "membertype"));
				rows.add(row);
			}
			return none(rows);
		});
		backend.on("group/applycount", call -> {
			Map<String, Object> count = new LinkedHashMap<String, Object>();
			count.put("count", backend.store.where("apply", "groupid", group(backend.store, call.num("groupid")).get("id")).size());
			return count;
		});
		backend.on("group/suregroup", call -> {
			Map<String, Object> group = forming(backend.store, call.num("groupid"), "团队已经确认组队了！");
			int count = members(backend.store, group).size();
			if (count < num(group.get("minnum")) || count > num(group.get("maxnum"))) {
				throw new Backend.Refusal("团队人数需在" + group.get("minnum") + "-" + group.get("maxnum") + "人之间，现有" + count + "人！");
			}
			group.put("status", 2);
			group.put("flowid", backend.store.find("project", "id", group.get("projectid")).get("nowflowid"));
			group.put("flowstatus", 1);
			call.message = "组队成功！您的团队已进入大赛流程。";
			return "";
		});
		backend.on("group/backgroupflow", call -> {
			Map<String, Object> group = group(backend.store, call.num("groupid"));
			if (num(group.get("status")) != 2 || num(group.get("flowstatus")) != 1 || !same(group.get("flowid"), call.num("flowid"))) {
				throw new Backend.Refusal("团队当前的状态无法回退！");
			}
			group.put("status", 1);
			return "";
		});
		// The owner's teammates, the owner left out.
		backend.on("group/groupmemberlist", call -> {
			Map<String, Object> group = group(backend.store, call.num("groupid"));
			List<Map<String, Object>> students = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> membership : members(backend.store, group)) {
				if (!same(membership.get("memberid"), group.get("ownerid"))) {
					students.add(SharedActions.student(backend.store, SharedActions.member(backend.store, membership.get("memberid"))));
				}
			}
			return none(students);
		});
		backend.on("group/delmember", call -> {
			Map<String, Object> group = forming(backend.store, call.num("groupid"), "团队已确认，无法移除队员！");
			if (same(group.get("ownerid"), call.num("memberid"))) {
				throw new Backend.Refusal("不能移除队长！");
			}
			Map<String, Object> membership = membership(backend.store, group, call.num("memberid"));
			if (membership == null) {
				throw new Backend.Refusal("该成员不在团队中！");
			}
			backend.store.table("groupmember").remove(membership);
			return "";
		});
		// The forming teams of the contest, not full, that the member is not in.
		backend.on("group/listforjoingroup", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> group : backend.store.where("group", "projectid", call.num("projectid"))) {
				if (num(group.get("status")) == 1 && membership(backend.store, group, call.num("memberid")) == null
						&& members(backend.store, group).size() < num(group.get("maxnum"))) {
					rows.add(info(backend.store, group));
				}
			}
			return page(rows, call, false);
		});
		backend.on("group/join", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("GroupApplyForm[memberid]"));
			Map<String, Object> group = forming(backend.store, call.num("GroupApplyForm[groupid]"), "该团队已确认组队，无法申请加入！");
			String reason = call.get("GroupApplyForm[reason]").trim();
			if (reason.isEmpty()) {
				throw new Backend.Refusal("请填写申请理由！");
			}
			if (SharedActions.teamOf(backend.store, group.get("projectid"), member.get("id")) != null) {
				throw new Backend.Refusal("你已经在本大赛的团队中了！");
			}
			for (Map<String, Object> apply : backend.store.where("apply", "memberid", member.get("id"))) {
				if (same(apply.get("groupid"), group.get("id")) && num(apply.get("status")) == 1) {
					throw new Backend.Refusal("你已经申请过该团队，请等待队长确认！");
				}
			}
			Map<String, Object> apply = new LinkedHashMap<String, Object>();
			apply.put("groupid", group.get("id"));
			apply.put("projectid", group.get("projectid"));
			apply.put("memberid", member.get("id"));
			apply.put("reason", reason);
			apply.put("status", 1);
			apply.put("createtime", SharedActions.now());
			backend.store.insert("apply", apply);
			call.message = "申请已提交，请等待队长确认！";
			return "";
		});
		backend.on("group/applylist", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> apply : backend.store.where("apply", "groupid", group(backend.store, call.num("groupid")).get("id"))) {
				Map<String, Object> member = backend.store.find("member", "id", apply.get("memberid"));
				Map<String, Object> row = Backend.pick(apply, "id", "groupid", "memberid", "reason", "status", "createtime");
				row.put("membername", member.get("name"));
				row.put("memberavatar", member.get("avatar"));
				row.put("mobile", member.get("mobile"));
				rows.add(row);
			}
			return page(rows, call, true);
		});
		backend.on("group/agreejoin", call -> {
			Map<String, Object> apply = pendingApply(backend.store, call.num("id"));
			SharedActions.join(backend.store, backend.store.find("group", "id", apply.get("groupid")),
					SharedActions.member(backend.store, apply.get("memberid")));
			apply.put("status", 2);
			return "";
		});
		backend.on("group/refusejoin", call -> {
			pendingApply(backend.store, call.num("id")).put("status", -1);
			return "";
		});
		// The invitations sent to the mobile in the contest; the app reads status 1 as pending
		// and 2 as agreed where the store keeps 0 and 1.
		backend.on("group/myinvitelist", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> invite : backend.store.where("invite", "mobile", call.get("mobile"))) {
				if (same(invite.get("projectid"), call.num("projectid"))) {
					Map<String, Object> group = backend.store.find("group", "id", invite.get("groupid"));
					Map<String, Object> owner = backend.store.find("member", "id", group.get("ownerid"));
					Map<String, Object> row = Backend.pick(invite, "id", "groupid", "projectid", "createuserid", "mobile", "invitetype", "createtime");
					row.put("status", num(invite.get("status")) == -1 ? -1 : num(invite.get("status")) + 1);
					row.put("groupname", group.get("name"));
					row.put("groupdesc", group.get("desc"));
					row.put("ownername", owner.get("name"));
					row.put("owneravatar", owner.get("avatar"));
					row.put("ownermobile", owner.get("mobile"));
					row.put("createuser", SharedActions.name(backend.store, "member", invite.get("createuserid")));
					rows.add(row);
				}
			}
			return page(rows, call, true);
		});
		backend.on("project/myapplylist", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> apply : backend.store.where("apply", "memberid", call.num("memberid"))) {
				if (same(apply.get("projectid"), call.num("projectid"))) {
					Map<String, Object> group = backend.store.find("group", "id", apply.get("groupid"));
					Map<String, Object> owner = backend.store.find("member", "id", group.get("ownerid"));
					Map<String, Object> row = Backend.pick(apply, "id", "groupid", "memberid", "reason", "status", "createtime");
					row.put("groupname", group.get("name"));
					row.put("ownername", owner.get("name"));
					row.put("owneravatar", owner.get("avatar"));
					row.put("mobile", owner.get("mobile"));
					rows.add(row);
				}
			}
			return page(rows, call, true);
		});
		backend.on("group/checkstatus", call -> {
			Map<String, Object> group = SharedActions.teamOf(backend.store, call.num("projectid"), call.num("memberid"));
			if (group == null) {
				return "0";
			}
			Map<String, Object> status = new LinkedHashMap<String, Object>();
			status.put("groupid", group.get("id"));
			status.put("isowner", same(group.get("ownerid"), call.num("memberid")) ? 1 : 0);
			return status;
		});
		// The students of the contest's school who are in no team of the contest.
		backend.on("student/listforapply", call -> {
			Map<String, Object> project = SharedActions.project(backend.store, call.num("projectid"));
			List<Map<String, Object>> students = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> member : backend.store.where("member", "schoolid", project.get("schoolid"))) {
				if (num(member.get("membertype")) == 1 && SharedActions.teamOf(backend.store, project.get("id"), member.get("id")) == null) {
					students.add(SharedActions.student(backend.store, member));
				}
			}
			return page(students, call, false);
		});
		backend.on("student/invite", call -> {
			Map<String, Object> group = inviter(backend.store, call);
			Map<String, Object> student = SharedActions.member(backend.store, call.num("stuid"));
			if (SharedActions.teamOf(backend.store, group.get("projectid"), student.get("id")) != null) {
				throw new Backend.Refusal("该同学已经在本大赛的团队中了！");
			}
			if (!invite(backend.store, group, call.num("memberid"), String.valueOf(student.get("mobile")), 2)) {
				throw new Backend.Refusal("已经邀请过该同学了，请等待对方接受！");
			}
			return "";
		});
		// One invitation per number of the comma-joined list, digits only, without a leading 86.
		backend.on("student/invitebymobile", call -> {
			Map<String, Object> group = inviter(backend.store, call);
			Map<String, Object> member = SharedActions.member(backend.store, call.num("memberid"));
			List<String> mobiles = new ArrayList<String>();
			for (String text : call.get("mobile").split(",")) {
				String mobile = text.replaceAll("[^0-9]", "").replaceFirst("^86(?=1\\d{10}$)", "");
				if (!mobile.matches("1\\d{10}")) {
					throw new Backend.Refusal("手机号格式不正确：" + text.trim());
				}
				if (mobile.equals(member.get("mobile"))) {
					throw new Backend.Refusal("自己不能邀请自己哦！");
				}
				mobiles.add(mobile);
			}
			int sent = 0;
			for (String mobile : mobiles) {
				sent += invite(backend.store, group, member.get("id"), mobile, 1) ? 1 : 0;
			}
			if (sent == 0) {
				throw new Backend.Refusal("已经邀请过了，请等待对方接受！");
			}
			return "";
		});
	}

	static int num(Object value) {
		return Integer.parseInt(String.valueOf(value));
	}

	static Map<String, Object> group(Store store, Object id) throws Backend.Refusal {
		Map<String, Object> group = store.find("group", "id", id);
		if (group == null) {
			throw new Backend.Refusal("团队不存在！");
		}
		return group;
	}

	/** The team while it is forming, or a refusal with the message. */
	static Map<String, Object> forming(Store store, Object id, String message) throws Backend.Refusal {
		Map<String, Object> group = group(store, id);
		if (num(group.get("status")) != 1) {
			throw new Backend.Refusal(message);
		}
		return group;
	}

	static List<Map<String, Object>> members(Store store, Map<String, Object> group) {
		return store.where("groupmember", "groupid", group.get("id"));
	}

	static Map<String, Object> membership(Store store, Map<String, Object> group, Object memberId) {
		for (Map<String, Object> membership : members(store, group)) {
			if (same(membership.get("memberid"), memberId)) {
				return membership;
			}
		}
		return null;
	}

	/** The team as the Group bean reads it, with its owner, contest and flow. */
	static Map<String, Object> info(Store store, Map<String, Object> group) {
		Map<String, Object> info = Backend.pick(group, "id", "projectid", "name", "desc", "requirement", "ownerid",
				"subjecttype", "minnum", "maxnum", "status", "flowid", "flowstatus", "docstatus", "createtime");
		Map<String, Object> project = store.find("project", "id", group.get("projectid"));
		info.put("membercount", members(store, group).size());
		info.put("isindividual", project.get("isindividual"));
		return SharedActions.entryState(store, info, store.find("member", "id", group.get("ownerid")), project,
				group.get("flowid"));
	}

	static Map<String, Object> pendingApply(Store store, Object id) throws Backend.Refusal {
		Map<String, Object> apply = store.find("apply", "id", id);
		if (apply == null || num(apply.get("status")) != 1) {
			throw new Backend.Refusal("该申请已处理过了！");
		}
		return apply;
	}

	/** The forming team that the member, its owner, invites to. */
	static Map<String, Object> inviter(Store store, Backend.Call call) throws Backend.Refusal {
		Map<String, Object> group = forming(store, call.num("groupid"), "团队已确认，无法再邀请队员！");
		if (!same(group.get("ownerid"), call.num("memberid"))) {
			throw new Backend.Refusal("只有队长可以邀请队员！");
		}
		return group;
	}

	/** Stores an invitation to the mobile unless one is pending already; true when stored. */
	static boolean invite(Store store, Map<String, Object> group, Object memberId, String mobile, int type) {
		for (Map<String, Object> invite : store.where("invite", "mobile", mobile)) {
			if (same(invite.get("groupid"), group.get("id")) && num(invite.get("status")) == 0) {
				return false;
			}
		}
		Map<String, Object> invite = new LinkedHashMap<String, Object>();
		invite.put("groupid", group.get("id"));
		invite.put("projectid", group.get("projectid"));
		invite.put("createuserid", memberId);
		invite.put("mobile", mobile);
		invite.put("status", 0);
		invite.put("invitetype", type);
		invite.put("createtime", SharedActions.now());
		store.insert("invite", invite);
		return true;
	}

	/** The page the call asks for, of 10 rows, newest first if asked; null when it is empty. */
	static List<Map<String, Object>> page(List<Map<String, Object>> rows, Backend.Call call, boolean newestFirst) {
		if (newestFirst) {
			Collections.reverse(rows);
		}
		return none(SharedActions.page(rows, call.num("page"), 10));
	}
}
