package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** A call to a procedure of a collection of procedures, found by its name and parameter count. */
public final class WDCallback {

	public final WDCollProc collection;
	public final Method procedure;

	private WDCallback(WDCollProc collection, Method procedure) {
		this.collection = collection;
		this.procedure = procedure;
	}

	/** The call to the collection's procedure of this name with this many parameters, or null when it has none. */
	public static WDCallback find(WDCollProc collection, String name, int parameterCount) {
		Method procedure = collection.getProcedure(name, parameterCount);
		return procedure != null ? new WDCallback(collection, procedure) : null;
	}

	/** Runs the procedure with these parameters; its result, or the null value for a procedure without one. */
	public WDObjet execute(WDObjet[] parameters) {
		try {
			Object target = Modifier.isStatic(procedure.getModifiers()) ? null : collection;
			Object result = procedure.invoke(target, (Object[]) parameters);
			return result instanceof WDObjet ? (WDObjet) result : WDObjet.NULL;
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			WDErreurManager.a(cause);
			throw new AssertionError(cause);
		} catch (IllegalAccessException e) {
			WDErreurManager.a(e);
			throw new AssertionError(e);
		}
	}
}
