/* Part of the stand-in for Firebase Firestore (not served here): maps a stored document onto a
 * class for DocumentSnapshot.toObject. The object is made through the class' no-argument
 * constructor and its fields are set by reflection (final ones too). Each field takes the
 * document value named by @PropertyName, looked for on the field or on the matching parameter of
 * a constructor (where Kotlin puts it for a primary-constructor property; matched by parameter
 * name when compiled in, else by position against the class' fields); without an annotation the
 * field's own name is used. Only String and boolean fields are filled, as the app's model has no
 * others. Document values with no field are ignored; a value of the wrong type makes toObject
 * throw a RuntimeException. */
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DocumentMapper {

    private DocumentMapper() {
    }

    static <T> T map(JsonObject data, Class<T> type, String docId) {
        T target;
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            target = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create an instance of " + type.getName(), e);
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Map<Field, String> fromCtor = constructorNames(c);
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                String name = propertyName(f, fromCtor);
                if (!data.has(name)) {
                    continue;
                }
                String where = "document '" + docId + "', field '" + name + "'";
                Object value = convert(data.get(name), f, where);
                try {
                    f.setAccessible(true);
                    f.set(target, value);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    throw new RuntimeException("Could not set " + c.getName() + "." + f.getName()
                            + " from " + where, e);
                }
            }
        }
        return target;
    }

    private static String propertyName(Field f, Map<Field, String> fromCtor) {
        PropertyName ann = f.getAnnotation(PropertyName.class);
        if (ann != null) return ann.value();
        String byCtor = fromCtor.get(f);
        return byCtor != null ? byCtor : f.getName();
    }

    /** Fields of c named by @PropertyName on a parameter of one of c's constructors. */
    private static Map<Field, String> constructorNames(Class<?> c) {
        Map<Field, String> out = new HashMap<>();
        List<Field> fields = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) fields.add(f);
        }
        for (Constructor<?> ctor : c.getDeclaredConstructors()) {
            if (ctor.isSynthetic()) continue;
            Parameter[] params = ctor.getParameters();
            boolean annotated = false;
            for (Parameter p : params) {
                if (p.getAnnotation(PropertyName.class) != null) annotated = true;
            }
            if (!annotated) continue;
            boolean positional = fields.size() >= params.length;
            for (int i = 0; positional && i < params.length; i++) {
                if (fields.get(i).getType() != params[i].getType()) positional = false;
            }
            for (int i = 0; i < params.length; i++) {
                PropertyName a = params[i].getAnnotation(PropertyName.class);
                if (a == null) continue;
                Field match = null;
                if (params[i].isNamePresent()) {
                    for (Field f : fields) {
                        if (f.getName().equals(params[i].getName())
                                && f.getType() == params[i].getType()) {
                            match = f;
                        }
                    }
                }
                if (match == null && positional) match = fields.get(i);
                if (match != null && !out.containsKey(match)) out.put(match, a.value());
            }
        }
        return out;
    }

    private static Object convert(JsonElement v, Field f, String where) {
        Class<?> t = f.getType();
        if (v == null || v.isJsonNull()) {
            if (t.isPrimitive()) {
                throw new RuntimeException("Could not deserialize object. null can not be stored in "
                        + t.getName() + " (" + where + ")");
            }
            return null;
        }
        if (t == String.class) {
            if (!JsonValues.isString(v)) throw mismatch(v, "String", where);
            return v.getAsString();
        }
        if (t == boolean.class || t == Boolean.class) {
            if (!v.isJsonPrimitive() || !((JsonPrimitive) v).isBoolean()) throw mismatch(v, "boolean", where);
            return v.getAsBoolean();
        }
        throw new RuntimeException("Could not deserialize " + where + " into "
                + f.getGenericType().getTypeName() + ": only String and boolean fields are kept");
    }

    private static RuntimeException mismatch(JsonElement v, String type, String where) {
        return new RuntimeException("Could not deserialize object. Failed to convert value "
                + v + " to " + type + " (" + where + ")");
    }
}
