package backend;

/**
 * The backend stand-in's actions for a contest's detail, news, replies, teams and ranking.
 */
final class ProjectActions {
	static void register(final Backend backend) {
	}
}
