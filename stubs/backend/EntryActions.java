package backend;

/**
 * The backend stand-in's actions for creating and editing a team or an individual entry.
 */
final class EntryActions {
	static void register(final Backend backend) {
	}
}
