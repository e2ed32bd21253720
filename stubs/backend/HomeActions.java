package backend;

/**
 * The backend stand-in's actions for the main screen's tabs, search, my contests, messages and push.
 */
final class HomeActions {
	static void register(final Backend backend) {
	}
}
