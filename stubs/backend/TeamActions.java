package backend;

/**
 * The backend stand-in's actions for teams, teammates, invitations and applications.
 */
final class TeamActions {
	static void register(final Backend backend) {
	}
}
