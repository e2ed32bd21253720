package a.a.a;

import de.greenrobot.event.EventBus;

/**
 * Stand-in for the obfuscated event bus: hands on to EventBus 2, whose subscribers' onEvent(...)
 * methods match the app's.
 */
public final class c {
	private static final c instance = new c();

	/** getDefault */
	public static c a() {
		return instance;
	}

	/** register */
	public void a(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	/** unregister */
	public void b(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	/** post */
	public void c(Object event) {
		EventBus.getDefault().post(event);
	}
}
