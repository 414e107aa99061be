/*
 * Wraps the categories a user accepted as a consent action.
 */
package app.consent

import com.dorrotro.mobile_sdk.data.model.Category

data class Accept(val categories: List<Category>) : ConsentAction()
