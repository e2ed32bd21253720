package backend;

/**
 * The backend stand-in's actions for a contest's forum.
 */
final class BbsActions {
	static void register(final Backend backend) {
	}
}
