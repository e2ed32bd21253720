package backend;

import static backend.SharedActions.same;
import static backend.SharedActions.none;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's actions for the main screen's tabs, search, my contests, messages and push.
 * A list with no rows answers "" (the app falls back or shows its empty state on empty data).
 */
final class HomeActions {
	static void register(final Backend backend) {
		backend.on("project/myprojectlist", call -> none(mine(backend.store, call.num("memberid"), 0)));
		backend.on("project/myprojectliststatus", call -> none(mine(backend.store, call.num("memberid"), call.num("status"))));
		backend.on("project/list", call -> {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> project : inCity(backend.store, call.get("citycode"))) {
				if ((call.num("schoolid") == 0 || same(project.get("schoolid"), call.num("schoolid")))
						&& String.valueOf(project.get("title")).contains(call.get("key").trim())) {
					found.add(project);
				}
			}
			return none(projects(found));
		});
		backend.on("project/filterlist", call -> {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> project : backend.store.table("project")) {
				if (matches(project, "schoolid", call.num("schoolid")) && matches(project, "year", call.num("year"))
						&& matches(project, "status", call.num("status")) && matches(project, "type", call.num("type"))
						&& String.valueOf(project.get("title")).contains(call.get("key").trim())) {
					found.add(project);
				}
			}
			return none(SharedActions.page(projects(found), call.num("page"), 10));
		});
		backend.on("project/searchlist", call -> {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			String key = call.get("key").trim();
			for (Map<String, Object> project : backend.store.table("project")) {
				if (String.valueOf(project.get("title")).contains(key) || String.valueOf(project.get("schoolname")).contains(key)) {
					found.add(project);
				}
			}
			return none(SharedActions.page(projects(found), call.num("page"), 10));
		});
		backend.on("school/shortlist", call -> {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> school : backend.store.where("school", "citycode", call.get("citycode"))) {
				items.add(SharedActions.item(school.get("id"), school.get("name")));
			}
			return none(items);
		});
		backend.on("group/myinvite", call -> {
			for (Map<String, Object> invite : backend.store.where("invite", "mobile", call.get("mobile"))) {
				if (same(invite.get("status"), 0)) {
					Map<String, Object> group = backend.store.find("group", "id", invite.get("groupid"));
					Map<String, Object> answer = Backend.pick(invite, "id", "groupid", "projectid");
					answer.put("groupname", group == null ? "" : group.get("name"));
					answer.put("createuser", SharedActions.name(backend.store, "member", invite.get("createuserid")));
					return answer;
				}
			}
			return null;
		});
		backend.on("group/checkinvite", call -> {
			Map<String, Object> invite = SharedActions.pending(backend.store, call.num("inviteid"));
			if (!call.get("mobile").equals(String.valueOf(invite.get("mobile")))) {
				throw new Backend.Refusal("这不是发给你的邀请！");
			}
			Map<String, Object> member = backend.store.find("member", "mobile", call.get("mobile"));
			if (member == null) {
				throw new Backend.Refusal("用户不存在！");
			}
			if (SharedActions.teamOf(backend.store, invite.get("projectid"), member.get("id")) != null) {
				throw new Backend.Refusal("你已经在本大赛的团队中了！");
			}
			// "1": the profile is complete, the invitation can be accepted at once; else the app
			// asks for the profile first.
			return same(member.get("isimprove"), 1) ? "1" : "0";
		});
		backend.on("member/checkmobile", call -> {
			// Success means no member has the mobile (any more): the app then signs out.
			if (backend.store.find("member", "mobile", call.get("mobile")) != null) {
				throw new Backend.Refusal("该手机号已经注册！");
			}
			return "";
		});
		backend.on("member/bind", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("id"));
			member.put("channelid", call.get("channelid"));
			member.put("pushuserid", call.get("userid"));
			member.put("pushbound", 1);
			Backend.log("push channel " + call.get("channelid") + " bound to member " + member.get("id"));
			return "";
		});
		backend.on("message/list", call -> none(messages(backend.store, call, -1)));
		backend.on("message/liststatus", call -> none(messages(backend.store, call, call.num("isread"))));
		backend.on("message/read", call -> {
			Map<String, Object> message = backend.store.find("message", "id", call.num("id"));
			if (message == null) {
				throw new Backend.Refusal("该通知不存在！");
			}
			message.put("isread", 1);
			return Backend.pick(message, "id", "title", "content", "createtime", "isread", "appislink", "command");
		});
	}

	/**
	 * The contests the member has entered (an enroll row, a team or an individual entry), with
	 * the member's team or entry; status 0 = all, else only contests with that status.
	 */
	private static List<Map<String, Object>> mine(Store store, long memberId, long status) throws Backend.Refusal {
		Object member = SharedActions.member(store, memberId).get("id");
		Set<String> projectIds = new LinkedHashSet<String>();
		for (String table : new String[] { "enroll", "groupmember", "individual" }) {
			for (Map<String, Object> row : store.where(table, "memberid", member)) {
				projectIds.add(String.valueOf(row.get("projectid")));
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (String projectId : projectIds) {
			Map<String, Object> project = store.find("project", "id", projectId);
			if (project == null || (status != 0 && !same(project.get("status"), status))) {
				continue;
			}
			boolean individual = same(project.get("isindividual"), 1);
			Map<String, Object> entry = individual ? entry(store, projectId, member) : SharedActions.teamOf(store, projectId, member);
			Object flowId = entry == null ? project.get("nowflowid") : entry.get("flowid");
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("projectid", project.get("id"));
			row.put("memberid", member);
			row.put("title", project.get("title"));
			row.put("prostatus", project.get("status"));
			row.put("isindividual", individual ? 1 : 0);
			row.put("groupid", entry == null ? 0 : entry.get("id"));
			row.put("groupname", entry == null ? "" : entry.get(individual ? "title" : "name"));
			row.put("groupstatus", entry == null ? 0 : entry.get("status"));
			row.put("isowner", entry != null && (individual || same(entry.get("ownerid"), member)) ? 1 : 0);
			row.put("docstatus", entry == null ? 0 : entry.get("docstatus"));
			row.put("flowid", flowId);
			row.put("flowname", SharedActions.name(store, "projectflow", flowId));
			row.put("flowlist", flows(store, project));
			rows.add(row);
		}
		return rows;
	}

	/** The member's individual entry in the contest, or null. */
	private static Map<String, Object> entry(Store store, Object projectId, Object memberId) {
		for (Map<String, Object> row : store.where("individual", "memberid", memberId)) {
			if (same(row.get("projectid"), projectId)) {
				return row;
			}
		}
		return null;
	}

	/** The contest's flows in order: the current one isnowflow 1, those before it -1, later ones 0. */
	private static List<Map<String, Object>> flows(Store store, Map<String, Object> project) {
		List<Map<String, Object>> flows = SharedActions.flows(store, project.get("id"), project.get("nowflowid"));
		Map<String, Object> flow = store.find("projectflow", "id", project.get("nowflowid"));
		Set<String> before = new LinkedHashSet<String>();
		while (flow != null && !same(flow.get("formerid"), 0) && before.add(String.valueOf(flow.get("formerid")))) {
			flow = store.find("projectflow", "id", flow.get("formerid"));
		}
		for (Map<String, Object> row : flows) {
			if (before.contains(String.valueOf(row.get("id")))) {
				row.put("isnowflow", -1);
			}
		}
		return flows;
	}

	/** The contests of the schools in the city. */
	private static List<Map<String, Object>> inCity(Store store, String cityCode) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> project : store.table("project")) {
			Map<String, Object> school = store.find("school", "id", project.get("schoolid"));
			if (school != null && String.valueOf(school.get("citycode")).equals(cityCode)) {
				found.add(project);
			}
		}
		return found;
	}

	/** Contests as the Project bean of the lists reads them. */
	private static List<Map<String, Object>> projects(List<Map<String, Object>> rows) {
		return Backend.pick(rows, "id", "schoolid", "schoolname", "title", "subtitle",
				"begindate", "enddate", "status", "mobileimg", "isindividual", "ishot", "isrecommend", "views");
	}

	/** The member's messages, newest first, a page of 20; isread -1 = all. */
	private static List<Map<String, Object>> messages(Store store, Backend.Call call, long isRead) throws Backend.Refusal {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> message : store.where("message", "memberid", SharedActions.member(store, call.num("memberid")).get("id"))) {
			if (isRead < 0 || same(message.get("isread"), isRead)) {
				found.add(message);
			}
		}
		Collections.sort(found, (a, b) -> String.valueOf(b.get("createtime")).compareTo(String.valueOf(a.get("createtime"))));
		return SharedActions.page(Backend.pick(found, "id", "title", "isread", "createtime", "appislink", "command"),
				call.num("page"), 20);
	}

	/** A filter value of 0 (or none sent) lets every row through. */
	private static boolean matches(Map<String, Object> row, String field, long value) {
		return value == 0 || same(row.get(field), value);
	}
}
