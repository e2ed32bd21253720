package backend;

import java.util.Map;

/**
 * The backend stand-in's appinfo/* actions: the stored articles.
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
	}
}
