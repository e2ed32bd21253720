package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's actions for diaries and events.
 */
final class DiaryActions {
	static void register(final Backend backend) {
		// All the diaries the member may read (public ones and those of the member's teams),
		// newest first, pages of 10; an empty page answers no data.
		backend.on("diary/list", call -> {
			Object memberId = SharedActions.member(backend.store, call.num("memberid")).get("id");
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> diary : backend.store.table("diary")) {
				if ("1".equals(String.valueOf(diary.get("ispublic"))) || inTeam(backend.store, diary.get("groupid"), memberId)) {
					rows.add(diary);
				}
			}
			return diaries(backend.store, rows, call.num("page"));
		});
		backend.on("diary/mylist", call -> {
			Object memberId = SharedActions.member(backend.store, call.num("memberid")).get("id");
			return diaries(backend.store, backend.store.where("diary", "memberid", memberId), call.num("page"));
		});
		backend.on("diary/info", call -> {
			Map<String, Object> diary = backend.store.find("diary", "id", call.num("id"));
			if (diary == null) {
				throw new Backend.Refusal("日记不存在！");
			}
			Map<String, Object> info = summary(backend.store, diary);
			info.put("projecttitle", title(backend.store, diary.get("projectid")));
			info.put("grouptitle", SharedActions.name(backend.store, "group", diary.get("groupid")));
			info.put("doclist", diary.get("docs"));
			List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> row : backend.store.where("diaryreply", "diaryid", diary.get("id"))) {
				Map<String, Object> reply = Backend.pick(row, "id", "diaryid", "memberid", "tomemberid", "content", "replytime");
				Map<String, Object> member = backend.store.find("member", "id", row.get("memberid"));
				reply.put("membername", member == null ? "" : member.get("name"));
				reply.put("membertype", member == null ? 0 : member.get("membertype"));
				reply.put("avatar", member == null ? "" : member.get("avatar"));
				replies.add(reply);
			}
			info.put("replylist", replies);
			return info;
		});
		backend.on("diary/reply", call -> {
			Map<String, Object> diary = backend.store.find("diary", "id", call.num("GroupDiaryReplyForm[diaryid]"));
			if (diary == null) {
				throw new Backend.Refusal("日记不存在！");
			}
			Map<String, Object> member = SharedActions.member(backend.store, call.num("GroupDiaryReplyForm[memberid]"));
			String content = call.get("GroupDiaryReplyForm[content]").trim();
			if (content.isEmpty()) {
				throw new Backend.Refusal("评论内容不能为空！");
			}
			Map<String, Object> reply = new LinkedHashMap<String, Object>();
			reply.put("diaryid", diary.get("id"));
			reply.put("memberid", member.get("id"));
			reply.put("tomemberid", call.num("GroupDiaryReplyForm[tomemberid]"));
			reply.put("content", content);
			reply.put("replytime", SharedActions.now());
			backend.store.insert("diaryreply", reply);
			return "";
		});
		backend.on("diary/create", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("GroupDiaryForm[memberid]"));
			Map<String, Object> group = backend.store.find("group", "id", call.num("GroupDiaryForm[groupid]"));
			if (group == null || !inTeam(backend.store, group.get("id"), member.get("id"))) {
				throw new Backend.Refusal("请选择你所在的参赛团队！");
			}
			String title = call.get("GroupDiaryForm[title]").trim();
			String content = call.get("GroupDiaryForm[content]").trim();
			if (title.isEmpty() || content.isEmpty()) {
				throw new Backend.Refusal("请填写日记标题和内容！");
			}
			List<Map<String, Object>> docs = new ArrayList<Map<String, Object>>();
			for (int i = 0; call.files.containsKey("docs[" + i + "]"); i++) {
				Backend.Upload upload = call.files.get("docs[" + i + "]");
				Map<String, Object> doc = new LinkedHashMap<String, Object>();
				doc.put("name", upload.name);
				doc.put("path", backend.store.saveFile("diary", upload.name, upload.data));
				int dot = upload.name.lastIndexOf('.');
				doc.put("doctype", dot < 0 ? "" : upload.name.substring(dot + 1).toLowerCase());
				docs.add(doc);
			}
			Map<String, Object> diary = new LinkedHashMap<String, Object>();
			diary.put("projectid", group.get("projectid"));
			diary.put("groupid", group.get("id"));
			diary.put("memberid", member.get("id"));
			diary.put("title", title);
			diary.put("content", content);
			diary.put("ispublic", call.num("GroupDiaryForm[ispublic]") == 1 ? 1 : 0);
			diary.put("createtime", SharedActions.now());
			diary.put("docs", docs);
			backend.store.insert("diary", diary);
			call.message = "日记发布成功！";
			return "";
		});
		backend.on("group/mygroupidlist", call -> {
			Object memberId = SharedActions.member(backend.store, call.num("memberid")).get("id");
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> membership : backend.store.where("groupmember", "memberid", memberId)) {
				Map<String, Object> group = backend.store.find("group", "id", membership.get("groupid"));
				if (group != null) {
					items.add(SharedActions.item(group.get("id"), group.get("name")));
				}
			}
			return items;
		});
		// Events, newest first, pages of 10; an empty page answers no data.
		backend.on("active/list", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(backend.store.table("active"));
			rows.sort(Comparator.comparing((Map<String, Object> row) -> ((Number) row.get("createtime")).longValue()).reversed());
			List<Map<String, Object>> page = SharedActions.page(rows, call.num("page"), 10);
			return page.isEmpty() ? null : Backend.pick(page, "id", "title", "img", "address", "begintime", "endtime", "status", "limit", "info");
		});
		backend.on("active/info", call -> {
			Map<String, Object> active = event(backend.store, call.num("id"));
			active.put("views", ((Number) active.get("views")).longValue() + 1);
			Map<String, Object> info = Backend.pick(active, "id", "title", "img", "address", "begintime", "endtime",
					"applybegintime", "applyendtime", "status", "limit", "views", "createtime", "info", "content");
			List<Map<String, Object>> applies = backend.store.where("activeapply", "activeid", active.get("id"));
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> apply : applies) {
				Map<String, Object> row = Backend.pick(apply, "id", "activeid", "memberid", "createtime");
				Map<String, Object> member = backend.store.find("member", "id", apply.get("memberid"));
				row.put("name", member == null ? "" : member.get("name"));
				row.put("avatar", member == null ? "" : member.get("avatar"));
				list.add(row);
			}
			info.put("applynum", applies.size());
			info.put("applylist", list);
			return info;
		});
		backend.on("active/apply", call -> {
			Map<String, Object> active = event(backend.store, call.num("activeid"));
			Map<String, Object> member = SharedActions.member(backend.store, call.num("memberid"));
			long now = System.currentTimeMillis() / 1000;
			if (now < ((Number) active.get("applybegintime")).longValue()) {
				throw new Backend.Refusal("报名尚未开始！");
			}
			if (now > ((Number) active.get("applyendtime")).longValue()) {
				throw new Backend.Refusal("报名已结束！");
			}
			List<Map<String, Object>> applies = backend.store.where("activeapply", "activeid", active.get("id"));
			for (Map<String, Object> apply : applies) {
				if (String.valueOf(apply.get("memberid")).equals(String.valueOf(member.get("id")))) {
					throw new Backend.Refusal("您已报名该活动！");
				}
			}
			if (applies.size() >= ((Number) active.get("limit")).intValue()) {
				throw new Backend.Refusal("报名人数已满！");
			}
			Map<String, Object> apply = new LinkedHashMap<String, Object>();
			apply.put("activeid", active.get("id"));
			apply.put("memberid", member.get("id"));
			apply.put("createtime", now);
			backend.store.insert("activeapply", apply);
			return "";
		});
	}

	/** Whether the member belongs to the team. */
	static boolean inTeam(Store store, Object groupId, Object memberId) {
		for (Map<String, Object> membership : store.where("groupmember", "groupid", groupId)) {
			if (String.valueOf(membership.get("memberid")).equals(String.valueOf(memberId))) {
				return true;
			}
		}
		return false;
	}

	/** The page of the diaries, newest first, as the Diary bean reads them; null when empty. */
	static List<Map<String, Object>> diaries(Store store, List<Map<String, Object>> rows, long page) {
		List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(rows);
		sorted.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createtime"))).reversed());
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> diary : SharedActions.page(sorted, page, 10)) {
			list.add(summary(store, diary));
		}
		return list.isEmpty() ? null : list;
	}

	/** A diary's fields with its writer, reply and attachment counts. */
	static Map<String, Object> summary(Store store, Map<String, Object> diary) {
		Map<String, Object> row = Backend.pick(diary, "id", "projectid", "groupid", "memberid", "title", "content",
				"ispublic", "createtime");
		Map<String, Object> member = store.find("member", "id", diary.get("memberid"));
		row.put("membername", member == null ? "" : member.get("name"));
		row.put("membertype", member == null ? "" : String.valueOf(member.get("membertype")));
		row.put("replycount", store.where("diaryreply", "diaryid", diary.get("id")).size());
		row.put("doccount", diary.get("docs") == null ? 0 : ((List<?>) diary.get("docs")).size());
		return row;
	}

	static String title(Store store, Object projectId) {
		Map<String, Object> project = store.find("project", "id", projectId);
		return project == null ? "" : String.valueOf(project.get("title"));
	}

	static Map<String, Object> event(Store store, Object id) throws Backend.Refusal {
		Map<String, Object> active = store.find("active", "id", id);
		if (active == null) {
			throw new Backend.Refusal("活动不存在！");
		}
		return active;
	}
}
