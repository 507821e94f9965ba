/*
 * Loads published call themes from Firestore once and passes them to the caller's callbacks. Each
 * document is mapped to a theme, and its id is set from the document ID. Any query error goes to
 * the failure callback.
 */
package io.jalmezo.data

import com.google.firebase.firestore.FirebaseFirestore
import io.jalmezo.data.model.CallTheme
import javax.inject.Inject

class ThemeRepository @Inject constructor(private val db: FirebaseFirestore) {

    fun availableThemes(onSuccess: (List<CallTheme>) -> Unit, onFail: (Exception) -> Unit) {
        db.collection(Constants.FIRESTORE_THEMES_COLLECTION)
                .whereEqualTo(Constants.FIRESTORE_THEMES_IS_PUBLISHED_FIELD, true)
            .get()
            .addOnSuccessListener {
                val themes = arrayListOf<CallTheme>()
                for (doc in it) {
                    val theme = doc.toObject(CallTheme::class.java)
                    theme.id = doc.id
                    themes.add(theme)
                }
                onSuccess(themes)
            }
            .addOnFailureListener {
                onFail(it)
            }
    }
}
