/*
 * Reflection helpers that copy values between objects, a fastjson JSONObject and string maps by
 * pairing public no-argument getters with same-named setters. A property name is the getter name
 * without "get", and getClass is always skipped. copyProperties and copyPropertiesToMap take a
 * comma-separated exclude list, matched on whole names regardless of case, and an isUseNull flag
 * that decides whether null values are written. Reflection failures inside the loops are printed
 * and the loop continues, so a copy can end up partial.
 */
package com.calnotec.loupan.hn.util;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtil {
	
	/**
	 * Matches the exact runtime class, so a subclass such as java.sql.Timestamp returns false. A
	 * null argument throws NullPointerException from getClass.
	 */
	public static boolean isBaseType(Object obj) {
		Class clz = obj.getClass();
		return clz.equals(String.class) || clz.equals(Integer.class) || clz.equals(Byte.class) || clz.equals(Long.class) || clz.equals(Double.class) || clz.equals(Float.class) || clz.equals(Character.class) || clz.equals(Short.class) || clz.equals(BigDecimal.class) || clz.equals(BigInteger.class) || clz.equals(Boolean.class) || clz.equals(Date.class) || clz.isPrimitive();

	}
	
	/**
	 * Uses the no-argument constructor. Any Exception, such as an unknown class or a constructor
	 * that throws, ends in null, so callers must check for null.
	 */
	public static Object newInstance(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            
        }
        return null;
    }
	
	/**
	 * Compares names regardless of case, so "USERNAME" finds a field userName. Only fields
	 * declared on this class are searched, not inherited ones. Returns the first match in
	 * getDeclaredFields order, or null if none matches.
	 */
	public static Field getDeclaredFieldByName(Class clazz, String fieldName) {
		Field[] fields = clazz.getDeclaredFields();
		for(Field field : fields) {
			if(field.getName().toLowerCase().compareTo(fieldName.toLowerCase())==0) {
				return field;
			}
		}
		return null;
	}

	/**
	 * 模拟spring的copyproperties方法
	 */
	public static void copyProperties(Object dest, Object src, String exclude, boolean isUseNull) {
		Class srcClazz = src.getClass();
		Class destClazz = dest.getClass();
		Method[] destMethods = destClazz.getMethods();
		Method[] srcMthods = srcClazz.getMethods();
		Object fieldValue = null;
		Method method = null;
		String fieldName = null;
		boolean isIncludeExclude = false;
		String excludeStr = exclude;
		if (!StringUtil.isNullOrEmpty(exclude)) {
			// The exclude check looks for ",name," in this padded string, so only whole names
			// in the list are skipped.
			excludeStr = "," + exclude.toLowerCase() + ",";
			isIncludeExclude = true;
		}
		// Keyed by the full getter name. Excluded getters are left out here, so the destination
		// loop never sees them.
		Map<String, Method> srcMethodsMap = new HashMap<String, Method>();
		for (int i = 0; i < srcMthods.length; i++) {
			method = srcMthods[i];
			String name = method.getName();
			if (name.equals("getClass")) {
				continue;
			}
			if (name.startsWith("get")) {
				if (!(method.getParameterTypes() == null || method
						.getParameterTypes().length == 0)) {
					continue;
				}
				// For example, exclude "id,Name" becomes ",id,name,", so getName is skipped but
				// getNameCn is kept.
				if (!isIncludeExclude
						|| excludeStr.indexOf("," + name.substring(3).toLowerCase() + ",") <= -1) {
					srcMethodsMap.put(name, method);
				}
			}
		}
		for (int i = 0; i < destMethods.length; i++) {
			method = destMethods[i];
			String name = method.getName();
			if(name.equals("getClass")) continue;
			if (name.startsWith("get")) {
				if (!(method.getParameterTypes() == null || method.getParameterTypes().length ==0)) {
					continue;
				}
				if (srcMethodsMap.containsKey(name)) {
					Method srcMethod = srcMethodsMap.get(name);
					try {
						// Only exact return-type matches are copied, so an int getter on one side
						// and an Integer getter on the other are skipped.
						if (method.getReturnType().equals(srcMethod.getReturnType())) {
							fieldValue = srcMethod.invoke(src);
							// With isUseNull false, a null from the source leaves the
							// destination's current value unchanged.
							if (isUseNull || fieldValue != null) {
								fieldName = name.substring(3);
								// The setter is looked up by the getter's return type. If the
								// destination has no such setter, NoSuchMethodException is printed
								// and the next property is tried.
								destClazz.getMethod("set" + fieldName,
										method.getReturnType()).invoke(dest,
										fieldValue);
							}
						}
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static void copyJsonProperties(Object dest, JSONObject json) {
		Class clazz  = dest.getClass();
		Method[] methods = clazz.getMethods();
		Method method = null;
		Class type = null;
		Object fieldValue = null;
		String name = null;
		String fieldKey = "";
		String fieldUpKey = "";
		String fieldLowKey = "";
		Integer defaultIntValue = 0;
		// Driven by the destination's getters, so a JSON key is used only if a matching getter and
		// a setter of the getter's type both exist.
		for (int i = 0; i < methods.length; i++) {
			method = methods[i];
			name = method.getName();
			if (name.equals("getClass")) {
				continue;
			}
			if (name.startsWith("get")) {
				if (!(method.getParameterTypes() == null || method.getParameterTypes().length == 0)) {
					continue;
				}
				// For getUserName the candidate keys are "username", "USERNAME", "userName" and
				// "Username".
				fieldKey = name.substring(3, name.length()).toLowerCase();
				fieldUpKey = name.substring(3, name.length()).toUpperCase();
				fieldLowKey = StringUtil.toLowerCaseFirstOne(name.substring(3, name.length()));
				String fieldOneUpKey = StringUtil.toUpperCaseFirstOne(name.substring(3, name.length()).toLowerCase());
				String destKey = "";
				// The checks run in order, so when several keys exist, the later check wins:
				// Username, then userName, then USERNAME, then username.
				if (json.containsKey(fieldKey)) {
					destKey = fieldKey;
				}
				if (json.containsKey(fieldUpKey)) {
					destKey = fieldUpKey;
				}
				if (json.containsKey(fieldLowKey)) {
					destKey = fieldLowKey;
				}
				if (json.containsKey(fieldOneUpKey)) {
					destKey = fieldOneUpKey;
				}
				// No candidate key found, so the property is left untouched.
				if (!StringUtil.isNullOrEmpty(destKey)) {
					fieldValue = json.get(destKey);
					try {
						Method f = clazz.getMethod("set" + name.substring(3), method.getReturnType());
						Class[] typess = f.getParameterTypes();
						if (typess != null && typess.length > 0) {
							type = typess[0];
							// String setters and null values get the raw JSON value. For primitive
							// setters, invoke then rejects the null with IllegalArgumentException,
							// which is printed.
							if (type.equals(String.class) || fieldValue == null) {
							} else if (type.equals(Integer.class)) {
								// A blank value becomes 0 for Integer and int, but only these two
								// types get that default.
								if (StringUtil.isNullOrEmpty(fieldValue.toString().trim())) {
									fieldValue = defaultIntValue;
								} else {
									// The value is parsed from toString. NumberFormatException is
									// not among the caught types, so a value like "3.5" escapes to
									// the caller and stops the remaining properties.
									fieldValue = Integer.valueOf(fieldValue.toString());
								}
							} else if (type.equals(int.class)) {
								if (StringUtil.isNullOrEmpty(fieldValue.toString().trim())) {
									fieldValue = defaultIntValue.intValue();
								} else {
									fieldValue = Integer.valueOf(fieldValue.toString()).intValue();
								}
							} else if (type.equals(Byte.class)) {
								fieldValue = Byte.valueOf(fieldValue.toString());
							} else if (type.equals(Long.class)) {
								fieldValue = Long.valueOf(fieldValue.toString());
							} else if (type.equals(long.class)) {
								fieldValue = Long.valueOf(fieldValue.toString()).longValue();
							} else if (type.equals(Double.class)) {
								fieldValue = Double.valueOf(fieldValue.toString());
							} else if (type.equals(double.class)) {
								fieldValue = Double.valueOf(fieldValue.toString()).doubleValue();
							} else if (type.equals(Float.class)) {
								fieldValue = Float.valueOf(fieldValue.toString());
							} else if (type.equals(float.class)) {
								fieldValue = Float.valueOf(fieldValue.toString()).floatValue();
							} else if (type.equals(Character.class)) {
								// Takes the first character, so an empty string throws
								// StringIndexOutOfBoundsException out of the method.
								fieldValue = fieldValue.toString().charAt(0);
							} else if (type.equals(Short.class)) {
								fieldValue = Short.valueOf(fieldValue.toString());
							} else if (type.equals(BigDecimal.class)) {
								fieldValue = new BigDecimal(fieldValue.toString());
							} else if (type.equals(BigInteger.class)) {
								fieldValue = new BigInteger(fieldValue.toString());
							} else if (type.equals(Boolean.class)) {
								fieldValue = Boolean.valueOf(fieldValue.toString());
							} else if (type.equals(boolean.class)) {
								fieldValue = Boolean.valueOf(fieldValue.toString()).booleanValue();
							} else if (type.equals(Date.class)) {
								fieldValue = DateTimeUtil.strToDateFormat(fieldValue.toString());
							}
						}
						// Parameter types not listed above, such as nested objects or lists,
						// receive the JSON value as it is.
						f.invoke(dest, fieldValue);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 对象拷贝到 map（key 是小写）
	 */
	public static void copyPropertiesToMap(Map<String, String> dest, Object src, String exclude, boolean isUseNull) {
		// Null map or source makes the call do nothing.
		if(dest==null || src==null) return;
		Class srcClazz = src.getClass();
		Method[] srcMethods = srcClazz.getMethods();
		boolean isIncludeExclude = false;
		if (!StringUtil.isNullOrEmpty(exclude)) {
			exclude = "," + exclude.toLowerCase() + ",";
			isIncludeExclude = true;
		}
		for(int i = 0;i<srcMethods.length;i++){
			Method method = srcMethods[i];
			String methodName = method.getName();
			if (StringUtil.isNullOrEmpty(methodName)) {continue;}
			if(methodName.equals("getClass")) continue;
			if (methodName.startsWith("get")) {
				if (!(method.getParameterTypes() == null || method.getParameterTypes().length == 0)) {
					continue;
				}
				// Same whole-name exclude check as copyProperties, done on the lowercased property
				// name.
				if (isIncludeExclude && exclude.indexOf("," + methodName.substring(3).toLowerCase() + ",") > -1) {
					continue;
				}
				try {
					Object value = method.invoke(src);
					if (isUseNull || value != null) {
						// Existing keys are never overwritten, so entries the caller put in
						// beforehand win. When getters differ only in case, the first one in
						// getMethods order is kept.
						if (!dest.containsKey(methodName.substring(3).toLowerCase())) {
							// Values are stored with toString; with isUseNull true a null becomes
							// an empty string.
							dest.put(methodName.substring(3).toLowerCase(), value==null ? "" :value.toString());
						}
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Copies every getter with no exclusions, writing null values as empty strings.
	 */
	public static void copyPropertiesToMap(Map<String, String> dest, Object src){
		copyPropertiesToMap(dest, src, "", true);
	}
	
}
