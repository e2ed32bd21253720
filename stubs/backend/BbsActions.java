package backend;

import static backend.SharedActions.same;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's actions for a contest's forum: posts with their pictures, likes and
 * replies (a reply to a post has parentid 0; a reply within a reply's thread has the reply's id).
 */
final class BbsActions {
	static void register(final Backend backend) {
		// A contest's posts (a team's forum: those shown with the team), newest first, pages of 20,
		// as the asking member sees them.
		backend.on("bbs/list", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(
					backend.store.where("bbs", "projectid", call.num("projectid")));
			rows.removeIf(row -> call.num("groupid") != 0 && !same(row.get("groupid"), call.num("groupid")));
			Collections.reverse(rows);
			List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> row : SharedActions.page(rows, call.num("page"), 20)) {
				posts.add(post(backend.store, row, call.num("memberid")));
			}
			return posts;
		});
		backend.on("bbs/info", call -> {
			Map<String, Object> post = post(backend.store, bbs(backend.store, call.num("id")), call.num("memberid"));
			List<Map<String, Object>> praises = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> row : backend.store.where("bbspraise", "bbsid", post.get("id"))) {
				Map<String, Object> praise = Backend.pick(row, "id", "bbsid", "memberid", "createtime");
				praise.put("avatar", field(backend.store, row.get("memberid"), "avatar"));
				praises.add(praise);
			}
			post.put("praiselist", praises);
			return post;
		});
		// flag 1 likes the post, 0 takes the like back.
		backend.on("bbs/praise", call -> {
			Map<String, Object> bbs = bbs(backend.store, call.num("bbsid"));
			Object memberId = SharedActions.member(backend.store, call.num("memberid")).get("id");
			Map<String, Object> mine = praiseOf(backend.store, bbs.get("id"), memberId);
			if (call.num("flag") == 1) {
				if (mine != null) {
					throw new Backend.Refusal("你已经赞过了！");
				}
				Map<String, Object> praise = new LinkedHashMap<String, Object>();
				praise.put("bbsid", bbs.get("id"));
				praise.put("memberid", memberId);
				praise.put("createtime", SharedActions.now());
				backend.store.insert("bbspraise", praise);
			} else if (mine != null) {
				backend.store.table("bbspraise").remove(mine);
			}
			return "";
		});
		// The replies to a post, sorted "id asc" or "id desc", pages of 20, each with its thread.
		backend.on("bbs/replylist", call -> {
			Object bbsId = bbs(backend.store, call.num("id")).get("id");
			List<Map<String, Object>> rows = replies(backend.store, bbsId, 0);
			if (call.get("sort").trim().endsWith("desc")) {
				Collections.reverse(rows);
			}
			List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> row : SharedActions.page(rows, call.num("page"), 20)) {
				replies.add(thread(backend.store, row));
			}
			return replies;
		});
		backend.on("bbs/replyinfo", call -> thread(backend.store, reply(backend.store, call.num("id"))));
		backend.on("bbs/replysublist", call -> {
			Map<String, Object> parent = reply(backend.store, call.num("parentid"));
			return thread(backend.store, parent).get("sublist");
		});
		backend.on("bbs/addreply", call -> {
			Map<String, Object> bbs = bbs(backend.store, call.num("BBSReplyForm[bbsid]"));
			Object memberId = SharedActions.member(backend.store, call.num("BBSReplyForm[replymemberid]")).get("id");
			String content = call.get("BBSReplyForm[content]").trim();
			if (content.isEmpty()) {
				throw new Backend.Refusal("评论内容不能为空！");
			}
			long parentId = call.num("BBSReplyForm[parentid]");
			if (parentId != 0 && !same(reply(backend.store, parentId).get("bbsid"), bbs.get("id"))) {
				throw new Backend.Refusal("评论不存在！");
			}
			Map<String, Object> reply = new LinkedHashMap<String, Object>();
			reply.put("bbsid", bbs.get("id"));
			reply.put("parentid", parentId);
			reply.put("replymemberid", memberId);
			reply.put("replytomemberid", call.num("BBSReplyForm[replytomemberid]"));
			reply.put("content", content);
			reply.put("replytime", SharedActions.now());
			backend.store.insert("bbsreply", reply);
			return "";
		});
		// A new post; shown with the team (or individual entry) of the member's that was chosen.
		backend.on("bbs/add", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("BBSForm[memberid]"));
			Map<String, Object> project = SharedActions.project(backend.store, call.num("BBSForm[projectid]"));
			String content = call.get("BBSForm[content]").trim();
			if (content.isEmpty()) {
				throw new Backend.Refusal("请输入话题内容！");
			}
			long showGroup = call.num("BBSForm[isshowgroup]") == 1 ? 1 : 0;
			long groupId = showGroup == 1 ? call.num("BBSForm[groupid]") : 0;
			if (showGroup == 1 && !shownAs(backend.store, project, member.get("id")).containsKey(String.valueOf(groupId))) {
				throw new Backend.Refusal("请选择所要显示的项目！");
			}
			List<Object> imgs = new ArrayList<Object>();
			for (int i = 0; call.files.containsKey("imgs[" + i + "]"); i++) {
				Backend.Upload img = call.files.get("imgs[" + i + "]");
				imgs.add(backend.store.saveFile("bbs", img.name, img.data));
			}
			Map<String, Object> bbs = new LinkedHashMap<String, Object>();
			bbs.put("projectid", project.get("id"));
			bbs.put("memberid", member.get("id"));
			bbs.put("content", content);
			bbs.put("isshowgroup", showGroup);
			bbs.put("groupid", groupId);
			bbs.put("createtime", SharedActions.now());
			bbs.put("imgs", imgs);
			backend.store.insert("bbs", bbs);
			call.message = "发布成功！";
			return "";
		});
		backend.on("bbs/imglist", call -> images(bbs(backend.store, call.num("bbsid"))));
		// What a member may show a post as in the contest: the member's teams, or the member's
		// individual entries in an individual contest.
		backend.on("group/mygroupidlistpro", call -> {
			Map<String, Object> project = SharedActions.project(backend.store, call.num("projectid"));
			Object memberId = SharedActions.member(backend.store, call.num("memberid")).get("id");
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (Map.Entry<String, Object> entry : shownAs(backend.store, project, memberId).entrySet()) {
				items.add(SharedActions.item(entry.getKey(), entry.getValue()));
			}
			return items;
		});
	}

	private static Map<String, Object> bbs(Store store, Object id) throws Backend.Refusal {
		Map<String, Object> bbs = store.find("bbs", "id", id);
		if (bbs == null) {
			throw new Backend.Refusal("帖子不存在！");
		}
		return bbs;
	}

	private static Map<String, Object> reply(Store store, Object id) throws Backend.Refusal {
		Map<String, Object> reply = store.find("bbsreply", "id", id);
		if (reply == null) {
			throw new Backend.Refusal("评论不存在！");
		}
		return reply;
	}

	/** A field of the member, or "" when there is no such member. */
	private static Object field(Store store, Object memberId, String field) {
		Map<String, Object> member = store.find("member", "id", memberId);
		return member == null ? "" : member.get(field);
	}

	private static Map<String, Object> praiseOf(Store store, Object bbsId, Object memberId) {
		for (Map<String, Object> praise : store.where("bbspraise", "bbsid", bbsId)) {
			if (same(praise.get("memberid"), memberId)) {
				return praise;
			}
		}
		return null;
	}

	/** The replies of the post with the parent (0 = the replies to the post), oldest first. */
	private static List<Map<String, Object>> replies(Store store, Object bbsId, Object parentId) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : store.where("bbsreply", "bbsid", bbsId)) {
			if (same(row.get("parentid"), parentId)) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** The teams (or individual entries) of the member in the contest: id -> name. */
	private static Map<String, Object> shownAs(Store store, Map<String, Object> project, Object memberId) {
		Map<String, Object> choices = new LinkedHashMap<String, Object>();
		if (same(project.get("isindividual"), 1)) {
			for (Map<String, Object> entry : store.where("individual", "memberid", memberId)) {
				if (same(entry.get("projectid"), project.get("id"))) {
					choices.put(String.valueOf(entry.get("id")), entry.get("title"));
				}
			}
		} else {
			for (Map<String, Object> membership : store.where("groupmember", "memberid", memberId)) {
				if (same(membership.get("projectid"), project.get("id"))) {
					choices.put(String.valueOf(membership.get("groupid")),
							SharedActions.name(store, "group", membership.get("groupid")));
				}
			}
		}
		return choices;
	}

	private static List<Map<String, Object>> images(Map<String, Object> bbs) {
		List<Map<String, Object>> images = new ArrayList<Map<String, Object>>();
		Object imgs = bbs.get("imgs");
		if (imgs instanceof List) {
			for (Object path : (List<?>) imgs) {
				Map<String, Object> image = new LinkedHashMap<String, Object>();
				image.put("img", path);
				images.add(image);
			}
		}
		return images;
	}

	/** A post as the Bbs bean reads it, for the asking member. */
	private static Map<String, Object> post(Store store, Map<String, Object> row, Object askingId) {
		Map<String, Object> post = Backend.pick(row, "id", "projectid", "memberid", "content", "isshowgroup",
				"groupid", "createtime");
		Map<String, Object> member = store.find("member", "id", row.get("memberid"));
		post.put("membername", member == null ? "" : member.get("name"));
		post.put("avatar", member == null ? "" : member.get("avatar"));
		post.put("gender", member == null ? "0" : String.valueOf(member.get("gender")));
		post.put("depname", member == null ? "" : SharedActions.name(store, "department", member.get("depid")));
		Map<String, Object> project = store.find("project", "id", row.get("projectid"));
		boolean individual = project != null && same(project.get("isindividual"), 1);
		post.put("isindividual", individual ? 1 : 0);
		Map<String, Object> entry = individual ? store.find("individual", "id", row.get("groupid")) : null;
		post.put("invtitle", entry == null ? "" : entry.get("title"));
		post.put("groupname", individual ? "" : SharedActions.name(store, "group", row.get("groupid")));
		post.put("isdel", 0);
		post.put("replycount", replies(store, row.get("id"), 0).size());
		post.put("praisecount", store.where("bbspraise", "bbsid", row.get("id")).size());
		post.put("ispraise", praiseOf(store, row.get("id"), askingId) == null ? 0 : 1);
		post.put("imglist", images(row));
		return post;
	}

	/** A reply as the BbsReply bean reads it, with its thread (sublist) when it has one. */
	private static Map<String, Object> thread(Store store, Map<String, Object> row) {
		Map<String, Object> reply = one(store, row);
		List<Map<String, Object>> sublist = new ArrayList<Map<String, Object>>();
		if (same(row.get("parentid"), 0)) {
			for (Map<String, Object> sub : replies(store, row.get("bbsid"), row.get("id"))) {
				sublist.add(one(store, sub));
			}
		}
		reply.put("sublist", sublist);
		return reply;
	}

	private static Map<String, Object> one(Store store, Map<String, Object> row) {
		Map<String, Object> reply = Backend.pick(row, "id", "bbsid", "parentid", "replymemberid", "replytomemberid",
				"content", "replytime");
		Map<String, Object> member = store.find("member", "id", row.get("replymemberid"));
		reply.put("replymembername", member == null ? "" : member.get("name"));
		reply.put("avatar", member == null ? "" : member.get("avatar"));
		reply.put("gender", member == null ? "0" : String.valueOf(member.get("gender")));
		reply.put("depname", member == null ? "" : SharedActions.name(store, "department", member.get("depid")));
		reply.put("replytomembername", field(store, row.get("replytomemberid"), "name"));
		reply.put("isdel", 0);
		return reply;
	}
}
