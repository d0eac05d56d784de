/*
 * Declares a property resolver with no members of its own.
 */
package app.jni.bridge;

public interface PropertyAccessor extends PropertyResolver {}
