package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's actions that several parts of the app call (a member's details, a
 * contest, the colleges and majors, answering an invitation), and the lookups the other action
 * classes share.
 */
final class SharedActions {
	static void register(final Backend backend) {
		backend.on("student/allinfo", call -> student(backend.store, member(backend.store, call.num("memberid"))));
		backend.on("project/info", call -> project(backend.store, call.num("id")));
		backend.on("school/dropdeplist", call -> {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> dep : backend.store.where("department", "schoolid", call.num("schoolid"))) {
				if (String.valueOf(dep.get("parentid")).equals(String.valueOf(call.num("parentid")))) {
					items.add(item(dep.get("id"), dep.get("name")));
				}
			}
			return items;
		});
		backend.on("student/savestuinfo", call -> {
			Map<String, Object> member = member(backend.store, call.num("StudentForm[memberid]"));
			if (call.get("name").trim().isEmpty()) {
				throw new Backend.Refusal("请填写姓名！");
			}
			member.put("name", call.get("name").trim());
			// Only the fields sent: the entry forms send no feature, and keep the one stored.
			for (String field : new String[] { "depid", "specialid", "gender" }) {
				if (call.fields.containsKey("StudentForm[" + field + "]")) {
					member.put(field, Long.valueOf(call.num("StudentForm[" + field + "]")));
				}
			}
			for (String field : new String[] { "grade", "stunum", "feature" }) {
				if (call.fields.containsKey("StudentForm[" + field + "]")) {
					member.put(field, call.get("StudentForm[" + field + "]"));
				}
			}
			member.put("isimprove", 1);
			return avatar(backend.store, call, member);
		});
		backend.on("group/agreeinvite", call -> {
			Map<String, Object> invite = pending(backend.store, call.num("id"));
			Map<String, Object> member = member(backend.store, call.num("memberid"));
			if (!String.valueOf(member.get("mobile")).equals(invite.get("mobile"))) {
				throw new Backend.Refusal("这不是发给你的邀请！");
			}
			Map<String, Object> group = backend.store.find("group", "id", invite.get("groupid"));
			join(backend.store, group, member);
			invite.put("status", 1);
			return "";
		});
		backend.on("group/refuseinvite", call -> {
			pending(backend.store, call.num("id")).put("status", -1);
			return "";
		});
	}

	/** Keeps the "avatar" file sent, as the member's picture, and answers its path; "" if none was sent. */
	static String avatar(Store store, Backend.Call call, Map<String, Object> member) {
		Backend.Upload avatar = call.files.get("avatar");
		if (avatar == null) {
			return "";
		}
		String path = store.saveFile("avatar", avatar.name, avatar.data);
		member.put("avatar", path);
		return path;
	}

	/** The member, or a refusal when there is none with the id. */
	static Map<String, Object> member(Store store, Object id) throws Backend.Refusal {
		Map<String, Object> member = store.find("member", "id", id);
		if (member == null) {
			throw new Backend.Refusal("用户不存在！");
		}
		return member;
	}

	/** A member's details as the Student bean reads them. */
	static Map<String, Object> student(Store store, Map<String, Object> member) {
		Map<String, Object> student = Backend.pick(member, "name", "avatar", "gender", "mobile", "depid",
				"specialid", "grade", "stunum", "feature");
		student.put("memberid", member.get("id"));
		student.put("isimp", member.get("isimprove"));
		student.put("schoolname", name(store, "school", member.get("schoolid")));
		student.put("depname", name(store, "department", member.get("depid")));
		student.put("specname", name(store, "department", member.get("specialid")));
		return student;
	}

	/** The name of the row with the id, or "" when there is none. */
	static String name(Store store, String table, Object id) {
		Map<String, Object> row = store.find(table, "id", id);
		return row == null ? "" : String.valueOf(row.get("name"));
	}

	/** A contest with its flows (flowlist, the current one marked isnowflow). */
	static Map<String, Object> project(Store store, Object id) throws Backend.Refusal {
		Map<String, Object> row = store.find("project", "id", id);
		if (row == null) {
			throw new Backend.Refusal("大赛不存在！");
		}
		Map<String, Object> project = new LinkedHashMap<String, Object>(row);
		project.put("flowlist", flows(store, id, row.get("nowflowid")));
		project.put("nowflowname", name(store, "projectflow", row.get("nowflowid")));
		return project;
	}

	/** A contest's flows in order, the given one marked isnowflow 1. */
	static List<Map<String, Object>> flows(Store store, Object projectId, Object nowFlowId) {
		List<Map<String, Object>> flows = Backend.pick(store.where("projectflow", "projectid", projectId),
				"id", "projectid", "name", "formerid", "isneeddoc");
		for (Map<String, Object> flow : flows) {
			flow.put("isnowflow", String.valueOf(flow.get("id")).equals(String.valueOf(nowFlowId)) ? 1 : 0);
		}
		return flows;
	}

	/** A choice for the app's select dialogs. */
	static Map<String, Object> item(Object value, Object text) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("value", String.valueOf(value));
		item.put("text", String.valueOf(text));
		return item;
	}

	/** The invitation, while nobody has answered it. */
	static Map<String, Object> pending(Store store, Object id) throws Backend.Refusal {
		Map<String, Object> invite = store.find("invite", "id", id);
		if (invite == null || !"0".equals(String.valueOf(invite.get("status")))) {
			throw new Backend.Refusal("该邀请已失效！");
		}
		return invite;
	}

	/** The team the member belongs to in the contest, or null. */
	static Map<String, Object> teamOf(Store store, Object projectId, Object memberId) {
		for (Map<String, Object> membership : store.where("groupmember", "memberid", memberId)) {
			if (String.valueOf(membership.get("projectid")).equals(String.valueOf(projectId))) {
				return store.find("group", "id", membership.get("groupid"));
			}
		}
		return null;
	}

	/** Adds the member to the team, entering the contest too, within the team's size. */
	static void join(Store store, Map<String, Object> group, Map<String, Object> member) throws Backend.Refusal {
		if (group == null) {
			throw new Backend.Refusal("团队不存在！");
		}
		Object projectId = group.get("projectid");
		if (teamOf(store, projectId, member.get("id")) != null) {
			throw new Backend.Refusal("你已经在本大赛的团队中了！");
		}
		if (store.where("groupmember", "groupid", group.get("id")).size() >= ((Number) group.get("maxnum")).intValue()) {
			throw new Backend.Refusal("团队人数已满！");
		}
		Map<String, Object> membership = new LinkedHashMap<String, Object>();
		membership.put("groupid", group.get("id"));
		membership.put("projectid", projectId);
		membership.put("memberid", member.get("id"));
		membership.put("createtime", now());
		store.insert("groupmember", membership);
		enroll(store, projectId, member.get("id"));
	}

	/** Enters the member in the contest, once. */
	static void enroll(Store store, Object projectId, Object memberId) {
		for (Map<String, Object> row : store.where("enroll", "memberid", memberId)) {
			if (String.valueOf(row.get("projectid")).equals(String.valueOf(projectId))) {
				return;
			}
		}
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("projectid", projectId);
		row.put("memberid", memberId);
		row.put("createtime", now());
		store.insert("enroll", row);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * Adds to a team's or an individual entry's answer its owner and its contest's and flow's state,
	 * as the Group and Individual beans read them.
	 */
	static Map<String, Object> entryState(Store store, Map<String, Object> answer, Map<String, Object> owner,
			Map<String, Object> project, Object flowId) {
		Map<String, Object> flow = store.find("projectflow", "id", flowId);
		answer.put("ownername", owner.get("name"));
		answer.put("owneravatar", owner.get("avatar"));
		answer.put("depname", name(store, "department", owner.get("depid")));
		answer.put("protitle", project.get("title"));
		answer.put("prostatus", project.get("status"));
		answer.put("flowname", flow == null ? "" : flow.get("name"));
		answer.put("isneeddoc", flow == null ? 0 : flow.get("isneeddoc"));
		answer.put("ishasrank", store.where("projectrank", "projectid", project.get("id")).isEmpty() ? 0 : 1);
		return answer;
	}

	/** Whether two stored or sent values are the same, compared as text. */
	static boolean same(Object a, Object b) {
		return String.valueOf(a).equals(String.valueOf(b));
	}

	/** The rows, or null (answered as "") when there are none: the app takes empty data as none. */
	static <T> List<T> none(List<T> rows) {
		return rows.isEmpty() ? null : rows;
	}

	/** The page (1 = the first) of the rows, pages of the given size. */
	static <T> List<T> page(List<T> rows, long page, int size) {
		int from = (int) Math.max(0, (Math.max(page, 1) - 1) * size);
		return new ArrayList<T>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
	}
}
