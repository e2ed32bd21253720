package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's actions for works uploaded for a contest flow: the flow's documents with
 * what a team or an individual entry has uploaded for them, the uploads (stored and served back at
 * the paths answered), the submit of a flow's works and the withdrawal of an entry.
 */
final class UploadActions {
	static void register(final Backend backend) {
		backend.on("project/getflowdoc", call -> {
			Map<String, Object> project = backend.store.find("project", "id", call.num("projectid"));
			if (project == null) {
				throw new Backend.Refusal("大赛不存在！");
			}
			boolean individual = "1".equals(String.valueOf(project.get("isindividual")));
			// The app sends an individual entry's id under groupid too.
			Map<String, Object> entry = entry(backend.store, individual ? "individual" : "group",
					call.num("groupid"), call.num("projectid"));
			Map<String, Object> flow = backend.store.find("projectflow", "id", entry.get("flowid"));
			Map<String, Object> answer = new LinkedHashMap<String, Object>();
			answer.put("isneeddoc", flow == null ? 0 : flow.get("isneeddoc"));
			answer.put("isindividual", individual ? 1 : 0);
			answer.put("flowid", entry.get("flowid"));
			List<Map<String, Object>> docs = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> doc : backend.store.where("flowdoc", "flowid", entry.get("flowid"))) {
				Map<String, Object> row = Backend.pick(doc, "id", "projectid", "flowid", "name", "description",
						"doctype", "doctypeformat", "ismust");
				Map<String, Object> upload = upload(backend.store, individual ? "individual" : "group",
						entry.get("id"), doc.get("id"));
				row.put("uploadid", upload == null ? 0 : upload.get("id"));
				row.put("uploadname", upload == null ? "" : upload.get("name"));
				row.put("uploadext", upload == null ? "" : upload.get("ext"));
				row.put("uploadcreatetime", upload == null ? "" : upload.get("createtime"));
				row.put("status", upload == null ? 0 : 1);
				docs.add(row);
			}
			answer.put("doclist", Json.write(docs));
			return answer;
		});
		backend.on("group/uploadflowdoc", call -> save(backend.store, call, "group",
				entry(backend.store, "group", call.num("groupid"), call.num("projectid"))));
		backend.on("individual/uploadflowdoc", call -> save(backend.store, call, "individual",
				entry(backend.store, "individual", call.num("invid"), call.num("projectid"))));
		backend.on("group/submitdoc", call -> submit(backend.store, call, "group",
				entry(backend.store, "group", call.num("groupid"), call.num("projectid"))));
		backend.on("individual/submitdoc", call -> submit(backend.store, call, "individual",
				entry(backend.store, "individual", call.num("invid"), call.num("projectid"))));
		backend.on("group/backgroup", call -> withdraw(
				entry(backend.store, "group", call.num("groupid"), call.num("projectid"))));
		backend.on("individual/backinv", call -> withdraw(
				entry(backend.store, "individual", call.num("invid"), call.num("projectid"))));
	}

	/** The team or individual entry of the contest, or a refusal. */
	static Map<String, Object> entry(Store store, String table, long id, long projectId) throws Backend.Refusal {
		Map<String, Object> entry = store.find(table, "id", id);
		if (entry == null || !String.valueOf(entry.get("projectid")).equals(String.valueOf(projectId))) {
			throw new Backend.Refusal("group".equals(table) ? "团队不存在！" : "参赛信息不存在！");
		}
		return entry;
	}

	/** The entry's upload for the flow document, or null. */
	static Map<String, Object> upload(Store store, String ownerType, Object ownerId, Object docId) {
		for (Map<String, Object> upload : store.where("upload", "docid", docId)) {
			if (ownerType.equals(upload.get("ownertype"))
					&& String.valueOf(ownerId).equals(String.valueOf(upload.get("ownerid")))) {
				return upload;
			}
		}
		return null;
	}

	/** Refuses unless the entry works on the flow and has not submitted it. */
	static void working(Map<String, Object> entry, long flowId) throws Backend.Refusal {
		if (!String.valueOf(entry.get("flowid")).equals(String.valueOf(flowId))) {
			throw new Backend.Refusal("当前流程已结束！");
		}
		if (!"1".equals(String.valueOf(entry.get("flowstatus")))) {
			throw new Backend.Refusal("当前流程的作品已提交，无法更改！");
		}
	}

	/** Stores the doc_<id> files of the flowdocids, one upload per document of the entry. */
	static Object save(Store store, Backend.Call call, String ownerType, Map<String, Object> entry)
			throws Backend.Refusal {
		working(entry, call.num("flowid"));
		List<Map<String, Object>> docs = new ArrayList<Map<String, Object>>();
		for (String id : call.get("flowdocids").split(",")) {
			Map<String, Object> doc = store.find("flowdoc", "id", id.trim());
			Backend.Upload file = call.files.get("doc_" + id.trim());
			if (doc == null || !String.valueOf(doc.get("flowid")).equals(String.valueOf(call.num("flowid")))) {
				throw new Backend.Refusal("文档不存在！");
			}
			if (file == null || file.data.length == 0) {
				throw new Backend.Refusal("请选择：" + doc.get("name") + "！");
			}
			docs.add(doc);
		}
		for (Map<String, Object> doc : docs) {
			Backend.Upload file = call.files.get("doc_" + doc.get("id"));
			Map<String, Object> upload = upload(store, ownerType, entry.get("id"), doc.get("id"));
			if (upload == null) {
				upload = new LinkedHashMap<String, Object>();
				upload.put("projectid", entry.get("projectid"));
				upload.put("flowid", doc.get("flowid"));
				upload.put("docid", doc.get("id"));
				upload.put("ownertype", ownerType);
				upload.put("ownerid", entry.get("id"));
				store.insert("upload", upload);
			}
			int dot = file.name.lastIndexOf('.');
			upload.put("path", store.saveFile(ownerType, file.name, file.data));
			upload.put("name", file.name);
			upload.put("ext", dot < 0 ? "" : file.name.substring(dot + 1).toLowerCase());
			upload.put("createtime", SharedActions.now());
		}
		call.message = "上传成功！";
		return "";
	}

	/** Submits the flow's works once every required document is uploaded. */
	static Object submit(Store store, Backend.Call call, String ownerType, Map<String, Object> entry)
			throws Backend.Refusal {
		working(entry, call.num("flowid"));
		for (Map<String, Object> doc : store.where("flowdoc", "flowid", entry.get("flowid"))) {
			if ("1".equals(String.valueOf(doc.get("ismust")))
					&& upload(store, ownerType, entry.get("id"), doc.get("id")) == null) {
				throw new Backend.Refusal("请先上传：" + doc.get("name") + "！");
			}
		}
		entry.put("flowstatus", 2);
		entry.put("docstatus", 1);
		call.message = "提交成功！";
		return "";
	}

	/** Takes a confirmed entry back to forming, while its flow's works are not submitted. */
	static Object withdraw(Map<String, Object> entry) throws Backend.Refusal {
		if (!"2".equals(String.valueOf(entry.get("status")))) {
			throw new Backend.Refusal("当前状态无法回退！");
		}
		if (!"1".equals(String.valueOf(entry.get("flowstatus")))) {
			throw new Backend.Refusal("作品已提交，无法回退！");
		}
		entry.put("status", 1);
		return "";
	}
}
