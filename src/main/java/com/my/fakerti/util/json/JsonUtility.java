/*
 * Wraps one shared Gson. fromBean and fromList parse text and turn any parse failure into null,
 * while BeantoMap reads a bean's fields by reflection for HttpHelper to send as request
 * parameters.
 */
package com.my.fakerti.util.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;

/**
 * JSON to beans and beans to maps. A text that does not parse gives null.
 */
public class JsonUtility {

    private static final Gson gson = new Gson();

    public static <T> T fromBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> fromList(String json, Class<T> cls) {
        try {
            // getParameterized builds the type List<cls>, so the elements become cls objects
            // rather than Gson's generic maps.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Every instance field of the bean under its own name, nulls included.
     */
    public static HashMap<String, Object> BeantoMap(Object bean) {
        HashMap<String, Object> map = new HashMap<>();
        // A null bean gives an empty map, so its request sends no parameters.
        if (bean == null) {
            return map;
        }
        // Walks from the bean's class up to, but not into, Object. Superclass fields come later,
        // so when a field name is declared in both, the superclass value replaces the subclass
        // one.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields are skipped, so only per-instance data is sent.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    map.put(field.getName(), field.get(bean));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
