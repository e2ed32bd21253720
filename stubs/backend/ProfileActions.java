/*
 * Registers handlers that save a member's profile and avatar, read member and school details, and
 * enroll a member unless the contest is missing or has status 3.
 */
package backend;

import java.util.Map;

/**
 * The backend stand-in's actions for profile completion and the avatar: the two-step completion
 * (student/savestu, then student/updatestu with the avatar file), a member's and a school's
 * details, and entering a contest (project/enroll).
 */
final class ProfileActions {
	static void register(final Backend backend) {
		backend.on("student/savestu", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("StudentForm[memberid]"));
			if (call.get("name").trim().isEmpty()) {
				throw new Backend.Refusal("请填写姓名！");
			}
			member.put("name", call.get("name").trim());
			for (String field : new String[] { "depid", "specialid", "gender" }) {
				member.put(field, Long.valueOf(call.num("StudentForm[" + field + "]")));
			}
			for (String field : new String[] { "grade", "stunum" }) {
				member.put(field, call.get("StudentForm[" + field + "]"));
			}
			member.put("isimprove", 1);
			return "";
		});
		backend.on("student/info", call -> SharedActions.student(backend.store,
				SharedActions.member(backend.store, call.num("memberid"))));
		backend.on("student/updatestu", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("memberid"));
			member.put("feature", call.get("feature"));
			return SharedActions.avatar(backend.store, call, member);
		});
		backend.on("school/info", call -> {
			Map<String, Object> school = backend.store.find("school", "id", call.num("id"));
			if (school == null) {
				throw new Backend.Refusal("学校不存在！");
			}
			return Backend.pick(school, "id", "name", "citycode");
		});
		backend.on("project/enroll", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("memberid"));
			Map<String, Object> project = backend.store.find("project", "id", call.num("projectid"));
			if (project == null) {
				throw new Backend.Refusal("大赛不存在！");
			}
			if ("3".equals(String.valueOf(project.get("status")))) {
				throw new Backend.Refusal("大赛已结束，不能报名！");
			}
			SharedActions.enroll(backend.store, project.get("id"), member.get("id"));
			return "";
		});
	}
}
