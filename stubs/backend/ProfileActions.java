package backend;

/**
 * The backend stand-in's actions for profile completion and the avatar.
 */
final class ProfileActions {
	static void register(final Backend backend) {
	}
}
