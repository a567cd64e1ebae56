/*
 * Calls a public method on an object by name through reflection. Parameter types are either given
 * by the caller or taken from the arguments' runtime classes. Lookup and invocation failures are
 * printed, and null is returned.
 */
package me.pelsatix.android.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 *
 */
public class ReflectUtils {

    private static final String TAG = ReflectUtils.class.getSimpleName();

    /**
     * 指定参数列表的类型
     * @param obj 对象实例
     * @param methodName 调用方法名
     * @param parameterTypes 参数类型列表
     * @param parameterValues 参数值列表
     * @return 对应方法的返回值
     */
    public static Object invokeMethod(Object obj, String methodName, Class<?>[] parameterTypes, Object... parameterValues) {
        Class<?> cls = obj.getClass();
        Method method;
        try {
            // getMethod finds only public methods, inherited ones included, whose declared
            // parameter types exactly equal parameterTypes. A null obj throws NullPointerException
            // at getClass above.
            method = cls.getMethod(methodName, parameterTypes);
            return method.invoke(obj, parameterValues);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached after any caught exception. This null can't be told apart from a method that
        // returned null or is void.
        return null;
    }

    /**
     * 推断对应参数列表的类型
     * @param obj 对象实例
     * @param methodName 调用方法名
     * @param parameterValues 参数值列表
     * @return 对应方法的返回值
     */
    public static Object invokeMethodInferred(Object obj, String methodName, Object... parameterValues) {
        Class<?>[] parameterTypes = new Class<?>[parameterValues.length];
        for (int i = 0; i < parameterValues.length; i++) {
            // Uses each argument's runtime class, so no argument may be null. Passing 5 gives
            // Integer.class, so a method declared with an int parameter isn't found and null is
            // returned.
            parameterTypes[i] = parameterValues[i].getClass();
        }
        return invokeMethod(obj, methodName, parameterTypes, parameterValues);
    }

}
