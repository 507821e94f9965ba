/* Stand-in for Firebase Firestore's @PropertyName (Firestore is not served here): names the
 * document field a class member maps to. Runtime retention; it may sit on a field or a
 * constructor parameter (where Kotlin puts it for a primary-constructor property). */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
