/*
 * Holds six SDK fields as one immutable value, with snake_case property names that match the JSON
 * keys exactly.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SdkInfo(
        val device_data: String,
        val sdk_transaction_id: String,
        val sdk_app_id: String,
        val sdk_reference_number: String,
        val sdk_ephemeral_public_key: String,
        val sdk_max_timeout: Int
)
