package app.runtime;

/**
 * The run states of the runtime (AppRuntime.runState), in the order a run goes through them:
 * created, started, initialised, stopping (with or without pending actions), stopped; PAUSED is
 * the state a crash leaves it in (no later change is taken); CLOSED marks a run closed.
 */
public enum ActionType {
	CREATED,
	START,
	INITIALIZED,
	STOP_PENDING,
	STOP,
	STOPPED,
	PAUSED,
	CLOSED
}
