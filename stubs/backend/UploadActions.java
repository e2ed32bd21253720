package backend;

/**
 * The backend stand-in's actions for works uploaded for a contest flow.
 */
final class UploadActions {
	static void register(final Backend backend) {
	}
}
