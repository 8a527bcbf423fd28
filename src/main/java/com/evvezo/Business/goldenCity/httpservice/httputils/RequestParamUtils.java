/*
 * Turns an object's instance fields into string request parameters by calling each field's public
 * getter through reflection, walking up the superclasses only when asked and stopping before
 * Object.
 */
package com.evvezo.Business.goldenCity.httpservice.httputils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class RequestParamUtils {
    /**
     * 把 obj 的每个属性通过 get 方法读出，作为请求参数；isAddSuper 为 true 时也读父类的属性。
     * 值为 null 的属性不发送。
     */
    public static Map<String, String> loadRequestParam(Object obj, boolean isAddSuper)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Map<String, String> map = new HashMap<String, String>();
        Class<?> cls = obj.getClass();
        while (cls != null && cls != Object.class) {
            for (Field field : cls.getDeclaredFields()) {
                // Static and synthetic fields are skipped, since neither belongs in a request.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName();
                // The getter name is get plus the field name with its first letter upper-cased,
                // e.g. user_id becomes getUser_id; a field without such a public method throws
                // NoSuchMethodException out of this method.
                Object value = cls.getMethod("get" + name.substring(0, 1).toUpperCase() + name.substring(1)).invoke(obj);
                if (value != null) {
                    map.put(name, value.toString());
                }
            }
            if (!isAddSuper) {
                break;
            }
            cls = cls.getSuperclass();
        }
        return map;
    }
}
