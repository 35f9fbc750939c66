package cc.belnonia.commons.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提供对 Bean 的操作
 */
public final class BeanUtils {

	private static Logger logger = LoggerFactory.getLogger(BeanUtils.class);

	/**
	 * Convert super/father class object to target/child class
	 * 
	 * @param father
	 * @param child
	 */
	public static void convertToSubclass(Object father, Object child, boolean skipNull) {
		// Only fields declared directly on the father class are copied, never fields inherited
		// from its own superclasses.
		Field[] fields = checkClassExtends(child, father);
		convert(father, child, fields, skipNull);
	}

	/**
	 * Convert source/child class object to super/father class
	 * 
	 * @param child
	 * @param father
	 */
	public static void convertToSuperclass(Object child, Object father, boolean skipNull) {
		Field[] fields = checkClassExtends(child, father);
		convert(child, father, fields, skipNull);
	}

	/**
	 * Convert super/father class object to target/child class
	 * 
	 * @param father
	 * @param child
	 */
	public static void convertToSubclass(Object father, Object child) {
		Field[] fields = checkClassExtends(child, father);
		convert(father, child, fields, false);
	}

	/**
	 * Convert source/child class object to super/father class
	 * 
	 * @param child
	 * @param father
	 */
	public static void convertToSuperclass(Object child, Object father) {
		Field[] fields = checkClassExtends(child, father);
		convert(child, father, fields, false);
	}

	/**
	 * General convert method
	 * 
	 * @param source
	 * @param target
	 * @param fields
	 * @param skipNull
	 */
	private static void convert(Object source, Object target, Field[] fields, boolean skipNull) {
		Class sourceClass = source.getClass();
		Class targetClass = target.getClass();
		try {
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				// 判断是否为常量或者静态变量
				if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
					continue;
				}
				String getterMethodName = "get" + upperFirstChar(field.getName());
				// getMethod finds only public methods. A boolean field without a "get" getter is read
				// through its "is" getter.
				Method getterMethod;
				try {
					getterMethod = sourceClass.getMethod(getterMethodName);
				} catch (NoSuchMethodException e) {
					if (field.getType() != boolean.class) {
						throw e;
					}
					getterMethod = sourceClass.getMethod("is" + upperFirstChar(field.getName()));
				}
				Object obj = getterMethod.invoke(source);
				if (skipNull && obj == null) {
					continue;
				}
				// The setter must take exactly the field's declared type, not a supertype of it.
				// 設值
				Method setterMethod = targetClass.getMethod("set" + upperFirstChar(field.getName()), field.getType());
				setterMethod.invoke(target, obj);
			}
		} catch (NoSuchMethodException e) {
			logger.warn(e.getMessage(), e);
			throw new IllegalArgumentException(e);
		} catch (IllegalAccessException e) {
			logger.warn(e.getMessage(), e);
			throw new IllegalArgumentException(e);
		} catch (InvocationTargetException e) {
			logger.warn(e.getMessage(), e);
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Check super/father class whether is extended by target/child class
	 * 
	 * @param child
	 * @param father
	 * @return
	 */
	private static Field[] checkClassExtends(Object child, Object father) {
		// This checks the exact immediate superclass; a grandchild class fails even though it is a
		// subclass.
		if (child.getClass().getSuperclass() != father.getClass()) {
			throw new IllegalArgumentException(child.getClass().getSimpleName() + " must extends " + father.getClass().getSimpleName());
		}
		return father.getClass().getDeclaredFields();
	}

	/**
	 * Toggle the first character uppercase.
	 * 
	 * @param in
	 * @return
	 */
	private static String upperFirstChar(String in) {
		// An empty name would throw here, but field names are never empty.
		String head = in.substring(0, 1);
		return head.toUpperCase() + in.substring(1, in.length());
	}

}
