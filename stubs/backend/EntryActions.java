package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's actions for creating and editing a team or an individual entry, an
 * individual entry's pages, and the lists the entry forms pick from (supervisor colleges,
 * organisations and teachers, categories).
 */
final class EntryActions {
	private static final String[] SUPERVISOR = { "sudepid", "suteacherid", "suteachertel", "suorgid", "fsuteacher" };

	static void register(final Backend backend) {
		backend.on("sup/dropdeplist", call -> {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> dep : backend.store.where("department", "schoolid", call.num("schoolid"))) {
				if ("0".equals(String.valueOf(dep.get("parentid")))) {
					items.add(SharedActions.item(dep.get("id"), dep.get("name")));
				}
			}
			return items;
		});
		backend.on("sup/droporglist", call -> items(backend.store.where("organisation", "schoolid", call.num("schoolid"))));
		backend.on("sup/dropteacherlist", call -> items(backend.store.where("teacher", "depid", call.num("depid"))));
		backend.on("project/catelist", call -> {
			SharedActions.project(backend.store, call.num("projectid"));
			return items(backend.store.table("category"));
		});

		backend.on("group/checkcreates", call -> {
			Map<String, Object> project = teamContest(backend.store, call.num("projectid"), call.num("ownerid"));
			return SharedActions.project(backend.store, project.get("id"));
		});
		backend.on("group/creates", call -> {
			call.message = "团队创建成功！";
			Map<String, Object> owner = SharedActions.member(backend.store, call.num("GroupForm[ownerid]"));
			Map<String, Object> project = teamContest(backend.store, call.num("GroupForm[projectid]"), owner.get("id"));
			Map<String, Object> group = new LinkedHashMap<String, Object>();
			group.put("projectid", project.get("id"));
			group.put("ownerid", owner.get("id"));
			group.put("minnum", project.get("minnum"));
			group.put("maxnum", project.get("maxnum"));
			group.put("status", 1);
			group.put("flowid", project.get("nowflowid"));
			group.put("flowstatus", 0); // not in the flow until the team is confirmed (group/suregroup)
			group.put("docstatus", 0);
			group.put("createtime", SharedActions.now());
			group.put("teacherid", 0);
			fill(group, call, "GroupForm", project, "name", "requirement");
			group.put("category", group.get("subjecttype"));
			backend.store.insert("group", group);
			SharedActions.join(backend.store, group, owner);
			return group.get("id");
		});
		backend.on("group/getinfo", call -> form(backend.store, row(backend.store, "group", call.num("id")), "name", "requirement"));
		backend.on("group/modify", call -> {
			call.message = "保存成功！";
			Map<String, Object> group = row(backend.store, "group", call.num("id"));
			Map<String, Object> project = SharedActions.project(backend.store, group.get("projectid"));
			fill(group, call, "GroupForm", project, "name", "requirement");
			group.put("category", group.get("subjecttype"));
			return "";
		});

		backend.on("individual/checkcreates", call -> {
			Map<String, Object> project = individualContest(backend.store, call.num("projectid"), call.num("memberid"));
			return SharedActions.project(backend.store, project.get("id"));
		});
		backend.on("individual/creates", call -> {
			call.message = "报名成功！";
			Map<String, Object> member = SharedActions.member(backend.store, call.num("IndividualForm[memberid]"));
			Map<String, Object> project = individualContest(backend.store, call.num("IndividualForm[projectid]"), member.get("id"));
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			entry.put("projectid", project.get("id"));
			entry.put("memberid", member.get("id"));
			entry.put("status", 1);
			entry.put("flowid", project.get("nowflowid"));
			entry.put("flowstatus", 1);
			entry.put("docstatus", 0);
			entry.put("createtime", SharedActions.now());
			fill(entry, call, "IndividualForm", project, "title");
			backend.store.insert("individual", entry);
			SharedActions.enroll(backend.store, project.get("id"), member.get("id"));
			return entry.get("id");
		});
		backend.on("individual/getinfo", call -> form(backend.store, row(backend.store, "individual", call.num("id")), "title"));
		backend.on("individual/modify", call -> {
			call.message = "保存成功！";
			Map<String, Object> entry = row(backend.store, "individual", call.num("id"));
			if (!"1".equals(String.valueOf(entry.get("status")))) {
				throw new Backend.Refusal("参赛信息已确认，无法更改！");
			}
			Map<String, Object> project = SharedActions.project(backend.store, entry.get("projectid"));
			fill(entry, call, "IndividualForm", project, "title");
			return "";
		});
		backend.on("individual/info", call -> individual(backend.store, row(backend.store, "individual", call.num("id"))));
		backend.on("individual/infoall", call -> individual(backend.store, row(backend.store, "individual", call.num("id"))));
		backend.on("individual/sureinv", call -> {
			call.message = "确认参赛成功！";
			Map<String, Object> entry = row(backend.store, "individual", call.num("invid"));
			if (!"1".equals(String.valueOf(entry.get("status")))) {
				throw new Backend.Refusal("参赛信息已经确认过了！");
			}
			entry.put("status", 2);
			entry.put("flowid", SharedActions.project(backend.store, entry.get("projectid")).get("nowflowid"));
			entry.put("flowstatus", 1);
			return "";
		});
		backend.on("individual/backgroupflow", call -> {
			call.message = "回退成功！";
			Map<String, Object> entry = row(backend.store, "individual", call.num("invid"));
			if (!String.valueOf(entry.get("projectid")).equals(String.valueOf(call.num("projectid")))
					|| !String.valueOf(entry.get("flowid")).equals(String.valueOf(call.num("flowid")))
					|| !"2".equals(String.valueOf(entry.get("status")))
					|| !"1".equals(String.valueOf(entry.get("flowstatus")))) {
				throw new Backend.Refusal("当前状态不能回退！");
			}
			entry.put("status", 1);
			entry.put("docstatus", 0);
			return "";
		});
	}

	/** The rows as choices, by id and name. */
	private static List<Map<String, Object>> items(List<Map<String, Object>> rows) {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			items.add(SharedActions.item(row.get("id"), row.get("name")));
		}
		return items;
	}

	private static Map<String, Object> row(Store store, String table, Object id) throws Backend.Refusal {
		Map<String, Object> row = store.find(table, "id", id);
		if (row == null) {
			throw new Backend.Refusal("group".equals(table) ? "团队不存在！" : "参赛信息不存在！");
		}
		return row;
	}

	/** A running contest that the member may still form a team in. */
	private static Map<String, Object> teamContest(Store store, Object projectId, Object memberId) throws Backend.Refusal {
		Map<String, Object> project = open(store, projectId);
		if ("1".equals(String.valueOf(project.get("isindividual")))) {
			throw new Backend.Refusal("本大赛为个人赛，不能创建团队！");
		}
		if (SharedActions.teamOf(store, projectId, memberId) != null) {
			throw new Backend.Refusal("你已经在本大赛的团队中了，不能再创建团队！");
		}
		return project;
	}

	/** A running individual contest that the member has no entry in yet (unless it allows several). */
	private static Map<String, Object> individualContest(Store store, Object projectId, Object memberId) throws Backend.Refusal {
		Map<String, Object> project = open(store, projectId);
		if (!"1".equals(String.valueOf(project.get("isindividual")))) {
			throw new Backend.Refusal("本大赛为团队赛，请创建或加入团队！");
		}
		if (!"1".equals(String.valueOf(project.get("isallowmulit")))) {
			for (Map<String, Object> entry : store.where("individual", "memberid", memberId)) {
				if (String.valueOf(entry.get("projectid")).equals(String.valueOf(projectId))) {
					throw new Backend.Refusal("你已经报名参加了本大赛！");
				}
			}
		}
		return project;
	}

	private static Map<String, Object> open(Store store, Object projectId) throws Backend.Refusal {
		Map<String, Object> project = store.find("project", "id", projectId);
		if (project == null) {
			throw new Backend.Refusal("大赛不存在！");
		}
		if ("3".equals(String.valueOf(project.get("status")))) {
			throw new Backend.Refusal("大赛已经结束，不能报名！");
		}
		return project;
	}

	/**
	 * Stores the form's fields (FORM[name]), the supervisor's when the contest has them, and the
	 * inputlist [{inputid, inputvalue}] as inputs, refusing an empty required one.
	 */
	@SuppressWarnings("unchecked")
	private static void fill(Map<String, Object> row, Backend.Call call, String form, Map<String, Object> project,
			String... texts) throws Backend.Refusal {
		String titleField = texts[0];
		if ("1".equals(String.valueOf(project.get("ishastitle")))
				&& call.fields.containsKey(form + "[" + titleField + "]")
				&& call.get(form + "[" + titleField + "]").trim().isEmpty()) {
			throw new Backend.Refusal("请输入参赛项目名称！");
		}
		for (String field : texts) {
			if (call.fields.containsKey(form + "[" + field + "]")) {
				row.put(field, call.get(form + "[" + field + "]").trim());
			}
		}
		row.put("desc", call.get(form + "[desc]").trim());
		row.put("subjecttype", call.num(form + "[subjecttype]"));
		row.put("ispublic", call.num(form + "[ispublic]"));
		if ("1".equals(String.valueOf(project.get("iscyjh")))) {
			for (String field : SUPERVISOR) {
				row.put(field, field.endsWith("id") ? (Object) call.num(form + "[" + field + "]") : call.get(form + "[" + field + "]"));
			}
		}
		Map<String, Object> inputs = new LinkedHashMap<String, Object>();
		if (row.get("inputs") instanceof Map) {
			inputs.putAll((Map<String, Object>) row.get("inputs"));
		}
		Object sent;
		try {
			sent = Json.parse(call.get("inputlist").isEmpty() ? "[]" : call.get("inputlist"));
		} catch (RuntimeException e) {
			throw new Backend.Refusal("自定义信息格式错误！");
		}
		for (Object value : (List<Object>) sent) {
			Map<String, Object> input = (Map<String, Object>) value;
			inputs.put(String.valueOf(input.get("inputid")), input.get("inputvalue") == null ? "" : String.valueOf(input.get("inputvalue")));
		}
		for (Map<String, Object> input : inputs(project)) {
			Object given = inputs.get(String.valueOf(input.get("id")));
			if ("1".equals(String.valueOf(input.get("required"))) && (given == null || String.valueOf(given).isEmpty())) {
				throw new Backend.Refusal(String.valueOf(input.get("requiredmessage")));
			}
		}
		row.put("inputs", inputs);
	}

	/** A team or entry as the edit forms read it: its fields, its contest's switches, its inputs with values. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> form(Store store, Map<String, Object> row, String... texts) throws Backend.Refusal {
		Map<String, Object> project = SharedActions.project(store, row.get("projectid"));
		Map<String, Object> form = new LinkedHashMap<String, Object>();
		form.put("id", row.get("id"));
		form.put("projectid", row.get("projectid"));
		for (String field : texts) {
			form.put(field, row.get(field));
		}
		form.put("desc", row.get("desc"));
		form.put("subjecttype", row.get("subjecttype"));
		form.put("subjecttypename", SharedActions.name(store, "category", row.get("subjecttype")));
		form.put("ispublic", row.get("ispublic") == null ? 0 : row.get("ispublic"));
		for (String field : SUPERVISOR) {
			form.put(field, row.get(field) == null ? (field.endsWith("id") ? (Object) 0 : "") : row.get(field));
		}
		form.put("sudepname", SharedActions.name(store, "department", row.get("sudepid")));
		form.put("suteachername", SharedActions.name(store, "teacher", row.get("suteacherid")));
		form.put("suorgname", SharedActions.name(store, "organisation", row.get("suorgid")));
		for (String field : new String[] { "iscyjh", "ishastitle", "ishasdesc", "ishasrequirement", "ishassubjecttype" }) {
			form.put(field, project.get(field));
		}
		Map<String, Object> values = row.get("inputs") instanceof Map ? (Map<String, Object>) row.get("inputs")
				: new LinkedHashMap<String, Object>();
		List<Map<String, Object>> inputs = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> input : inputs(project)) {
			Map<String, Object> copy = new LinkedHashMap<String, Object>(input);
			Object value = values.get(String.valueOf(input.get("id")));
			copy.put("value", value == null ? "" : String.valueOf(value));
			inputs.add(copy);
		}
		form.put("inputlist", inputs);
		return form;
	}

	/** The contest's own inputs. */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> inputs(Map<String, Object> project) {
		Object inputs = project.get("inputlist");
		return inputs instanceof List ? (List<Map<String, Object>>) inputs : new ArrayList<Map<String, Object>>();
	}

	/** An individual entry as the Individual bean reads it, with its contest's and flow's state. */
	private static Map<String, Object> individual(Store store, Map<String, Object> entry) throws Backend.Refusal {
		Map<String, Object> project = SharedActions.project(store, entry.get("projectid"));
		Map<String, Object> member = SharedActions.member(store, entry.get("memberid"));
		Map<String, Object> individual = Backend.pick(entry, "id", "projectid", "memberid", "title", "desc",
				"subjecttype", "status", "flowid", "flowstatus", "docstatus");
		return SharedActions.entryState(store, individual, member, project, entry.get("flowid"));
	}
}
