/*
 * Registers the contest handlers; most look the contest up through SharedActions.project, pick the
 * fields the app reads from stored rows, and pass lists through none so an empty list answers
 * null. project/checkstatus builds the member's entries from individual rows or, for team
 * contests, from groupmember rows and their groups, adds a placeholder entry when the member is
 * enrolled without a team, and sends the entries JSON-encoded inside pmlist. Reply and group lists
 * come ten to a page, ranks are sorted by rank ascending, and news and replies are sorted newest
 * first by comparing their time text.
 */
package backend;

import static backend.SharedActions.same;
import static backend.SharedActions.none;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's actions for a contest's detail, news, replies, teams and ranking. A list
 * with no rows answers "" (the app shows its empty state on empty data).
 */
final class ProjectActions {
	static void register(final Backend backend) {
		backend.on("project/checkstatus", call -> {
			Store store = backend.store;
			Map<String, Object> project = SharedActions.project(store, call.num("projectid"));
			Object projectId = project.get("id");
			Map<String, Object> member = SharedActions.member(store, call.num("memberid"));
			boolean individual = same(project.get("isindividual"), 1);
			List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
			if (individual) {
				for (Map<String, Object> row : mine(store, "individual", projectId, member.get("id"))) {
					entries.add(entry(project, row.get("id"), row.get("title"), row.get("status"), 1, row));
				}
			} else {
				for (Map<String, Object> row : mine(store, "groupmember", projectId, member.get("id"))) {
					Map<String, Object> group = store.find("group", "id", row.get("groupid"));
					entries.add(entry(project, group.get("id"), group.get("name"), group.get("status"),
							same(group.get("ownerid"), member.get("id")) ? 1 : 0, group));
				}
			}
			boolean enrolled = !mine(store, "enroll", projectId, member.get("id")).isEmpty();
			if (!individual && enrolled && entries.isEmpty()) {
				entries.add(entry(project, 0, "尚未加入团队", 0, 0, new LinkedHashMap<String, Object>()));
			}
			Map<String, Object> flow = store.find("projectflow", "id", project.get("nowflowid"));
			Map<String, Object> status = new LinkedHashMap<String, Object>();
			status.put("prostatus", project.get("status"));
			status.put("isen", enrolled ? 1 : 0);
			status.put("isindividual", individual ? 1 : 0);
			Map<String, Object> team = SharedActions.teamOf(store, projectId, member.get("id"));
			status.put("groupid", team == null || individual ? 0 : team.get("id"));
			status.put("pmlist", Json.write(entries));
			status.put("formerid", flow == null ? 0 : flow.get("formerid"));
			status.put("isallowmulit", project.get("isallowmulit"));
			return status;
		});
		backend.on("project/linkinfo", call -> Backend.pick(SharedActions.project(backend.store, call.num("projectid")),
				"linkman", "linktel", "linkemail", "linkqq", "linkaddress"));
		backend.on("project/doclist", call -> none(Backend.pick(
				backend.store.where("projectdoc", "projectid", SharedActions.project(backend.store, call.num("projectid")).get("id")),
				"name", "path", "doctype", "size", "createtime")));
		backend.on("project/noticelist", call -> none(Backend.pick(newest(
				backend.store.where("notice", "projectid", SharedActions.project(backend.store, call.num("projectid")).get("id"))),
				"id", "title", "createtime")));
		backend.on("project/noticeinfo", call -> {
			Map<String, Object> notice = backend.store.find("notice", "id", call.num("id"));
			if (notice == null) {
				throw new Backend.Refusal("该新闻不存在！");
			}
			return Backend.pick(notice, "id", "title", "createtime", "content");
		});
		backend.on("project/getreplylist", call -> none(SharedActions.page(Backend.pick(newest(
				backend.store.where("projectreply", "projectid", SharedActions.project(backend.store, call.num("projectid")).get("id"))),
				"avatar", "membername", "membertype", "contest", "replytime"), call.num("page"), 10)));
		backend.on("project/ranklist", call -> {
			List<Map<String, Object>> ranks = new ArrayList<Map<String, Object>>(backend.store.where("projectrank", "projectid",
					SharedActions.project(backend.store, call.num("projectid")).get("id")));
			ranks.sort((a, b) -> Long.compare(((Number) a.get("rank")).longValue(), ((Number) b.get("rank")).longValue()));
			return none(Backend.pick(ranks, "id", "projectid", "groupid", "groupname", "rank", "rankname", "createtime"));
		});
		backend.on("group/list", call -> {
			Store store = backend.store;
			Map<String, Object> project = SharedActions.project(store, call.num("projectid"));
			boolean individual = same(project.get("isindividual"), 1);
			List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> row : store.where(individual ? "individual" : "group", "projectid", project.get("id"))) {
				Map<String, Object> owner = SharedActions.member(store, row.get(individual ? "memberid" : "ownerid"));
				Map<String, Object> group = Backend.pick(row, "id", "projectid", "desc", "status", "flowid", "docstatus", "flowstatus");
				group.put("name", row.get(individual ? "title" : "name"));
				group.put("ownerid", owner.get("id"));
				group.put("ownername", owner.get("name"));
				group.put("owneravatar", owner.get("avatar"));
				group.put("membercount", individual ? 1 : store.where("groupmember", "groupid", row.get("id")).size());
				group.put("isindividual", individual ? 1 : 0);
				groups.add(group);
			}
			return none(SharedActions.page(groups, call.num("page"), 10));
		});
	}

	/** The member's rows of the table in the contest. */
	private static List<Map<String, Object>> mine(Store store, String table, Object projectId, Object memberId) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : store.where(table, "memberid", memberId)) {
			if (same(row.get("projectid"), projectId)) {
				found.add(row);
			}
		}
		return found;
	}

	/** The rows, the latest createtime (or replytime) first. */
	private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
		List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(rows);
		sorted.sort((a, b) -> String.valueOf(time(b)).compareTo(String.valueOf(time(a))));
		return sorted;
	}

	private static Object time(Map<String, Object> row) {
		return row.containsKey("replytime") ? row.get("replytime") : row.get("createtime");
	}

	/** One of the member's entries (a team or an individual entry) as ProjectMember reads it. */
	private static Map<String, Object> entry(Map<String, Object> project, Object id, Object name, Object status,
			int owner, Map<String, Object> row) {
		Map<String, Object> entry = new LinkedHashMap<String, Object>();
		entry.put("projectid", project.get("id"));
		entry.put("title", project.get("title"));
		entry.put("prostatus", project.get("status"));
		entry.put("isindividual", project.get("isindividual"));
		entry.put("groupid", id);
		entry.put("groupname", name);
		entry.put("groupstatus", status);
		entry.put("isowner", owner);
		entry.put("docstatus", row.containsKey("docstatus") ? row.get("docstatus") : 0);
		entry.put("flowid", row.containsKey("flowid") ? row.get("flowid") : 0);
		return entry;
	}
}
