/*
 * Registers routes that answer a stored article by id and the appversion row with the highest
 * vcode.
 */
package backend;

import java.util.Map;

/**
 * The backend stand-in's appinfo/* actions: the stored articles and the newest app version.
 */
final class AppInfoActions {
	static void register(final Backend backend) {
		backend.on("appinfo/article", call -> {
			Map<String, Object> article = backend.store.find("article", "id", call.num("id"));
			if (article == null) {
				throw new Backend.Refusal("文章不存在！");
			}
			return Backend.pick(article, "id", "title", "content");
		});
		backend.on("appinfo/version", call -> {
			Map<String, Object> newest = null;
			for (Map<String, Object> version : backend.store.table("appversion")) {
				if (newest == null || ((Number) version.get("vcode")).longValue() > ((Number) newest.get("vcode")).longValue()) {
					newest = version;
				}
			}
			if (newest == null) {
				throw new Backend.Refusal("暂无版本信息！");
			}
			return Backend.pick(newest, "vcode", "vname", "description", "pkgpath");
		});
	}
}
