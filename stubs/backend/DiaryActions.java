package backend;

/**
 * The backend stand-in's actions for diaries and events.
 */
final class DiaryActions {
	static void register(final Backend backend) {
	}
}
