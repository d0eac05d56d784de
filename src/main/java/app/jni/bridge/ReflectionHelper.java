package app.jni.bridge;

import app.calendar.labels.DeviceHelper;
import app.calendar.labels.StringUtils;
import app.log.Logger;
import app.messages.MessageFormatter;
import app.runtime.ClientMode;
import common.text.StringDecoder;
import platform.resources.messages.context.ContextHolder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDVoid;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Reflection helpers: class loading, cached field and method lookup and method invocation.
 */
public class ReflectionHelper {
	
    public static final String[] strings = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    public static final HashMap<String, Field> fieldCache;
	public static final HashMap<String,Method> methodCache;

    static {
        fieldCache = new HashMap<String,Field>();
        methodCache = new HashMap<String, Method>();
    }

	/**
	 * Loads the class knowing its name.
	 * @param className the class full name
	 * @return <code>Class</code> object
	 */
	public static Class loadClassByName(final String className) {
		return loadClass(className, null);
	}
	
	/**
	 * Loads a class from its name. In runtime mode, a name without package is
	 * prefixed with the root package of the project.
	 * @param classFullName class name
	 * @param relatedProject project to use, the current one when <code>null</code>
	 * @return Class the loaded class
	 * @throws ClassNotFoundException when the class can't be found (not declared)
	 */
    @SuppressWarnings("unchecked")
	public static Class loadClass(final String classFullName, WDProjet relatedProject) {
		Class classInstance = null; 
		WDProjet project = (relatedProject != null) ? relatedProject : ContextHolder.getContexte().q();
		String className = classFullName;

		if (className.equalsIgnoreCase(strings[8])){
			try {
				classInstance = Class.forName(strings[6]);
			}
			catch(ClassNotFoundException e) {
				Logger.log(strings[7],e);
			}
		}
		if(classInstance==null){
			if(DeviceHelper.getDefaultMode() == ClientMode.RUNTIME
					&& className.indexOf('.') < 0){
				className = project.getPackageRacine() + strings[12] + className;
			}
			try {
				classInstance = Class.forName(className);
			}
			catch(ClassNotFoundException e){
				throw sneakyThrow(e);
			}
		}
		return classInstance;
	}

	/**
	 * Returns the simple name (without package and prefix) of the type of an object.
	 * @param object object whose type name is wanted, may be <code>null</code>
	 * @return String the simple type name, empty for <code>null</code>
	 */
	public static String getObjectTypeName(Object object){
		return (object!=null?stripPrefix(getShortName(object.getClass())):"");
	}

	/**
     * Return the field object for a given class and a specific field name.
     * @param classInstance target class to introspect
     * @param fieldName attribute name.
     * @param flags the search flags to use
     * @return The <code>Field</code> instance found. Return <code>null</code> if no field has been found.
     */
    public final static Field findField(final Class<?> classInstance,final String fieldName,final int flags){
        Field field;
        try{
            field = null;
            String fieldPath = null;
            // initialisation field info key.
            if((flags & 1) > 0) {
                    fieldPath = classInstance.getName() + fieldName;
            }
            if(fieldPath != null){
                    synchronized (ReflectionHelper.fieldCache) {
                            if(ReflectionHelper.fieldCache.containsKey(fieldPath)){
                                    return ReflectionHelper.fieldCache.get(fieldPath);
                            }
                    }
            }

            // initialisation des flags
            final boolean noSubclass = (flags & 2) > 0;
            final boolean noStatic = (flags & 0x10) > 0;
            int cmpFlags = 0;
            if((flags & 4) > 0) {
                    cmpFlags = StringUtils.IGNORE_CASE;
            }
            if((flags & 8) > 0) {
                    cmpFlags += StringUtils.IGNORE_ACCENTS;
            }

            Field[] fields;
            Class<?> classType = classInstance;

            while(classType!=null && field==null){
                    // Getting declared field
                    fields = classType.getDeclaredFields();
                    for(final Field f : fields){
                            if(noStatic && Modifier.isStatic(f.getModifiers())){
                                    continue;
                            }
                            if(StringUtils.compare(fieldName, f.getName(), cmpFlags)==0){
                                    field = f;
                                    break;
                            }
                    }

                    if(field != null || noSubclass){
                            break;
                    }
                    classType = classType.getSuperclass();
                    // the search stops at the excluded base class
                    if(classType != null && classType.getSimpleName().startsWith(strings[1])){
                            break;
                    }
            }

            // adding field instance in the cache
            if(fieldPath != null){
                    synchronized (ReflectionHelper.fieldCache) {
                            ReflectionHelper.fieldCache.put(fieldPath, field);
                    }
            }

            if(field!=null){
                    field.setAccessible(true);
            }
            else if(fieldName.startsWith(strings[2])){
                    // retry with the alternative prefix, from the class the search started at
                    String buildFieldName = strings[0] + fieldName.substring(strings[2].length());
                    return findField(classInstance, buildFieldName, flags);
            }
        }
        catch(SecurityException e){
            // rethrow exception
            throw e;
        }
        return field;
    }
	/**
         * Retourne la méthode correspondant au couple type de classe et signature d'appel.
         * @param classInstance classe (type)/
         * @param methodName method name.
         * @param nbParams nombre de paramètre de la methode (négatif : celle qui en a le plus).
         * @param flags the search flags to use
         * @return la methode.
         */
        public static final Method findMethod(final Class<?> classInstance,final String methodName,final int nbParams,final int flags){
                Method method = null;
                try{
                        String methodPath = null;
                        // initialisation method info key.
                        if((flags & 1) > 0) {
                                methodPath = classInstance.getName() + methodName + nbParams;
                        }
                        if(methodPath != null){
                                synchronized (ReflectionHelper.methodCache) {
                                        if(ReflectionHelper.methodCache.containsKey(methodPath)){
                                                return ReflectionHelper.methodCache.get(methodPath);
                                        }
                                }
                        }

                        // initialisation des flags
                        final boolean noSubclass = (flags & 2) > 0;
                        final boolean noStatic = (flags & 0x10) > 0;
                        int cmpFlags = 0;
                        if((flags & 4) > 0) {
                                cmpFlags = StringUtils.IGNORE_CASE;
                        }
                        if((flags & 8) > 0) {
                                cmpFlags += StringUtils.IGNORE_ACCENTS;
                        }

                        Class<?> classType = classInstance;
                        Method[] methods;
                        int bestNbParams = 0;
                        while(classType!=null && method==null){
                                methods = classType.getDeclaredMethods();
                                for(final Method m : methods){
                                        if(noStatic && Modifier.isStatic(m.getModifiers())){
                                                continue;
                                        }

                                        if(StringUtils.compare(methodName, m.getName(), cmpFlags)==0){
                                                int m_nbParams = m.getParameterTypes().length;
                                                if(nbParams < 0){
                                                        if(m_nbParams >= bestNbParams){
                                                                method = m;
                                                                bestNbParams = m_nbParams;
                                                        }
                                                }
                                                else{
                                                        if(nbParams == m_nbParams){
                                                                method = m;
                                                                break;
                                                        }
                                                }
                                        }
                                }

                                if(method != null || noSubclass){
                                        break;
                                }
                                classType = classType.getSuperclass();
                                // the search stops at the excluded base class
                                if(classType != null && classType.getSimpleName().startsWith(strings[1])){
                                        break;
                                }
                        }

                        synchronized (ReflectionHelper.methodCache) {
                                // adding method instance in the cache
                                if(methodPath != null){
                                        ReflectionHelper.methodCache.put(methodPath, method);
                                }
                        }

                        if(method!=null){
                                method.setAccessible(true);
                        }
                }
                catch(SecurityException e){
                        // rethrow exception
                        throw e;
                }
                return method;
        }
	/**
   * Method that search for a method in an object from a name and a list of param, then execute it.
   * @param object object on which the method is called
   * @param methodName the method name to search for
   * @param params the list of method parameters to use for method call
   * @return used to return the result of method execution
   */
  public static WDObjet invokeMethod(final WDObjet object, final String methodName, final WDObjet[] params){
    // we check before executing method if method name is set
    if(methodName == null || methodName.equals("")){
      return null;
    }

    // we create a temporary array of class to get a list of parameters
    final Class<?>[] parameters;
    if(params!=null) {
      parameters = new Class<?>[params.length];
      for(int iParam = 0;iParam < parameters.length;iParam++){
        parameters[iParam] = WDObjet.class;
      }
    } else {
      parameters = null;
    }

    // we get the method and execute it on the object
    try {
      final Method method = object.getClass().getMethod(methodName, parameters);
      method.setAccessible(true);
      WDObjet result = (WDObjet)method.invoke(object, (Object[])params);
      // we check method result (if result is null, we return VOID result instead)
      if(result == null) {
        result = new WDVoid(cleanMemberName(methodName));
      }
      return result;
    } catch (final NoSuchMethodException e) {
      WDErreurManager.a(MessageFormatter.format(strings[13], getObjectTypeName(object), cleanMemberName(methodName)));
      throw null;
    } catch (final Exception e) {
      WDErreurManager.a(e);
      return null;
    }
  }

    /**
     * Searches a method with the lookup flags 13.
     * @param classInstance class to search
     * @param methodName method name
     * @param nbParams number of parameters (negative: the one with the most parameters)
     * @return the method, <code>null</code> if none was found
     */
    public final static Method findMethodLoose(final Class<?> classInstance,final String methodName,final int nbParams){
            return findMethod(classInstance, methodName, nbParams, 13);
    }

	/**
	 * Return the name without its prefix.
	 * @param value the name of the field
	 * @return String the name of the field without prefix, empty for <code>null</code>.
	 */
	public static String stripPrefix(String value){
    if(value != null){
      if(value.startsWith(strings[4])){
        value = value.substring(strings[4].length(),value.length());
      }
    }
    else {
      value = "";
    }
		return value;
	}
	/**
	 * Return the name without its name prefix.
	 * @param value the name of the field
	 * @return String the name of the field without prefix.
	 */
	public static String stripNamePrefix(String value){
		if(value.startsWith(strings[11])){
			value = value.substring(strings[11].length(),value.length());
		}
		return value;
	}
	
	/**
	 * Return element name without its prefix and without the separator.
	 * @param value the name of the field
	 * @return String the name of the field without any prefix.
	 */
	public static String cleanMemberName(String value){
		StringBuilder sb = new StringBuilder(value);
		try{
			if(value.startsWith(strings[9])){
				sb.replace(0,strings[9].length(),"");
			}
			else if(value.startsWith(strings[4])){
				sb.replace(0,strings[4].length(),"");
			}
		}
		catch(SecurityException e){
			// rethrow exception
			throw e;
		}

		// removal of the first separator
		String delimiter = strings[10];
		int idx = sb.indexOf(delimiter);
		if(idx >= 0){
			try{
				sb.replace(idx,idx+delimiter.length(),"");
			}
			catch(SecurityException e){
				// rethrow exception
				throw e;
			}
		}
		return sb.toString();
	}

    /**
     * Create a new instance of the <code>constructorClass</code> constructor.
     * @param constructorClass constructor class of the instance.
     * @param constructorArgClass argument class to use when constructing instance.
     * @param constructorArg argument passed to the constructor.
     * @return the instance.
     * @throws IllegalAccessException if the constructor can't be accessed
     * @throws InstantiationException if the class can't be instantiated
     * @throws NoSuchMethodException if there is no such constructor
     * @throws InvocationTargetException if the constructor throws
     */
    public static Object newInstanceWithArg(final Class constructorClass,final Class constructorArgClass,final Object constructorArg) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
            final Constructor<?> constructor = constructorClass.getDeclaredConstructor(constructorArgClass);
            constructor.setAccessible(true);
            return constructor.newInstance(constructorArg);
    }

    /**
     * Get the empty constructor from a class.
     * @param classN the class
     * @return the accessible constructor without parameters
     */
    public static final Constructor<?> getNoArgConstructor(final Class<?> classN){
        try {
            final Constructor<?> result = classN.getDeclaredConstructor((Class<?>[]) null);
            result.setAccessible(true);
            return result;
        } catch (NoSuchMethodException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Return only the class name from the full class name (name without packages).
     * @param classN the class name.
     * @return the short name
     */
    public static String getShortName(final Class<?> classN){
        String name = classN.getName();
        final int idx = name.lastIndexOf('.');
        if(idx>=0){
            name = name.substring(idx+1);
        }
        return name;
    }

    // prepares an encoded string constant for decode()
    public static char[] toXorChars(String s) {
        char[] arr = s.toCharArray();
        int len = arr.length;
        if (len == 1) {
            arr[0] = (char) (arr[0] ^ 97);
        }
        return arr;
    }

    // decodes a string constant with a 5-character XOR key
    public static String decode(char[] arr) {
        int len = arr.length;
        for (int i = 0; len > i; i++) {
            char c = arr[i];
            char dc;
            switch (i % 5) {
                case 0:
                    dc = 107;
                    break;
                case 1:
                    dc = 121;
                    break;
                case 2:
                    dc = 'C';
                    break;
                case 3:
                    dc = 19;
                    break;
                default:
                    dc = 97;
                    break;
            }
            arr[i] = (char) (c ^ dc);
        }
        return StringDecoder.decode(arr);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
