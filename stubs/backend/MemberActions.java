package backend;

import java.util.Map;

/**
 * The backend stand-in's member/* actions: accounts, checked against the stored members.
 */
final class MemberActions {
	static void register(final Backend backend) {
		backend.on("member/login", call -> {
			Map<String, Object> member = backend.store.find("member", "mobile", call.get("mobile"));
			if (member == null) {
				throw new Backend.Refusal("该手机号尚未注册！");
			}
			if (!call.get("password").equals(member.get("password"))) {
				throw new Backend.Refusal("密码错误！");
			}
			return Backend.pick(member, "id", "name", "mobile", "schoolid", "isimprove", "membertype", "avatar");
		});
	}
}
