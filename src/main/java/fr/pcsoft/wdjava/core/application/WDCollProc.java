package fr.pcsoft.wdjava.core.application;

import java.lang.reflect.Method;

/**
 * A collection of procedures of a project: the generated collection class extends it, its
 * procedures are its public methods.
 */
public abstract class WDCollProc {

	/** The procedure of this name (case ignored) that takes this number of parameters, or null. */
	public Method getProcedure(String name, int parameterCount) {
		for (Method method : getClass().getMethods()) {
			if (method.getName().equalsIgnoreCase(name) && method.getParameterCount() == parameterCount
					&& method.getDeclaringClass() != Object.class) {
				return method;
			}
		}
		return null;
	}
}
