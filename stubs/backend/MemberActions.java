/*
 * Registers login, registration, password recovery and change, school binding and school search,
 * each refusing with a Backend.Refusal message when a check fails. Registration and recovery take
 * two calls: getregcode or getfindpwdcode stores a six-digit code in smscode, and reg, findpwd or
 * newpassword then compare the sent code with the last stored row of that type for the mobile.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's member/* account actions and school/search, checked against the stored
 * members. A code that would go out by SMS is kept in the smscode table and printed to the log.
 */
final class MemberActions {
	private static final Random random = new Random();

	static void register(final Backend backend) {
		backend.on("member/login", call -> {
			Map<String, Object> member = backend.store.find("member", "mobile", call.get("mobile"));
			if (member == null) {
				throw new Backend.Refusal("该手机号尚未注册！");
			}
			if (!call.get("password").equals(member.get("password"))) {
				throw new Backend.Refusal("密码错误！");
			}
			return account(member);
		});
		backend.on("member/getregcode", call -> {
			if (backend.store.find("member", "mobile", call.get("mobile")) != null) {
				throw new Backend.Refusal("该手机号已经注册！");
			}
			sendCode(backend.store, call, "reg");
			return "";
		});
		backend.on("member/reg", call -> {
			checkCode(backend.store, call, "reg");
			if (backend.store.find("member", "mobile", call.get("mobile")) != null) {
				throw new Backend.Refusal("该手机号已经注册！");
			}
			Map<String, Object> member = new LinkedHashMap<String, Object>();
			for (String field : new String[] { "name", "avatar", "grade", "stunum", "feature", "channelid", "pushuserid" }) {
				member.put(field, "");
			}
			member.put("mobile", call.get("mobile"));
			member.put("password", call.get("password"));
			for (String field : new String[] { "schoolid", "isimprove", "gender", "depid", "specialid", "pushbound" }) {
				member.put(field, 0);
			}
			member.put("membertype", 1);
			member.put("regdate", SharedActions.now());
			backend.store.insert("member", member);
			return account(member);
		});
		backend.on("member/getfindpwdcode", call -> {
			registered(backend.store, call.get("mobile"));
			sendCode(backend.store, call, "findpwd");
			return "";
		});
		backend.on("member/findpwd", call -> {
			registered(backend.store, call.get("mobile"));
			checkCode(backend.store, call, "findpwd");
			return "";
		});
		backend.on("member/newpassword", call -> {
			Map<String, Object> member = registered(backend.store, call.get("mobile"));
			checkCode(backend.store, call, "findpwd");
			member.put("password", call.get("newpass"));
			call.message = "密码设置成功，请重新登录！";
			return "";
		});
		backend.on("member/modifypassword", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("memberid"));
			if (!call.get("curpass").equals(member.get("password"))) {
				throw new Backend.Refusal("当前密码错误！");
			}
			member.put("password", call.get("newpass"));
			call.message = "密码修改成功！";
			return "";
		});
		backend.on("member/bindschool", call -> {
			Map<String, Object> member = SharedActions.member(backend.store, call.num("memberid"));
			if (backend.store.find("school", "id", call.num("schoolid")) == null) {
				throw new Backend.Refusal("学校不存在！");
			}
			member.put("schoolid", call.num("schoolid"));
			return "";
		});
		backend.on("school/search", call -> {
			java.util.List<Map<String, Object>> schools = new java.util.ArrayList<Map<String, Object>>();
			for (Map<String, Object> school : backend.store.where("school", "citycode", call.get("citycode"))) {
				if (String.valueOf(school.get("name")).contains(call.get("key").trim())) {
					schools.add(Backend.pick(school, "id", "name"));
				}
			}
			return schools;
		});
	}

	/** What login and registration answer: the member as the app stores it. */
	private static Map<String, Object> account(Map<String, Object> member) {
		return Backend.pick(member, "id", "name", "mobile", "schoolid", "isimprove", "membertype", "avatar");
	}

	private static Map<String, Object> registered(Store store, String mobile) throws Backend.Refusal {
		Map<String, Object> member = store.find("member", "mobile", mobile);
		if (member == null) {
			throw new Backend.Refusal("该手机号尚未注册！");
		}
		return member;
	}

	/** Keeps a new code for the mobile, as the SMS would carry it. */
	private static void sendCode(Store store, Backend.Call call, String type) throws Backend.Refusal {
		if (!call.get("mobile").matches("1\\d{10}")) {
			throw new Backend.Refusal("请输入正确的手机号！");
		}
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("mobile", call.get("mobile"));
		row.put("type", type);
		row.put("code", String.format("%06d", random.nextInt(1000000)));
		row.put("createtime", SharedActions.now());
		store.insert("smscode", row);
		Backend.log("SMS to " + row.get("mobile") + ": 验证码 " + row.get("code"));
		call.message = "验证码已发送，请注意查收！";
	}

	/** The code sent last to the mobile for the purpose must match. */
	private static void checkCode(Store store, Backend.Call call, String type) throws Backend.Refusal {
		String code = null;
		for (Map<String, Object> row : store.where("smscode", "mobile", call.get("mobile"))) {
			if (type.equals(row.get("type"))) {
				code = String.valueOf(row.get("code"));
			}
		}
		if (code == null || !code.equals(call.get("code"))) {
			throw new Backend.Refusal("验证码错误！");
		}
	}
}
